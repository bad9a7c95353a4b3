package com.norvano.family360.ui.places

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.services.FetchAddressForHistoryIntentService
import com.norvano.family360.ui.activities.EditMyPlace
import com.norvano.family360.ui.activities.PlaceDetailActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAddressGeocoder::class])
class PlaceDetailActivityTest {

    @Test fun aStopShowsItsAddressOnTheMapAndCanBecomeAPlace() {
        annAndBobInCircle()
        val app = RuntimeEnvironment.getApplication()
        ShadowAddressGeocoder.line = "10 Downing Street, London"
        val stop = ModelTimeLine("", hashMapOf("timeStamp" to 1_700_000_000_000L), "30", "-0.12", "51.5", 1_700_000_600_000L)
        val activity = Robolectric.buildActivity(PlaceDetailActivity::class.java,
            Intent(app, PlaceDetailActivity::class.java).putExtra("timeLineObject", stop)).setup().get()
        Robolectric.buildIntentService(FetchAddressForHistoryIntentService::class.java, shadowOf(app).nextStartedService)
            .create().handleIntent()
        settle()

        assertEquals("10 Downing Street, London", activity.findViewById<TextView>(R.id.address).text.toString())
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        settle()
        assertEquals(51.5, map!!.markers.single().position.latitude, 1e-9)
        assertEquals(30.0, map!!.circles.single().radius, 1e-9)

        activity.findViewById<View>(R.id.add_my_place).performClick()
        val next = shadowOf(activity as FragmentActivity).nextStartedActivity
        assertEquals(EditMyPlace::class.java.name, next.component!!.className)
        assertEquals(-0.12, next.getDoubleExtra("longitude", 0.0), 1e-9)
    }

    @Test fun aStopWithoutCoordinatesOpensWithNoAddressLookup() {
        annAndBobInCircle()
        val app = RuntimeEnvironment.getApplication()
        val stop = ModelTimeLine("", hashMapOf("timeStamp" to 1_700_000_000_000L), "30", null, null, 1_700_000_600_000L)
        shadowOf(app).clearStartedServices()
        Robolectric.buildActivity(PlaceDetailActivity::class.java,
            Intent(app, PlaceDetailActivity::class.java).putExtra("timeLineObject", stop)).setup()
        assertNull(shadowOf(app).nextStartedService)
    }
}
