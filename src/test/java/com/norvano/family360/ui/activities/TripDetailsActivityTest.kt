package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.norvano.family360.R
import com.norvano.family360.StreetGeocoder
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.db.FetchLocationHistory
import com.norvano.family360.other.Utils
import com.norvano.family360.services.FetchAddressForHistoryIntentService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** One drive of the timeline, opened as a trip row opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class TripDetailsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun at(minute: Int) = Calendar.getInstance().apply { set(2024, 4, 1, 8, minute, 0) }.timeInMillis

    private fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test fun aDriveShowsItsPathEndsAddressesSpeedsAndTimes() {
        Utils.setUnit("metric")
        val points = listOf(ModelHistory("Home St", hashMapOf("timeStamp" to at(0)), null, "8.0", "13.4", "52.500", 0f, at(30))) +
            (1..4).map { ModelHistory(null, hashMapOf("timeStamp" to at(30 + it)), null, "8.0", "13.4", "${52.500 + it * 0.003}", 5.5f) } +
            ModelHistory("Work Ave", hashMapOf("timeStamp" to at(35)), null, "8.0", "13.4", "52.515", 0f, at(50))
        val trip = FetchLocationHistory().processHistory(points, true).single { it.staticMapUrl != null }

        val activity = Robolectric.buildActivity(TripDetailsActivity::class.java,
            Intent(app, TripDetailsActivity::class.java).putExtra("timeLineObject", trip)).setup().get()
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle { map != null && map!!.polylines.isNotEmpty() }
        generateSequence { shadowOf(app).nextStartedService }.forEach {
            Robolectric.buildIntentService(FetchAddressForHistoryIntentService::class.java, it).create().startCommand(0, 1)
        }
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        idle { text(R.id.addressII) != app.getString(R.string.loading) && text(R.id.addressI) != app.getString(R.string.loading) }

        assertEquals("1.7 km", text(R.id.toolbarTitle))
        assertEquals(10, map!!.polylines.single().points.size)
        assertEquals(listOf(app.getString(R.string.from), app.getString(R.string.to)), map!!.markers.map { it.title })
        assertEquals("52.500 Main St", text(R.id.addressI))
        assertEquals("52.515 Main St", text(R.id.addressII))
        assertEquals("20 kph", text(R.id.maxSpeed))
        assertEquals("16 kph", text(R.id.averageSpeed))
        assertEquals("8:30 AM", text(R.id.timeI))
        assertEquals("8:35 AM", text(R.id.timeII))
    }

    @Test fun aPointWithoutItsTimeLeavesTheStopBeforeIt() {
        val points = listOf(ModelHistory("Home St", hashMapOf("timeStamp" to at(0)), null, "8.0", "13.4", "52.500", 0f, at(30)),
            ModelHistory(null, hashMapOf(), null, "8.0", "13.4", "52.503", 5.5f))
        assertEquals("Home St", FetchLocationHistory().processHistory(points, true).first().currentAddress)
    }
}
