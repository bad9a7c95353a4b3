package com.norvano.family360.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.other.Utils
import com.norvano.family360.services.Phone
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.FullScreenActivity
import com.norvano.family360.ui.activities.GeneralSettingsActivity
import com.norvano.family360.ui.activities.LoginActivity
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.SamsungSupport
import com.norvano.family360.ui.activities.UpdateFrequency
import com.norvano.family360.ui.activities.XiaomiSupport
import com.norvano.family360.ui.activities.click
import com.norvano.family360.ui.activities.launch
import com.norvano.family360.ui.activities.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** General settings, from the main screen's drawer, and the same screen as an activity from a full-screen alert. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {
    private lateinit var ann: String

    @Before fun annAndBob() {
        Phone.startWorkManager()
        ann = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(ann)
        Utils.putStringValue("latitude", "10.1")    // Ann's last fix, 11.1 km north of Bob
        Utils.putStringValue("longitude", "20.0")
    }

    private fun open(main: MainActivity): View {
        main.binding.navView.menu.performIdentifierAction(R.id.generalSettingsFragment, 0)
        settle()
        return main.currentFragment()!!.requireView()
    }

    private fun pick(item: Int) {
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(item)
        settle()
    }

    private fun bobsDistance(main: MainActivity): CharSequence {
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.circleMemberInfoRecyclerView)
        rows(list).first { it.findViewById<TextView>(R.id.name_of_member)?.text == "Bob Lee" }.performClick()
        settle()
        return main.findViewById<TextView>(R.id.dist).text
    }

    @Test fun switchingUnitsChangesTheDistanceShownAndTheUpdateFrequencyIsKept() {
        val main = startMain().get()
        assertEquals("6.9 mi away from you", bobsDistance(main))
        var screen = open(main)
        assertEquals(main.getString(R.string.imperial_units), screen.findViewById<TextView>(R.id.unit_value).text)
        screen.findViewById<View>(R.id.unit_change_box).performClick()
        pick(1)
        assertEquals(main.getString(R.string.metric_units), screen.findViewById<TextView>(R.id.unit_value).text)

        screen.findViewById<View>(R.id.update_frequency).performClick()
        next(main, UpdateFrequency::class.java).apply { findViewById<RadioGroup>(R.id.radioGroup).check(R.id.ten); click(R.id.back) }
        screen.findViewById<View>(R.id.update_frequency).performClick()
        assertEquals(R.id.ten, next(main, UpdateFrequency::class.java).findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        assertEquals(10, Utils.getUpdateDuration())

        main.navController.navigate(R.id.circleMap)
        settle()
        assertEquals("11.1 km away from you", bobsDistance(main))
    }

    @Test fun theLanguageRowSetsTheLocaleAndTheShareRowSharesTheInvitation() {
        val main = startMain().get()
        val screen = open(main)
        screen.findViewById<View>(R.id.language).performClick()
        pick(2)
        assertEquals("de", Utils.getStringValue("locale", null))
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("Deutsche", open(startMain().get()).findViewById<TextView>(R.id.selected_language).text)    // the row shows the pick when reopened
        screen.findViewById<View>(R.id.shareApp).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
    }

    @Test fun signingOutEndsTheSessionCancelsTheWorkAndReturnsToLogin() {
        val app = RuntimeEnvironment.getApplication()
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NOTIFICATION").get().single().state
        val main = startMain().get()
        assertEquals(WorkInfo.State.ENQUEUED, work())
        open(main).findViewById<View>(R.id.sign_out).performClick()
        settle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(WorkInfo.State.CANCELLED, work())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test fun theActivityFromAFullScreenAlertWorksToo() {
        val alert = launch<FullScreenActivity>(Intent(RuntimeEnvironment.getApplication(), FullScreenActivity::class.java)
            .putExtra("title", "Bob Lee").putExtra("body", "Bob arrived at Home"))
        alert.click(R.id.settings)
        val settings = next(alert, GeneralSettingsActivity::class.java)
        assertEquals("No", settings.findViewById<TextView>(R.id.full_screen_notification_status).text)
        settings.click(R.id.full_screen_notification)
        pick(0)
        assertEquals("Yes", settings.findViewById<TextView>(R.id.full_screen_notification_status).text)
        assertTrue(Utils.getBoolFromPrefs("showFullScreenNotification", false))
        settings.click(R.id.unit_change_box)
        pick(1)
        assertEquals("metric", Utils.getUnit())

        // battery help: the general screen, then the one for phones with their own battery saver
        settings.click(R.id.battery_optimization)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val help = next(settings, SamsungSupport::class.java)
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.unsuccessfulDisabledOptimization).visibility)
        help.click(R.id.alternateScreen)
        next(help, XiaomiSupport::class.java).click(R.id.open_settings)
        assertTrue(Utils.getBoolFromPrefs("calledIgnoreBatteryOptimization", false))
    }
}
