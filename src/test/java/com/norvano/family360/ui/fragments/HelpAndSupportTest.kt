package com.norvano.family360.ui.fragments

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.PowerManager
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The help screen's checklist, reached from the drawer: only what is still to fix, each with its fix. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun showsOnlyUnsolvedItemsAndTheSharingFixOpensTheCircleSettings() {
        seedLeeFamily(signIn("Ann Lee", "ann@example.com"), annShares = false)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val controller = startMain()
        val main = controller.get()
        main.binding.navView.menu.performIdentifierAction(R.id.helpAndSupportFragment, 0)
        settle()
        val list = main.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun titles() = rows(list).map { it.findViewById<TextView>(R.id.title).text.toString() }
        val always = listOf(app.getString(R.string.manufacturer_settings, "robolectric"), app.getString(R.string.frequently_asked_questions), app.getString(R.string.customer_support))
        assertEquals(listOf(R.string.location_permission, R.string.battery_optimisation, R.string.location_sharing_disabled).map { app.getString(it) } + always, titles())

        // fixed elsewhere: the list follows when the screen comes back
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        controller.pause().resume()
        settle()
        assertEquals(listOf(app.getString(R.string.location_sharing_disabled)) + always, titles())

        rows(list)[0].findViewById<TextView>(R.id.action).performClick()
        settle()
        assertEquals(R.id.circleSettings, main.navController.currentDestination!!.id)
        assertFalse(main.currentFragment()!!.requireView().findViewById<ToggleButton>(R.id.toggleButton).isChecked)
    }
}
