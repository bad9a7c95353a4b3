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
import com.norvano.family360.commute
import com.norvano.family360.historyPoint
import com.norvano.family360.todayAt
import com.norvano.family360.today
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

/** A member's history of one day, as a circle member opens it (the intent of SpaceHolder.showHistory). */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryOnMapTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        FirebaseApp.initializeApp(app)
        Utils.saveSelectedCircleToPrefs("Home", "c1")
        Utils.setUnit("metric")
    }

    private fun open(uid: String) = Robolectric.buildActivity(LocationHistoryOnMap::class.java, Intent(app, LocationHistoryOnMap::class.java)
        .putExtra("currentDate", today).putExtra("touchedUserName", "Ann Lee").putExtra("touchedUserId", uid)).setup().get()

    private fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun idle(ms: Long) { repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun todaysStopsAndDriveAreShownAStopOpensItsPlaceAndLaterPointsShowOnReopening() {
        commute("u5")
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

        row(2).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlaceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("Home St", (next.getSerializableExtra("timeLineObject") as ModelTimeLine).currentAddress)

        historyPoint("u5", todayAt(9, 30), 52.53, "Gym Rd", till = todayAt(10, 0))   // a drive to the gym
        val reopened = open("u5")
        val again = reopened.findViewById<RecyclerView>(R.id.travelTimeLine)
        idle { (again.adapter?.itemCount ?: 0) == 5 }
        assertEquals(5, again.adapter!!.itemCount)
        // Room's earlier points come first, then the whole day from the cloud: the map shows the day once
        (reopened.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle(300)
        assertEquals(7, map!!.polylines.single().points.size)
        val markers = map!!.markers.map { it.position }
        assertEquals(markers.distinct(), markers)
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
