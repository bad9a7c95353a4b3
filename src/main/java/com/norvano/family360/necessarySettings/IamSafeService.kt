/*
 * Runs a short-lived foreground service that sends a safe-arrival message to the members of the
 * currently selected circle and then stops itself. onStartCommand first puts up the "sending"
 * notification, then sendMessageToAll builds a ModelSpace with the localized message and a server
 * timestamp and passes it to sendToAll. sendToAll loads the circle's members and hands them to
 * Utils.sendNotificationToAll, whose completion callback calls stopSelf. When no circle is
 * selected, it stops at once without sending.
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
import com.google.firebase.database.ServerValue
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.MainActivity

class IamSafeService : Service() {

    private fun sendToAll(space: ModelSpace, selectedCircle : String?){
        val picked = selectedCircle?.let {
            Utils.loadMembersInCircle(it)
        }
        // If no circle is selected, picked is null and there is no one to send to, so the
        // service stops here.
        if (picked == null) {
            stopSelf()
            return
        }
        // stopSelf runs only inside the callback passed to Utils.sendNotificationToAll, so the
        // service stays in the foreground until that callback is invoked.
        Utils.sendNotificationToAll(picked, space, selectedCircle, false, null, null){
            stopSelf()
        }
    }

    private fun sendMessageToAll() {
        // Read from string resources, so the message follows the device language.
        val message: String = this.getString(R.string.safely_reached_machine)
        sendToAll(
            ModelSpace(
                Utils.getCurrentUsersName(),
                null,
                message,
                hashMapOf<String, Any>(
                    "updateTimeStamp" to ServerValue.TIMESTAMP
                ),
                Utils.getUid(),
                null,
                9
            ),
            Utils.currentSelectedCircle()
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground comes before the send so the service is already in the foreground while
        // the send runs; on Android 8 and later a service started through startForegroundService
        // must call it within a few seconds.
        startForeground(1456, showNotification())
        sendMessageToAll()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    private fun showNotification(): Notification {

        val title = getString(R.string.sending)
        val description = getString(R.string.sending_i_am_safe_notification)

        // Extras are not part of PendingIntent matching, so with request code 0 and
        // FLAG_UPDATE_CURRENT this shares one PendingIntent with DBOService's MainActivity intent,
        // and whichever is built last sets its extras.
        val resultIntent = Intent(this, MainActivity::class.java)
// Create the TaskStackBuilder
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(resultIntent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        //IF VERSION IS ANDROID O(8.0) OR LATER CREATE NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel "1456" differs from the other services' channel ids, so this notification
            // gets its own channel entry in the system settings, although the name "App
            // notifications" is the same.
            val channel = NotificationChannel(1456.toString(),
                "App notifications", NotificationManager.IMPORTANCE_LOW)
            channel.description = "System notification when app is running in background"
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        //CREATE NOTIFICATION
        val notification = NotificationCompat.Builder(this, 1456.toString())
            .setSmallIcon(R.drawable.notif)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setContentIntent(resultPendingIntent)
            .setContentText(description)
            .setAutoCancel(true)

        return notification.build()
    }
}
