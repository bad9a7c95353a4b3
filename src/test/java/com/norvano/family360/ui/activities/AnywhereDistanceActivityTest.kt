package com.norvano.family360.ui.activities

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.norvano.family360.R
import com.norvano.family360.StreetGeocoder
import com.norvano.family360.other.Utils
import com.norvano.family360.services.FetchAddressForHistoryIntentService
import com.norvano.family360.services.GpsService
import com.norvano.family360.signIn
import com.norvano.family360.ui.fragments.rows
import com.norvano.family360.ui.fragments.seedLeeFamily
import com.norvano.family360.ui.fragments.settle
import com.norvano.family360.ui.fragments.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class AnywhereDistanceActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 500f, 500f + y, 0))
        settle()
    }

    @Test fun aPointAKilometreNorthShowsItsDistanceAndAddressAndAnUnknownSearchLeavesTheScreenRunning() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Utils.setUnit("metric")
        seedLeeFamily(signIn())
        val gps = Robolectric.buildService(GpsService::class.java).create().startCommand(0, 1)   // running since sign-in
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5; longitude = 13.4; accuracy = 5f; time = System.currentTimeMillis()
        })
        settle()
        gps.destroy()
        val main = startMain().get()
        val features = rows(main.findViewById(R.id.circleMemberInfoRecyclerView)).last().findViewById<RecyclerView>(R.id.featureView)
        val card = rows(features).single { it.findViewById<TextView>(R.id.action).text == main.getString(R.string.distance_from_anywhere) }
        card.findViewById<View>(R.id.viewTag).performClick()
        val screen = next(main, AnywhereDistanceActivity::class.java)

        // the map opens on me at zoom 17 (1.375 px a metre here); dragging it down 1.02 km of pixels moves the centre north
        drag(screen.findViewById<MapView>(R.id.map), 1403f)
        assertEquals("1.0 km away from you", screen.findViewById<TextView>(R.id.distance).text.toString())
        val lookup = generateSequence { shadowOf(app).nextStartedService }.last { it.component!!.className == FetchAddressForHistoryIntentService::class.java.name }
        Robolectric.buildIntentService(FetchAddressForHistoryIntentService::class.java, lookup).create().handleIntent()
        settle()
        assertEquals("52.509 Main St", screen.findViewById<TextView>(R.id.address).text.toString())

        screen.findViewById<View>(R.id.address).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val search = Robolectric.buildActivity(AutocompleteActivity::class.java, request.intent).setup().get()
        search.findViewById<EditText>(android.R.id.edit).setText("Nowhere Lane")
        search.findViewById<View>(android.R.id.button1).performClick()
        settle()
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("NA", screen.findViewById<TextView>(R.id.address).text.toString())
        assertFalse(screen.isFinishing)
    }
}
