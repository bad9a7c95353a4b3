/*
 * Runs a foreground service whose notification asks the user to turn off battery optimisation, and
 * checks every three seconds on the main thread whether UserValidation reports it disabled.
 * onStartCommand builds the notification through showNotification, which also creates the polling
 * Runnable and posts it to the shared handler. onDestroy removes that Runnable from the handler.
 * Tapping the notification opens MainActivity with action "disable-bo", and its dismiss action
 * broadcasts to DBOReceiver with notification id 578 and tag 1.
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
import com.norvano.family360.other.UserValidation
import com.norvano.family360.ui.activities.MainActivity

class DBOService : Service() {
    val TAG = DBOService::class.java.simpleName
    var uid: String? = null
    /**
     * Holds the polling task; the task reads this field rather than itself when rescheduling, so
     * each tick reposts whatever Runnable the field holds at that moment.
     */
    var runnable: Runnable? = null

    /**
     * Bound to the main looper, so each check runs on the UI thread; onDestroy must remove the
     * task from this handler or it keeps firing.
     */
    private val taskHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? {
        TODO("not implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The number 578 is at once the foreground notification id, the channel id string and the
        // id passed to DBOReceiver and cancelService, so all of them must change together.
        startForeground(578, showNotification())
        return START_STICKY
    }

    private fun showNotification(): Notification {
        val context = this
        // Periodically checks whether battery optimisation was turned off and stops the service if so
        runnable = Runnable {
            if (UserValidation.batteryOptimisationDisabled(context)) {
                println("Checking battery optimisation periodically")
                UserValidation.cancelService(context, 578, DBOService::class.java)
            }
            // Reposts after 3000 ms whether or not the check passed; the loop ends only when
            // onDestroy removes the callback.
            runnable?.let { taskHandler.postDelayed(it, 3000) }
        }

        val title = getString(R.string.turn_off_battery_optimization)
        val description = getString(R.string.please_turn_off_battery)

        val confirmIntent: Intent = Intent(this, DBOReceiver::class.java)
        // These extras carry the notification id (578) and service tag (1) to DBOReceiver;
        // RLPService sends 577 and tag 2 instead.
        confirmIntent.putExtra("notificationId", 578)
        confirmIntent.putExtra("serviceToStopTag", 1)

        // The "disable-bo" extra is what MainActivity receives when the notification body is
        // tapped.
        val resultIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("action","disable-bo")
        }
// Create the TaskStackBuilder
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(resultIntent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Request code 0 with no update flag means a PendingIntent already held for an equal DBOReceiver
        // intent is reused as it stands.
        val dismissIntent : PendingIntent = PendingIntent.getBroadcast(this, 0, confirmIntent, PendingIntent.FLAG_IMMUTABLE)

        //IF VERSION IS ANDROID O(8.0) OR LATER CREATE NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id "578" must equal the builder's channel id below; creating an already
            // existing channel again on each start is allowed and only updates its name and
            // description.
            val channel = NotificationChannel(578.toString(),
                "App notifications", NotificationManager.IMPORTANCE_LOW)
            channel.description = "System notification when app is running in background"
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        //CREATE NOTIFICATION
        val notification = NotificationCompat.Builder(this, 578.toString())
            .setSmallIcon(R.drawable.notif)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setContentIntent(resultPendingIntent)
            .addAction(R.drawable.ic_black_cross, getString(R.string.dismiss), dismissIntent)
            .setContentText(description)
            .setAutoCancel(true)

        // A delay of 0 runs the first check on the main looper's next pass, without waiting three
        // seconds.
        if (runnable != null) {
            taskHandler.postDelayed(runnable!!, 0)
        }
        return notification.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "DBO Service destroyed")
        // removeCallbacks drops every pending post of this Runnable, which stops the three-second
        // loop.
        runnable?.run {
            taskHandler.removeCallbacks(this)
        }
    }
}
