package com.norvano.family360.ui.activities

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AlertDialog
import com.norvano.family360.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RequestPermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The system dialog: the user allows what the screen asked for last. */
    private fun allow(screen: RequestPermission, code: Int) {
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(code, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PERMISSION_GRANTED })
        idle()
    }

    @Test fun fineThenBackgroundLocationLeadANewUserOn() {
        val screen: RequestPermission = launch(Intent(app, RequestPermission::class.java).putExtra("newUser", true))
        screen.click(R.id.give_permission)
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        allow(screen, 106)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        allow(screen, 87)
        next(screen, ReceivedUserInfo::class.java)
    }
}
