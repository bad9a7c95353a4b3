package com.norvano.family360.ui.activities

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.fragments.rows
import com.norvano.family360.ui.fragments.seedLeeFamily
import com.norvano.family360.ui.fragments.settle
import com.norvano.family360.ui.fragments.startMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The profile screen from the drawer: the user's circles, a new name and a contact number kept. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    @Test fun editsTheNameAndTheContactNumber() {
        val ann = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(ann)
        val main = startMain().get()
        fun open(): View {
            main.binding.navView.menu.performIdentifierAction(R.id.profileSettingsFragment, 0)
            settle()
            return main.currentFragment()!!.requireView()
        }
        fun enter(screen: View, button: Int, text: String) {
            screen.findViewById<View>(button).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
        }
        var screen = open()
        assertEquals("ann@example.com", screen.findViewById<TextView>(R.id.displayEmail).text)
        assertEquals(listOf("Lee family"), rows(screen.findViewById<RecyclerView>(R.id.circlesList)).map { it.findViewById<TextView>(android.R.id.text1).text })
        enter(screen, R.id.editDisplayName, "Ann Lee-Park")
        assertEquals("Ann Lee-Park", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals("Ann Lee-Park", screen.findViewById<TextView>(R.id.displayName).text)
        enter(screen, R.id.editContactNumber, "5551234567")
        assertEquals("5551234567", References.getUrl("contactsDictionary/$ann").get().result.value)

        screen.findViewById<View>(R.id.back).performClick()
        settle()
        assertEquals(R.id.menuFragment, main.navController.currentDestination!!.id)
        screen = open()
        assertEquals("5551234567", screen.findViewById<TextView>(R.id.displayContactNumber).text)
    }
}
