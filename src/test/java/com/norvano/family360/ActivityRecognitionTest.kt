package com.norvano.family360

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.DetectedActivity
import com.norvano.family360.other.Extra
import com.norvano.family360.services.Phone
import com.norvano.family360.services.Phone.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityRecognitionTest {

    @Test
    fun gettingIntoAVehicleIsSavedAndNotified() {
        Phone.startWorkManager()
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        Phone.signIn()                     // the app's start runs the detection work
        val first = Phone.work(ActivityRecognitionUtils.jobNameActivityRecognition)!!

        ActivityRecognition.detect(app, DetectedActivity(DetectedActivity.IN_VEHICLE, 90))
        Phone.idle()
        assertTrue(Extra.getSavedActivityTransitions()!!.single().contains(" You are in Vehicle @"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(48)
        assertEquals("You are in Vehicle", shadowOf(notification).contentTitle)

        Phone.idle(9 * 60)                 // after 9 minutes the work queues itself again
        assertNotEquals(first.id, Phone.work(ActivityRecognitionUtils.jobNameActivityRecognition)!!.id)
    }
}
