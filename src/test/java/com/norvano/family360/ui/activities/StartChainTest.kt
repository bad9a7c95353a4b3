package com.norvano.family360.ui.activities

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.services.GpsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new user from the launcher into a circle, then a second user joins it with its code (the README's start). */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() { System.clearProperty("stubs.google.account") }

    /** The system dialog: after the screen's request has run, the user allows [permission], what it asked for. */
    private fun allow(screen: RequestPermission, code: Int, permission: String) {
        idle()
        val asked = shadowOf(screen).lastRequestedPermission.requestedPermissions
        assertEquals(listOf(permission), asked.toList())
        shadowOf(app).grantPermissions(*asked)
        screen.onRequestPermissionsResult(code, asked, IntArray(asked.size) { PERMISSION_GRANTED })
        idle()
    }

    /**
     * Launcher to the circle screen: sign-in, profile, permissions; the waiting screen opens the trial offer, which the
     * user leaves with 'later' (the waiting screen is stopped under it, as on a phone), then waits for the first fix.
     */
    private fun toCircleScreen(account: String, number: String, latitude: Double, firstStart: Boolean): CreateOrJoinCircle {
        val start = launch<IntroActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        if (firstStart) start.click(com.github.paolorotolo.appintro.R.id.skip)
        val login = next(start, LoginActivity::class.java)
        googleSignIn(login, account)
        val profile = next(login, EditUserInfo::class.java)
        profile.findViewById<EditText>(R.id.number).setText(number)
        profile.click(R.id.submit)

        val permission = next(profile, RequestPermission::class.java)
        permission.click(R.id.give_permission)
        allow(permission, 106, ACCESS_FINE_LOCATION)
        if (firstStart) {                  // later users of the phone have background location already
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            allow(permission, 87, ACCESS_BACKGROUND_LOCATION)
        }
        val intent = shadowOf(permission).nextStartedActivity
        assertEquals(ReceivedUserInfo::class.java.name, intent.component!!.className)
        val waiting = Robolectric.buildActivity(ReceivedUserInfo::class.java, intent).setup().also { idle() }
        val gps = shadowOf(app).nextStartedService
        assertEquals(GpsService::class.java.name, gps.component!!.className)

        val trial = next(waiting.get(), StartLimitedTrial::class.java)
        waiting.pause().stop()
        trial.click(R.id.later)
        assertTrue(trial.isFinishing)
        waiting.restart().resume()

        Robolectric.buildService(GpsService::class.java, gps).create().startCommand(0, 1)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = -0.1; accuracy = 10f; time = System.currentTimeMillis() })
        repeat(10) { if (!waiting.get().isFinishing) idle(1000) }
        waiting.pause().stop().destroy()
        return next(waiting.get(), CreateOrJoinCircle::class.java)
    }

    @Test fun aNewUserCreatesFamilyAndASecondUserJoinsItWithItsCode() {
        val ann = toCircleScreen("Ann Lee <ann@example.com>", "+15550001111", 51.5, firstStart = true)
        val annUid = FirebaseAuth.getInstance().uid!!
        ann.click(R.id.createCircle)
        val naming = ShadowDialog.getLatestDialog() as AlertDialog
        naming.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText("Family")
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2000)
        next(ann, MainActivity::class.java)
        val code = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id._randomCodeTextView).text.toString()
        val family = db("circleMap/$code") as String

        FirebaseAuth.getInstance().signOut()
        val join = toCircleScreen("Bo Chen <bo@example.com>", "+15550002222", 51.6, firstStart = false)
        join.findViewById<EditText>(R.id.otp).setText(code)
        idle(500)
        next(join, MainActivity::class.java)
        val bo = FirebaseAuth.getInstance().uid!!
        assertEquals(listOf(annUid, bo), db("circleInfo/$family/groupMembersUID"))
        assertEquals(listOf(family), db("UsersInfo/$bo/isAMemberOfCircles"))
        assertEquals(51.5, db("populateMemberListNavigation/$family/$annUid/latitude"))   // Ann's first fix
        assertEquals("Bo Chen", db("UsersInfo/$bo/userName"))
        assertTrue(db("usersTrialInfo/$bo") as Long > System.currentTimeMillis())
    }
}
