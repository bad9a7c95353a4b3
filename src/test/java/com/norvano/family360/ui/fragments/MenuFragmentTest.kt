package com.norvano.family360.ui.fragments

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.norvano.family360.R
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.LoginActivity
import com.norvano.family360.ui.activities.PremiumPurchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings menu, opened from the main screen's settings button: every row reaches its screen. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    @Test fun eachRowOpensItsScreenAndDeletingTheDataEndsTheSession() {
        val ann = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(ann)
        seedWorkCircle(ann)
        References.getUrl("usersTrialInfo/$ann").setValue(1L)
        val main = startMain().get()
        fun tap(label: Int) {
            main.findViewById<View>(R.id.settingsFab).performClick()
            settle()
            assertEquals(R.id.menuFragment, main.navController.currentDestination!!.id)
            val list = main.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            rows(list).single { it.findViewById<TextView>(R.id.settingLabel).text == main.getString(label) }
                .findViewById<View>(R.id.contentView).performClick()
            settle()
        }
        for ((label, destination) in listOf(R.string.current_circle_settings to R.id.circleSettings,
                R.string.profile_settings to R.id.profileSettingsFragment, R.string.circlesettings to R.id.circlesListFragment,
                R.string.general_settings to R.id.generalSettingsFragment, R.string.help_amp_support to R.id.helpAndSupportFragment)) {
            tap(label)
            assertEquals(main.getString(label), destination, main.navController.currentDestination!!.id)
            main.navController.navigate(R.id.circleMap)
            settle()
        }
        tap(R.string.current_circle_settings)
        assertEquals("Lee family", main.currentFragment()!!.requireView().findViewById<TextView>(R.id.displayCircleName).text)
        main.navController.navigate(R.id.circleMap)

        tap(R.string.add_a_new_member)    // the circle's code to hand on
        assertEquals("ABC234", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id._randomCodeTextView).text)
        ShadowDialog.getLatestDialog().dismiss()
        tap(R.string.manage_premium)
        assertEquals(PremiumPurchases::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tap(R.string.delete_all_data)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(References.getUrl("groupsOwnedByUsers/$ann").get().result.exists())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        // gone from both circles (Lee family loses its admin, Cat still runs Work); the trial record stays
        assertEquals(listOf("bob"), References.getUrl("circleInfo/c1/groupMembersUID").get().result.value)
        assertFalse(References.getUrl("circleInfo/c1/adminUid").get().result.exists())
        assertEquals(listOf("cat"), References.getUrl("circleInfo/c2/groupMembersUID").get().result.value)
        assertEquals("cat", References.getUrl("circleInfo/c2/adminUid").get().result.value)
        assertFalse(References.getUrl("populateMemberListNavigation/c2/$ann").get().result.exists())
        assertEquals(1L, References.getUrl("usersTrialInfo/$ann").get().result.value)
        // the account is gone too: signing in again makes a new user
        val again = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
            """{"sub":"ann@example.com","email":"ann@example.com","name":"Ann Lee"}""", null))
        assertTrue(again.result.additionalUserInfo!!.isNewUser)
    }
}
