package com.norvano.family360.ui.activities

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.DetectedActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvano.family360.R
import com.norvano.family360.other.Extra
import com.norvano.family360.other.TempActivity
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.fragments.rows
import com.norvano.family360.ui.fragments.seedLeeFamily
import com.norvano.family360.ui.fragments.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdminScreenTest {

    private inline fun <reified T : Activity> opened(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get().also { settle() }

    private fun addSubscription(screen: SubscribersList, uid: String, name: String, pack: Int) {
        screen.findViewById<View>(R.id.add_subscription).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<EditText>(R.id.editTextUID)!!.setText(uid)
        sheet.findViewById<EditText>(R.id.enterUserName)!!.setText(name)
        sheet.findViewById<EditText>(R.id.enterUserEmail)!!.setText("$uid@example.com")
        sheet.findViewById<RadioButton>(pack)!!.performClick()
        sheet.findViewById<Button>(R.id.button2)!!.performClick()
        settle()
    }

    @Test fun listsTheSubscribersAddedAndGivesAMemberFreeAccess() {
        val ann = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(ann)
        References.getUrl(References.getUsersTrialInfo("bob")).setValue(System.currentTimeMillis())   // Bob is on a trial
        val admin = Robolectric.buildActivity(AdminScreen::class.java).setup().get()

        admin.binding.seeSubscribers.performClick()
        val subscribers = opened<SubscribersList>(admin)
        addSubscription(subscribers, "u1", "Cara Roe", R.id.monthlyPack)
        addSubscription(subscribers, "u2", "Dan Roe", R.id.yearlyPack)
        val list = subscribers.findViewById<ListView>(R.id.listView)
        assertEquals(listOf("Cara Roe", "Dan Roe"), (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.name).text.toString() })

        admin.binding.giveFreeAccess.performClick()
        val freeAccess = opened<GiveFreeAccess>(admin)
        freeAccess.binding.searchUid.setText(ann)
        freeAccess.binding.searchUid.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val bob = rows(freeAccess.binding.listView).single { it.findViewById<TextView>(R.id.name).text == "Bob Lee" }
        bob.findViewById<SwitchCompat>(R.id.toggle).performClick()
        settle()
        assertFalse(References.getUrl(References.getUsersTrialInfo("bob")).get().result.exists())
    }

    @Test fun pruningRemovesOnlyTheHistoryOfUsersInNeitherListAndThenStops() {
        val ann = signIn("Ann Lee", "ann@example.com")
        val history = References.baseRef().child("userLocationHistory")
        References.baseRef().child("updatedUsersList94").child(ann).setValue("ann@example.com")
        for (uid in listOf(ann, "ghost")) history.child(uid).child("dates").child("d").setValue("d")
        val admin = Robolectric.buildActivity(AdminScreen::class.java).setup().get()
        admin.binding.deleteLocationHistory.performClick()
        settle()
        assertFalse(history.child("ghost").get().result.exists())
        assertTrue(history.child(ann).get().result.exists())
        history.child("late").child("dates").child("d").setValue("d")   // a history written after the press stays
        settle()
        assertTrue(history.child("late").get().result.exists())
    }

    @Test fun showsAUsersAndACirclesRecords() {
        val ann = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(ann)
        val admin = Robolectric.buildActivity(AdminScreen::class.java).setup().get()
        admin.binding.getUserInfo.performClick()
        val info = opened<UserInfoForAdmin>(admin)
        info.binding.enterUID.setText("bob")
        info.binding.enterUID.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        info.binding.circleId.setText("c1")
        info.binding.circleId.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assert(info.binding.userInfoJSON.text.contains("\"isAMemberOfCircles\""))
        assert(info.binding.groupsOwnedJSON.text.contains("\"Lee family\""))
        assertEquals("users_location_info/bob\nnoDataExists", info.binding.userLocationJSON.text.toString())
        assert(info.binding.populateMemberListJSON.text.contains("\"Bob Lee\""))
    }

    @Test fun theTestingToolsShowTheDetectedActivityAndTheUpdateLogs() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        signIn("Ann Lee", "ann@example.com")
        val admin = Robolectric.buildActivity(AdminScreen::class.java).setup().get()
        admin.binding.activityDetection.performClick()
        val detection = opened<ActivityDetectionTest>(admin)
        ActivityRecognition.detect(app, DetectedActivity(DetectedActivity.IN_VEHICLE, 90))
        val report = shadowOf(app).nextStartedService                      // the detection library's service
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        Robolectric.buildIntentService(Class.forName(report.component!!.className) as Class<android.app.IntentService>, report).create().handleIntent()
        settle()
        assertEquals("DetectedActivity [type=IN_VEHICLE, confidence=90]", detection.findViewById<TextView>(R.id.tv).text.toString())

        Extra.saveActivityTransitions(app, "You are in Vehicle")
        admin.binding.seeUpdateLogs.performClick()
        val logs = opened<TempActivity>(admin)
        val text = logs.findViewById<TextView>(R.id.text)
        assert(text.text.contains(" You are in Vehicle @"))
        logs.findViewById<View>(R.id.clear).performClick()
        assertEquals("", text.text.toString())
    }
}
