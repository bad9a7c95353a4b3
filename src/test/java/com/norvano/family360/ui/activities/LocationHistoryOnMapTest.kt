package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.FirebaseApp
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** A member's history of one day, as a circle member opens it (the intent of SpaceHolder.showHistory). */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryOnMapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    var shotHook: (android.app.Activity) -> Unit = {}
    @Before fun setUp() {
        FirebaseApp.initializeApp(app)
        Utils.saveSelectedCircleToPrefs("Home", "c1")
        Utils.setUnit("metric")
    }

    private fun at(hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0) }.timeInMillis

    /** A point as the app's history saving writes it. */
    private fun point(uid: String, time: Long, latitude: Double, address: String? = null, till: Long = 0, speed: Float = 0f) =
        References.getUrl("${References.historyDatesDetail(uid)}/$today").push().setValue(Utils.shortenJson(
            ModelHistory(address, hashMapOf("timeStamp" to time), null, "8.0", "13.4", latitude.toString(), speed, till)))

    private fun open(uid: String) = Robolectric.buildActivity(LocationHistoryOnMap::class.java, Intent(app, LocationHistoryOnMap::class.java)
        .putExtra("currentDate", today).putExtra("touchedUserName", "Ann Lee").putExtra("touchedUserId", uid)).setup().get()

    private fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun todaysStopsAndDriveAreShownAndAStopOpensItsPlace() {
        // at home 8:00-8:30, a drive along the street (about 330 m a minute), at work from 8:35
        point("u5", at(8, 0), 52.500, "Home St", till = at(8, 30))
        for (i in 1..4) point("u5", at(8, 30 + i), 52.500 + i * 0.003, speed = 5.5f)
        point("u5", at(8, 35), 52.515, "Work Ave", till = at(9, 0))

        val activity = open("u5")
        val timeline = activity.findViewById<RecyclerView>(R.id.travelTimeLine)
        idle { (timeline.adapter?.itemCount ?: 0) == 3 }
        val adapter = timeline.adapter!!
        fun row(p: Int) = adapter.createViewHolder(timeline, 0).also { adapter.bindViewHolder(it, p) }.itemView
        val rows = (0 until 3).map { texts(row(it)) }
        assertEquals("Work Ave", rows[0][2])
        assertEquals("1.7 km", rows[1][2])
        assertEquals("Home St", rows[2][2])

        var map: com.google.android.gms.maps.GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle { map != null }
        assertEquals(6, map!!.polylines.single().points.size)

        shotHook(activity)
        row(2).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlaceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("Home St", (next.getSerializableExtra("timeLineObject") as ModelTimeLine).currentAddress)
    }

    @Test fun freeUsersSeeThreeDaysPremiumFifty() {
        for (d in listOf("2024-05-01", "2024-05-02", "2024-05-03", "2024-05-04"))
            References.getUrl("${References.historyDatesTitle("u6")}/$d").setValue(d)
        val strip = { a: LocationHistoryOnMap -> a.findViewById<RecyclerView>(R.id._location_history_recycler_view) }

        val free = open("u6")
        idle { strip(free).adapter!!.itemCount > 0 }
        assertEquals(3, strip(free).adapter!!.itemCount)

        Utils.putValue("subscribed" + Utils.getUid(), true)
        val premium = open("u6")
        idle { strip(premium).adapter!!.itemCount > 3 }
        assertEquals(4, strip(premium).adapter!!.itemCount)
    }
}
