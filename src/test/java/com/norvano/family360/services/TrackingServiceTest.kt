package com.norvano.family360.services

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a pause does to the run being recorded. */
@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun command(action: String) = Intent(app, TrackingService::class.java).setAction(action)

    private fun fixThenWait(latitude: Double, seconds: Long) {
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 13.4 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    @Test fun fixesWhilePausedAreLeftOutAndAResumeStartsANewStretch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(TrackingService::class.java, command(TrackingService.ACTION_START_OR_RESUME_SERVICE))
            .create().startCommand(0, 1)
        fixThenWait(52.500, 10)
        fixThenWait(52.501, 10)
        service.withIntent(command(TrackingService.ACTION_PAUSE_SERVICE)).startCommand(0, 2)
        fixThenWait(52.502, 30)
        assertEquals(20_000L, TrackingService.timeRunInMillis.value)

        service.withIntent(command(TrackingService.ACTION_START_OR_RESUME_SERVICE)).startCommand(0, 3)
        fixThenWait(52.503, 10)
        assertEquals(listOf(listOf(52.500, 52.501), listOf(52.503)),
            TrackingService.pathPoints.value!!.map { stretch -> stretch.map { it.latitude } })
        assertEquals(30_000L, TrackingService.timeRunInMillis.value)

        service.withIntent(command(TrackingService.ACTION_STOP_SERVICE)).startCommand(0, 4)
        assertEquals(0, TrackingService.pathPoints.value!!.size)
        assertEquals(false, TrackingService.isTracking.value)
    }
}
