package com.norvano.family360.ui.activities

import android.Manifest
import android.content.Intent
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChildSignInTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A child account made earlier signs in again from login's child link; empty fields, a wrong password and an unknown email are refused. */
    @Test fun aChildAccountSignsInAgainWithItsPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("mia@example.com", "secret1")
        val mia = FirebaseAuth.getInstance().uid
        FirebaseAuth.getInstance().signOut()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        val login: LoginActivity = launch(Intent(app, LoginActivity::class.java))
        val setup = next(login.apply { click(R.id.child_account_setup) }, ChildAccountSetup::class.java)
        val back = next(next(setup.apply { click(R.id.signIn) }, ChildSignIn::class.java).apply { click(R.id.signUp) }, ChildAccountSetup::class.java)
        val screen = next(back.apply { click(R.id.signIn) }, ChildSignIn::class.java)
        val email = screen.findViewById<EditText>(R.id.userEmail)
        val password = screen.findViewById<EditText>(R.id.userPassword)
        screen.click(R.id.child_account_setup)
        assertEquals("Fill this in", email.error)

        email.setText("bo@example.com")
        screen.click(R.id.forgotPassword)
        assertEquals("There is no user record corresponding to this identifier. The user may have been deleted.", ShadowToast.getTextOfLatestToast())
        email.setText("mia@example.com")
        screen.click(R.id.forgotPassword)
        assertEquals("Password reset email sent", ShadowToast.getTextOfLatestToast())

        password.setText("secret2")
        screen.click(R.id.child_account_setup)
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())

        password.setText("secret1")
        screen.click(R.id.child_account_setup)
        next(screen, MainActivity::class.java)
        assertEquals(mia, FirebaseAuth.getInstance().uid)
    }
}
