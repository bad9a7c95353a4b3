package com.norvano.family360.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationSettingsCheckerActivity
import com.norvano.family360.services.GpsService
import com.norvano.family360.signIn
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReceivedUserInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Location off: Play services' dialog is asked again after Back, and OK turns location on, so the first fix leads on to the circle screen. */
    @Test fun withLocationOffTheDialogTurnsItOnAndTheChainGoesOn() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(false)
        val waiting = Robolectric.buildActivity(ReceivedUserInfo::class.java, Intent(app, ReceivedUserInfo::class.java)).setup().also { idle() }
        next(waiting.get(), StartLimitedTrial::class.java)

        fun answer(ok: Boolean) {
            val dialog: Activity = next(waiting.get(), LocationSettingsCheckerActivity::class.java)
            if (ok) dialog.click(android.R.id.button1) else dialog.onBackPressed()
            val code = shadowOf(waiting.get()).lastIntentSenderRequest.requestCode
            shadowOf(waiting.get()).callOnActivityResult(code, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
            idle()
        }
        answer(ok = false)
        assertEquals("Enable permission", ShadowToast.getTextOfLatestToast())
        answer(ok = true)

        val gps = shadowOf(app).nextStartedService
        assertEquals(GpsService::class.java.name, gps.component!!.className)
        Robolectric.buildService(GpsService::class.java, gps).create().startCommand(0, 1)
        shadowOf(location).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.1; accuracy = 10f; time = System.currentTimeMillis() })
        repeat(10) { if (!waiting.get().isFinishing) idle(1000) }
        next(waiting.get(), CreateOrJoinCircle::class.java)
    }

    /** Location on: granting the permission at the prompt starts the location service. */
    @Test fun grantingThePermissionWithLocationOnStartsTheLocationService() {
        signIn()
        val waiting = Robolectric.buildActivity(ReceivedUserInfo::class.java, Intent(app, ReceivedUserInfo::class.java)).setup().also { idle() }
        shadowOf(app).clearStartedServices()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        waiting.get().onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(GpsService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
