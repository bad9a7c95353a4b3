/*
 * Runs a foreground service whose job is to show a notification asking the user to set location
 * permission to "Allow always". Tapping the notification opens RequestPermission with action
 * "locationPermission". Its dismiss action broadcasts to RLPReceiver with notification id 577 and
 * tag 2. No code in this class stops the service, so it stays in the foreground until it is
 * stopped from elsewhere.
 */
package com.norvano.family360.necessarySettings

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.norvano.family360.R
import com.norvano.family360.ui.activities.RequestPermission

class RLPService: Service() {

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("Service was started bruh")
        // The number 577 is at once the foreground notification id, the channel id string and the
        // id passed to RLPReceiver, so all three must change together.
        startForeground(577, showNotification())
        return START_STICKY
    }

    private fun showNotification(): Notification {


        val confirmIntent: Intent = Intent(this, RLPReceiver::class.java)
        confirmIntent.putExtra("notificationId", 577)
        // Tag 2 marks this service, where DBOService sends tag 1, and it travels to RLPReceiver
        // together with the notification id.
        confirmIntent.putExtra("serviceToStopTag", 2)
        val resultIntent = Intent(this, RequestPermission::class.java).apply {
            // The "locationPermission" extra is what RequestPermission receives when the
            // notification body is tapped.
            putExtra("action","locationPermission")
        }
// Create the TaskStackBuilder
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(resultIntent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Request code 0 is also used for DBOReceiver, but intents for different component classes
        // never match, so this stays a separate PendingIntent.
        val dismissIntent : PendingIntent = PendingIntent.getBroadcast(this, 0, confirmIntent, PendingIntent.FLAG_IMMUTABLE)

        //IF VERSION IS ANDROID O(8.0) OR LATER CREATE NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW makes the notification appear without sound on Android 8 and later;
            // the builder's setSound(null) covers older versions.
            val channel = NotificationChannel(577.toString(),
                "App notifications", NotificationManager.IMPORTANCE_LOW)
            channel.description = "System notification when app is running in background"
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        //CREATE NOTIFICATION
        val notification = NotificationCompat.Builder(this, 577.toString())
            .setSmallIcon(R.drawable.notif)
            .setContentTitle("Location Permission")
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setStyle(NotificationCompat.BigTextStyle().bigText("Please set the location permission to \"Allow always\" for Family360 app to work as intended"))
            .setContentIntent(resultPendingIntent)
            .addAction(R.drawable.ic_black_cross, getString(R.string.dismiss), dismissIntent)
            .setContentText("Please set the location permission to \"Allow always\" for Family360 app to work as intended")
            .setAutoCancel(true)


        return notification.build()
    }

}
