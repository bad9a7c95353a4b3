/*
 * Runs a short-lived foreground service that shows a silent, low-importance notification while
 * location is being checked, and then stops itself. onCreate builds the notification and moves the
 * service to the foreground. Each onStartCommand starts a nine-second countdown whose end calls
 * stopSelf. Tapping the notification opens MainActivity through a back stack, with a flag extra
 * set.
 */
package com.norvano.family360.other

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.norvano.family360.R
import com.norvano.family360.ui.activities.MainActivity

class WorkProgressDisplay : Service() {

    override fun onBind(p0: Intent?): IBinder? {
        TODO("Not yet implemented")
    }


    /**
     * time is in seconds, so 9 becomes a 9000 ms countdown with 1000 ms ticks that do nothing.
     * Each start command starts its own timer, so a later command does not postpone an earlier
     * one, and the first timer to finish stops the service.
     */
    private fun setupAutoFinish(time: Long) {
        object : CountDownTimer(time * 1000, 1000) {
            override fun onFinish() {
                stopSelf()
            }

            override fun onTick(p0: Long) {

            }

        }.start()
    }


    private fun showNotification(): Notification {

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("showHideNotification", true)
        }
        val stackBuilder = TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(intent)

        // using CurrentTimeMillis because this is display notification every time open via notification we need different Id for every time
        val resultPendingIntent = stackBuilder.getPendingIntent(
            System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //creating the notification channel

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only on Android O and later. The same resource ID is passed
            // to the builder below, so both must name the same channel.
            val name = this.getString(R.string.periodic_location)
            val descr = this.getString(R.string.periodic_location_notif_explanation)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(
                this.getString(R.string.ShowNotificationOnLocationUpdateNotificationChannel),
                name, importance
            )
            channel.description = descr
            channel.setSound(null, null)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(
            this,
            this.getString(R.string.ShowNotificationOnLocationUpdateNotificationChannel)
        ).setSmallIcon(R.drawable.notif)
            .setContentTitle("Checking location")
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setContentIntent(resultPendingIntent)
            .build()

        return notification
    }

    override fun onCreate() {
        super.onCreate()

        // This runs in onCreate so the service is in the foreground, under notification ID 55,
        // before any start command runs.
        startForeground(
            55,
            showNotification()
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        setupAutoFinish(9L)

        return START_NOT_STICKY
    }

}
