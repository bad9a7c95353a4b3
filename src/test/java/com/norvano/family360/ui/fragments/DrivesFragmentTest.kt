package com.norvano.family360.ui.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import android.view.ViewGroup
import com.norvano.family360.R
import com.norvano.family360.commute
import com.norvano.family360.idle
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.TripDetailsActivity
import com.norvano.family360.other.Utils
import com.norvano.family360.services.TrackingService
import com.norvano.family360.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Drives screen as a signed-in member opens it from the bottom bar: drives from the history, runs recorded here. */
@RunWith(RobolectricTestRunner::class)
class DrivesFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(done: () -> Boolean) = repeat(300) { if (done()) return; idle(); Thread.sleep(10) }

    private fun settle() = repeat(10) { idle(); Thread.sleep(10) }

    private fun openDrives(): MainActivity {
        signIn("Cy Roe", "cy@example.com")
        Utils.saveSelectedCircleToPrefs("Roe family", "c3")
        Utils.setUnit("metric")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        settle()
        activity.binding.bottomBar.selectedItemId = R.id.drivesFragment
        settle()
        return activity
    }

    @Test fun drivesOfTwoDaysAreListedUnderTheirDaysAndOpenTheirDetails() {
        val cy = signIn("Cy Roe", "cy@example.com")
        commute(cy, daysAgo = 1)
        commute(cy)
        val activity = openDrives()
        val trips = activity.findViewById<ViewGroup>(R.id.viewPager).let { pager ->
            (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<ViewGroup>()
                .firstNotNullOf { page -> (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull() }
        }
        waitFor { (trips.adapter?.itemCount ?: 0) > 1 }
        assertEquals(2, trips.adapter!!.itemCount)
        val rows = (0..1).map { p -> trips.adapter!!.createViewHolder(trips, 0).also { trips.adapter!!.bindViewHolder(it, p) }.itemView }
        assertEquals(listOf("1.7 km", "1.7 km"), rows.map { it.findViewById<TextView>(R.id.distance).text.toString() })
        val tags = rows.map { it.findViewById<TextView>(R.id.dateTag) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), tags.map { it.visibility })
        assertEquals(listOf(R.string.today, R.string.yesterday).map { activity.getString(it) }, tags.map { it.text.toString() })
        rows[0].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test fun aRunAlongAStreetIsSavedAndListedWithItsDistance() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = openDrives()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        activity.findViewById<android.view.View>(R.id.fab).performClick()
        settle()
        assertEquals(R.id.trackingRun, activity.navController.currentDestination!!.id)

        // Start: the service records the fixes along the street, about 111 m apart, 10 s apart
        activity.findViewById<TextView>(R.id.btnToggleRun).performClick()
        val service: ServiceController<TrackingService> =
            Robolectric.buildService(TrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertEquals(activity.getString(R.string.stop_run), activity.findViewById<TextView>(R.id.btnToggleRun).text)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        for (i in 0..4) {
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.500 + i * 0.001; longitude = 13.4; accuracy = 5f; time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        // Stop, then finish: the run is saved and the list shows it
        activity.findViewById<TextView>(R.id.btnToggleRun).performClick()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals("00:00:50", activity.findViewById<TextView>(R.id.tvTimer).text)
        activity.findViewById<TextView>(R.id.btnFinishRun).performClick()
        waitFor { activity.navController.currentDestination!!.id == R.id.drivesFragment }
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        assertEquals(R.id.drivesFragment, activity.navController.currentDestination!!.id)

        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val runs = activity.findViewById<RecyclerView>(R.id.rvRuns)
        waitFor { (runs.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, runs.adapter!!.itemCount)
        val row = runs.adapter!!.createViewHolder(runs, 0).also { runs.adapter!!.bindViewHolder(it, 0) }.itemView
        assertEquals("445 m", row.findViewById<TextView>(R.id.tv_distance).text)
        assertEquals("00:00:50", row.findViewById<TextView>(R.id.tv_time).text)
        assertEquals(false, TrackingService.isTracking.value)

        // The label's tap asks first: only "Delete" removes the runs
        activity.findViewById<TextView>(R.id.tvFilterBy).performClick()
        settle()
        assertEquals(1, runs.adapter!!.itemCount)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { runs.adapter!!.itemCount == 0 }
        assertEquals(0, runs.adapter!!.itemCount)
    }
}
