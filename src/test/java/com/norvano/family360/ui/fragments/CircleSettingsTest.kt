package com.norvano.family360.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.CreateOrJoinCircle
import com.norvano.family360.ui.activities.JoinCircle
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.db
import com.norvano.family360.ui.activities.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The circle's settings, reached from the main screen's drawer through the circles list. */
@RunWith(RobolectricTestRunner::class)
class CircleSettingsTest {
    private lateinit var ann: String
    private lateinit var main: MainActivity

    @Before fun annAndBobInACircle() {
        ann = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(ann)
        main = startMain().get()
    }

    private fun openCircleSettings(name: String = "Lee family"): View {
        main.binding.navView.menu.performIdentifierAction(R.id.circlesListFragment, 0)
        settle()
        rows(main.findViewById(R.id.recyclerView)).single { it.findViewById<TextView>(R.id.label).text == name }
            .findViewById<View>(R.id.contentView).performClick()
        settle()
        assertEquals(R.id.circleSettings, main.navController.currentDestination!!.id)
        return main.currentFragment()!!.requireView()
    }

    private fun enterName(screen: View, name: String) {
        screen.findViewById<View>(R.id.editCircleName).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test fun renamingTheCircleShowsTheNewNameOnTheMainScreen() {
        val screen = openCircleSettings()
        assertEquals("Lee family", screen.findViewById<TextView>(R.id.displayCircleName).text)
        enterName(screen, "")
        assertEquals(main.getString(R.string.enter_larger_name), ShadowToast.getTextOfLatestToast())
        enterName(screen, "Lee clan")
        assertEquals("Lee clan", screen.findViewById<TextView>(R.id.displayCircleName).text)
        assertEquals("Lee clan", References.getUrl("groupsOwnedByUsers/bob/c1/groupName").get().result.value)
        main.onBackPressed(); main.onBackPressed()
        settle()
        assertEquals(R.id.circleMap, main.navController.currentDestination!!.id)
        assertEquals("Lee clan", main.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
    }

    @Test fun aNewCodeJoinsAUserWhileTheOldCodeIsRefused() {
        val screen = openCircleSettings()
        screen.findViewById<View>(R.id.editCircleCode).performClick()
        settle()
        val code = screen.findViewById<TextView>(R.id.displayCircleCode).text.toString()
        assertNotEquals("ABC234", code)
        References.getUrl("circleInfo/c1/adminUid").setValue("bob")    // only the admin makes new codes
        settle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.editCircleCode).visibility)

        FirebaseAuth.getInstance().signOut()
        val cat = signIn("Cat Roe", "cat@example.com")
        fun join(code: String) = launch<JoinCircle>(Intent(main, JoinCircle::class.java).putExtra("circleCode", code)).also { settle() }
        assertNull(shadowOf(join("ABC234")).nextStartedActivity)
        assertEquals(main.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(join(code)).nextStartedActivity.component!!.className)
        assertEquals(listOf(ann, "bob", cat), References.getUrl("circleInfo/c1/groupMembersUID").get().result.value)
    }

    @Test fun leavingTheSelectedCircleShowsTheUsersOtherCircle() {
        seedWorkCircle(ann)
        fun leave(name: String) {
            openCircleSettings(name).findViewById<View>(R.id.leaveCircle).performClick()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
        }
        leave("Lee family")
        assertEquals("c2", Utils.currentSelectedCircle())
        assertEquals("Work", main.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
        leave("Work")    // none left: create or join one, and no main screen or selection keeps the left circle
        assertEquals(CreateOrJoinCircle::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertNull(Utils.currentSelectedCircle())
    }

    @Test fun deletingTheSelectedCircleShowsTheUsersOtherCircle() {
        seedWorkCircle(ann)
        openCircleSettings("Lee family").findViewById<View>(R.id.deleteCircle).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(db("circleInfo/c1"))
        assertEquals("c2", Utils.currentSelectedCircle())
        assertEquals("Work", main.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
    }

    @Test fun turningLocationSharingOffTellsTheDatabase() {
        val toggle = openCircleSettings().findViewById<android.widget.ToggleButton>(R.id.toggleButton)
        assert(toggle.isChecked)
        toggle.performClick()
        settle()
        assertEquals(emptyList<String>(), Utils.getIsAMemberOfCirclesList(ann))
        assertFalse(References.getUrl("UsersInfo/$ann/isAMemberOfCircles").get().result.exists())
        assertEquals("c1", References.getUrl("UsersInfo/$ann/unsharingLocationCirclesList/c1").get().result.value)
        assertEquals(false, References.getUrl("populateMemberListNavigation/c1/$ann/sharingLocation").get().result.value)
    }

    @Test fun theAdminRemovesTheSecondMember() {
        openCircleSettings().findViewById<View>(R.id.removeMembers).performClick()
        settle()
        val list = main.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = rows(list).map { it.findViewById<TextView>(R.id.displayName).text.toString() }
        assertEquals(listOf("Ann Lee", "Bob Lee"), names())
        rows(list).single { it.findViewById<TextView>(R.id.displayName).text == "Bob Lee" }.findViewById<View>(R.id.actionText).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("Ann Lee"), names())
        assertEquals(listOf(ann), References.getUrl("circleInfo/c1/groupMembersUID").get().result.value)
        assertFalse(References.getUrl("groupsOwnedByUsers/bob/c1").get().result.exists())
    }
}
