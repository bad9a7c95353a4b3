package com.norvano.family360.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.norvano.family360.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Records a run in the foreground: while tracking, each fix of the fused provider joins the current
 * stretch of the path and the time runs; a pause ends the stretch. TrackingRunFragment sends the
 * actions and watches the companion's LiveData; a stop clears them.
 */
@AndroidEntryPoint(Service::class)
class TrackingService : Hilt_TrackingService() {

    @Inject
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

    private val handler = Handler(Looper.getMainLooper())
    private var inForeground = false
    private var lapStart = 0L
    private var timeBeforeLap = 0L

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            if (isTracking.value != true) return
            val path = pathPoints.value ?: return
            result.locations.forEach { path.lastOrNull()?.add(LatLng(it.latitude, it.longitude)) }
            pathPoints.value = path
        }
    }

    private val ticker = object : Runnable {
        override fun run() {
            timeRunInMillis.value = timeBeforeLap + SystemClock.elapsedRealtime() - lapStart
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                NOTIFICATION_ID,
                baseNotificationBuilder.setContentText(getFormattedStopWatchTime(timeRunInMillis.value!!)).build()
            )
            handler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_OR_RESUME_SERVICE -> startOrResume()
            ACTION_PAUSE_SERVICE -> pause()
            ACTION_STOP_SERVICE -> {
                pause()
                pathPoints.value = mutableListOf()
                timeRunInMillis.value = 0L
                stopForeground(true)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun startOrResume() {
        if (isTracking.value == true) return
        if (!inForeground) {
            val channelId = getString(R.string.RealtimeTrackingNotificationChannelId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(channelId, getString(R.string.realtime_tracking), NotificationManager.IMPORTANCE_LOW)
                )
            }
            startForeground(NOTIFICATION_ID, baseNotificationBuilder.setContentText(getFormattedStopWatchTime(0)).build())
            inForeground = true
        }
        pathPoints.value = (pathPoints.value ?: mutableListOf()).apply { add(mutableListOf()) }
        isTracking.value = true
        lapStart = SystemClock.elapsedRealtime()
        handler.post(ticker)
        val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5000).setFastestInterval(2000)
        fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    private fun pause() {
        if (isTracking.value != true) return
        isTracking.value = false
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        handler.removeCallbacks(ticker)
        timeBeforeLap += SystemClock.elapsedRealtime() - lapStart
        timeRunInMillis.value = timeBeforeLap
    }

    override fun onDestroy() {
        pause()
        super.onDestroy()
    }

    companion object {
        const val ACTION_START_OR_RESUME_SERVICE = "ACTION_START_OR_RESUME_SERVICE"
        const val ACTION_PAUSE_SERVICE = "ACTION_PAUSE_SERVICE"
        const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
        const val NOTIFICATION_ID = 1

        val isTracking = MutableLiveData(false)
        /** The path, one list of points per stretch between pauses. */
        val pathPoints = MutableLiveData<MutableList<MutableList<LatLng>>>(mutableListOf())
        val timeRunInMillis = MutableLiveData(0L)

        /** e.g. "01:05:09". */
        fun getFormattedStopWatchTime(millis: Long): String {
            val seconds = millis / 1000
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
