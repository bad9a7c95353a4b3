package com.norvano.family360.ui.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ServerValue
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The circle's settings, reached from the main screen's drawer through the circles list. */
@RunWith(RobolectricTestRunner::class)
class CircleSettingsTest {
    private lateinit var ann: String
    private lateinit var main: MainActivity

    /** Ann created "Lee family" and Bob joined it: the paths the create and join code write. */
    @Before fun annAndBobInACircle() {
        ann = signIn("Ann Lee", "ann@example.com")
        val uids = arrayListOf(ann, "bob")
        val group = ModelGroup("Lee family", hashMapOf("timeStamp" to ServerValue.TIMESTAMP), uids, "Ann Lee", "ABC234", true, "c1", ann, uids, "Ann Lee")
        val map = hashMapOf<String, Any?>("circleMap/ABC234" to "c1", "circleInfo/c1" to group)
        for ((uid, name) in listOf(ann to "Ann Lee", "bob" to "Bob Lee")) {
            map["groupsOwnedByUsers/$uid/c1"] = group
            map["UsersInfo/$uid/isAMemberOfCircles"] = listOf("c1")
            map["populateMemberListNavigation/c1/$uid"] = ModelLocation(uid, 20.0, 10.0, name, updateTimeStamp = hashMapOf("updateTimeStamp" to 1L))
        }
        Presenter.taskForUPDATERequest(References.baseRef(), map) { _, _ -> }
        Utils.saveSelectedCircleToPrefs("Lee family", "c1")
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        idle()
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun openCircleSettings(): View {
        main.binding.navView.menu.performIdentifierAction(R.id.circlesListFragment, 0)
        idle()
        rows(main.findViewById(R.id.recyclerView)).single { it.findViewById<TextView>(R.id.label).text == "Lee family" }
            .findViewById<View>(R.id.contentView).performClick()
        idle()
        assertEquals(R.id.circleSettings, main.navController.currentDestination!!.id)
        return main.currentFragment()!!.requireView()
    }

    private fun enterName(screen: View, name: String) {
        screen.findViewById<View>(R.id.editCircleName).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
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
        idle()
        assertEquals(R.id.circleMap, main.navController.currentDestination!!.id)
        assertEquals("Lee clan", main.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
    }

    @Test fun turningLocationSharingOffTellsTheDatabase() {
        val toggle = openCircleSettings().findViewById<android.widget.ToggleButton>(R.id.toggleButton)
        assert(toggle.isChecked)
        toggle.performClick()
        idle()
        assertEquals(emptyList<String>(), Utils.getIsAMemberOfCirclesList(ann))
        assertFalse(References.getUrl("UsersInfo/$ann/isAMemberOfCircles").get().result.exists())
        assertEquals("c1", References.getUrl("UsersInfo/$ann/unsharingLocationCirclesList/c1").get().result.value)
        assertEquals(false, References.getUrl("populateMemberListNavigation/c1/$ann/sharingLocation").get().result.value)
    }

    @Test fun theAdminRemovesTheSecondMember() {
        openCircleSettings().findViewById<View>(R.id.removeMembers).performClick()
        idle()
        val list = main.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = rows(list).map { it.findViewById<TextView>(R.id.displayName).text.toString() }
        assertEquals(listOf("Ann Lee", "Bob Lee"), names())
        rows(list).single { it.findViewById<TextView>(R.id.displayName).text == "Bob Lee" }.findViewById<View>(R.id.actionText).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Ann Lee"), names())
        assertEquals(listOf(ann), References.getUrl("circleInfo/c1/groupMembersUID").get().result.value)
        assertFalse(References.getUrl("groupsOwnedByUsers/bob/c1").get().result.exists())
    }
}
