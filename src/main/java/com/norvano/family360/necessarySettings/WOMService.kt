/*
 * Runs the foreground service behind the watch-over-me mode: SafetyUtils's WOM status is set to
 * true when the notification is built and back to false in onDestroy. onStartCommand builds that
 * notification through showNotification. The notification offers two broadcast actions, "reached
 * safely" to WOMReceiver and SOS to WOMSOSReceiver. A tap on its body opens MainActivity with
 * action "notifActionWOM".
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
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import com.norvano.family360.R
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.ui.activities.MainActivity

class WOMService : Service() {
    val TAG = WOMService::class.java.simpleName
    var uid: String? = null
    lateinit var runnable: Runnable

    private val taskHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? {
        TODO("not implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channel "332" and foreground id 332 are kept as the same number, as in the other
        // services.
        startForeground(332, showNotification())
        return START_STICKY
    }

    private fun showNotification(): Notification {
        // Setting the status here means it is true from each start, including a restart after
        // START_STICKY, until onDestroy clears it.
        SafetyUtils.setWOMStatus(true)

        val title = getString(R.string.watch_over_me)
        val description = getString(R.string.your_contacts_have_been_alerted)

        // Neither broadcast intent carries extras, so the receiver class alone tells which button
        // was pressed.
        val reachedIntent: Intent = Intent(this, WOMReceiver::class.java)
        val sosIntent = Intent(this, WOMSOSReceiver::class.java)

        // The PendingIntent for this intent uses the current time cut to an Int as request code,
        // keeping only the low 32 bits, so the code may be negative. Each build gets its own
        // PendingIntent rather than updating the one shared with request code 0.
        val resultIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("action", "notifActionWOM")
        }
// Create the TaskStackBuilder
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(resultIntent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Both actions use request code 0, but their intents name different receiver classes, so
        // they remain two separate PendingIntents.
        val reachedPendingIntent : PendingIntent = PendingIntent.getBroadcast(this, 0, reachedIntent, PendingIntent.FLAG_IMMUTABLE)
        val sosPendingIntent : PendingIntent = PendingIntent.getBroadcast(this, 0, sosIntent, PendingIntent.FLAG_IMMUTABLE)

        //IF VERSION IS ANDROID O(8.0) OR LATER CREATE NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This literal must equal the channel id passed to the builder below, or the
            // notification has no registered channel on Android 8 and later.
            val channel = NotificationChannel("332",
                "App notifications", NotificationManager.IMPORTANCE_LOW)
            channel.description = "System notification when app is running in background"
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        //CREATE NOTIFICATION
        val notification = NotificationCompat.Builder(this, "332")
            .setSmallIcon(R.drawable.notif)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setContentIntent(resultPendingIntent)
            .addAction(R.drawable.ic_green_tick, getString(R.string.reached_safely), reachedPendingIntent)
            .addAction(R.drawable.ic_error, getString(R.string.send_sos), sosPendingIntent)
            .setContentText(description)
            .setAutoCancel(true)

        return notification.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "WOM Service destroyed")
        // Cleared after super.onDestroy, so SafetyUtils stops reporting WOM as active once the
        // service is gone.
        SafetyUtils.setWOMStatus(false)
    }
}
