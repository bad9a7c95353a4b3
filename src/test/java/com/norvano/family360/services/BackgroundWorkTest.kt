package com.norvano.family360.services

import android.app.Application
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.norvano.family360.dataModels.ModelLocation
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.other.Utils
import com.norvano.family360.other.WorkProgressDisplay
import com.norvano.family360.services.Phone.app
import com.norvano.family360.services.Phone.db
import com.norvano.family360.services.Phone.fix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowJobRunner::class, ShadowStreetGeocoder::class])
class BackgroundWorkTest {

    @Test
    fun theSignedInMembersFixesBecomeTheirLocationAndTodaysStops() {
        Utils.setUpdateDuration(5)
        val uid = Phone.signInWithLocation(10.0)
        val first = Phone.work("NOTIFICATION")!!
        Phone.runDelayed("NOTIFICATION")   // the update interval has passed

        fix(10.0027); fix(10.0054); fix(10.0081)   // about 300 m apart
        assertEquals(10.0081, db("users_location_info/$uid").getValue(ModelLocation::class.java)!!.latitude, 1e-9)
        assertEquals(listOf("10.0027 Street", "10.0054 Street", "10.0081 Street"), Phone.stops(uid).map { it["a"] })
        assertEquals(Phone.day, db("userLocationHistory/$uid/dates/${Phone.day}").value)

        Phone.idle(9)                      // the run ends and queues the next one, an update interval later
        val next = Phone.work("NOTIFICATION")!!
        assertNotEquals(first.id, next.id)
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
        val spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(next.id.toString())!!
        assertEquals(5 * 60 * 1000L, spec.initialDelay)
    }

    @Test
    fun withTheProgressNotificationARunShowsItAndTheReschedulerKeepsTheWorkGoing() {
        Utils.putValue("showWorkInProgressNotification", true)
        Phone.signInWithLocation(10.0)
        Phone.runDelayed("NOTIFICATION")
        val started = generateSequence { shadowOf(app as Application).nextStartedService }.associateBy { it.component!!.className }
        val display = Robolectric.buildService(WorkProgressDisplay::class.java, started[WorkProgressDisplay::class.java.name])
            .create().startCommand(0, 1)
        val rescheduler = Robolectric.buildService(BackgroundWorkReschedulerService::class.java,
            started[BackgroundWorkReschedulerService::class.java.name]).create().startCommand(0, 1)
        assertEquals(55, shadowOf(display.get()).lastForegroundNotificationId)
        assertEquals(485, shadowOf(rescheduler.get()).lastForegroundNotificationId)

        Phone.idle(9)                      // the run ends without queuing the next one
        assertTrue(shadowOf(display.get()).isStoppedBySelf)
        assertEquals(WorkInfo.State.SUCCEEDED, Phone.work("NOTIFICATION")!!.state)
        Phone.idle(1)                      // the rescheduler does
        assertTrue(shadowOf(rescheduler.get()).isStoppedBySelf)
        assertEquals(WorkInfo.State.ENQUEUED, Phone.work("NOTIFICATION")!!.state)
    }

    @Test
    fun aStaleLocationMakesTheWatchdogStartTheBackgroundWork() {
        Utils.saveSelectedCircleToPrefs("Home", "c1")
        Phone.startWorkManager()
        Phone.signIn { uid ->              // the app's start also runs MasterWork
            FirebaseDatabase.getInstance().reference.child("populateMemberListNavigation/c1/$uid/updateTimeStamp")
                .setValue(mapOf("updateTimeStamp" to System.currentTimeMillis() - 60 * 60 * 1000))
        }
        val first = Phone.work("NOTIFICATION")!!
        val master = Phone.work("MASTER")!!
        Phone.idle(10)
        Phone.idle()
        val next = Phone.work("NOTIFICATION")!!
        assertNotEquals(first.id, next.id)
        val spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(next.id.toString())!!
        assertEquals(NetworkType.CONNECTED, spec.constraints.requiredNetworkType)
        assertNotEquals(master.id, Phone.work("MASTER")!!.id)
        assertEquals(WorkInfo.State.ENQUEUED, Phone.work("MASTER")!!.state)
    }
}
