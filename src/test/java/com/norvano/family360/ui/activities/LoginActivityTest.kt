package com.norvano.family360.ui.activities

import android.Manifest
import android.content.Intent
import android.widget.EditText
import com.facebook.FacebookActivity
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun login(): LoginActivity = launch(Intent(app, LoginActivity::class.java))

    @After fun tearDown() { System.clearProperty("stubs.google.account"); System.clearProperty("stubs.facebook.account") }

    @Test fun aNewGoogleUserGoesToProfileSetupAReturningOneToPermissionsOrTheMainScreen() {
        val first = login()
        googleSignIn(first, "Ann Lee <ann@example.com>")
        next(first, EditUserInfo::class.java)
        assertEquals("Ann Lee", FirebaseAuth.getInstance().currentUser!!.displayName)

        val second = login()
        googleSignIn(second, "Ann Lee <ann@example.com>")
        assertEquals(true, next(second, RequestPermission::class.java).intent.getBooleanExtra("rms", false))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val third = login()
        googleSignIn(third, "Ann Lee <ann@example.com>")
        next(third, MainActivity::class.java)
    }

    @Test fun aCancelledSignInStaysOnLogin() {
        val screen = login()
        googleSignIn(screen, null)
        assertEquals("Try again", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test fun facebookSignInExchangesItsTokenOnce() {
        System.setProperty("stubs.facebook.account", "Bo Chen <bo@example.com>")
        val screen = login()
        screen.click(R.id.facebook)
        val request = shadowOf(screen).nextStartedActivityForResult.also { shadowOf(screen).nextStartedActivity }
        val fb = Robolectric.buildActivity(FacebookActivity::class.java, request.intent).setup().get()
        shadowOf(screen).receiveResult(request.intent, shadowOf(fb).resultCode, shadowOf(fb).resultIntent)
        idle()
        next(screen, EditUserInfo::class.java)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test fun aChildAccountIsCreatedWithEmailAndPassword() {
        val screen = login()
        val child: ChildAccountSetup = next(screen.apply { click(R.id.child_account_setup) }, ChildAccountSetup::class.java)
        child.findViewById<EditText>(R.id.userName).setText("Mia")
        child.findViewById<EditText>(R.id.userEmail).setText("mia@example.com")
        child.findViewById<EditText>(R.id.userPassword).setText("12345")
        child.click(R.id.child_account_signUp)
        assertEquals("The given password is invalid. [ Password should be at least 6 characters ]", ShadowToast.getTextOfLatestToast())

        child.findViewById<EditText>(R.id.userPassword).setText("123456")
        child.click(R.id.child_account_signUp)
        next(child, EditUserInfo::class.java)
        assertEquals("Mia", FirebaseAuth.getInstance().currentUser!!.displayName)
    }
}
