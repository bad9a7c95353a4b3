package com.norvano.family360.necessarySettings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import com.norvano.family360.idle
import com.norvano.family360.other.UserValidation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The periodic check's reminders: allow location all the time, turn off battery optimisation. */
@RunWith(RobolectricTestRunner::class)
class ImportantSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    @Test fun remindersStayUntilDismissedAndStopOnceSettled() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)   // "while in use" only
        UserValidation.checkImportantSettings(app)
        val started = listOf(shadowOf(app).nextStartedService, shadowOf(app).nextStartedService).map { it.component!!.className }
        assertEquals(listOf(RLPService::class.java.name, DBOService::class.java.name), started)
        Robolectric.buildService(RLPService::class.java).create().startCommand(0, 1)
        Robolectric.buildService(DBOService::class.java).create().startCommand(0, 1)
        idle()
        assertEquals(setOf(577, 578), shadowOf(notifications).activeNotifications.map { it.id }.toSet())

        shadowOf(notifications).getNotification(577).actions[0].actionIntent.send()   // "Dismiss"
        idle()
        assertEquals(RLPService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(setOf(578), shadowOf(notifications).activeNotifications.map { it.id }.toSet())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // DBOService's own check
        assertEquals(emptyList<Int>(), shadowOf(notifications).activeNotifications.map { it.id })
        UserValidation.checkImportantSettings(app)
        assertNull(shadowOf(app).nextStartedService)
    }
}
