/*
 * Turns activity-recognition broadcasts into notifications and stored labels. onReceive takes the
 * ActivityRecognitionResult from the intent and passes each probable activity's type and
 * confidence to handleUserActivity. That method maps the type to a text label and logs it. Above
 * confidence 75 it saves the label through Extra.saveActivityTransitions, and it posts a
 * notification through showNotification for labels other than unknown and still. The companion
 * builds the broadcast PendingIntent that the registration code hands to the recognition client.
 * It also maps transition events to short names.
 */
package com.norvano.family360

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.DetectedActivity
import com.norvano.family360.other.Extra
import com.norvano.family360.ui.activities.MainActivity

class ActivityRecognitionReceiver : BroadcastReceiver() {

    /**
     * Types not listed in the when keep the default "Unknown Activity". For example, WALKING at
     * confidence 80 gives "You are Walking", which is notified and saved. STILL at 90 is saved but
     * not notified. Any type at exactly 75 is dropped, because the check is strictly greater.
     */
    private fun handleUserActivity(context: Context, type: Int, confidence: Int) {
        var label = "Unknown Activity"
        when (type) {
            DetectedActivity.IN_VEHICLE -> label = "You are in Vehicle"
            DetectedActivity.ON_BICYCLE -> label = "You are on Bicycle"
            DetectedActivity.ON_FOOT -> label = "You are on Foot"
            DetectedActivity.RUNNING -> label = "You are Running"
            DetectedActivity.STILL -> label = "You are Still"
            DetectedActivity.TILTING -> label = "Your phone is Tilted"
            DetectedActivity.WALKING -> label = "You are Walking"
            DetectedActivity.UNKNOWN -> label = "Unknown Activity"
        }
        Log.e(ActivityRecognitionReceiver::class.java.simpleName, "User activity: $label, Confidence: $confidence")
        if (confidence > 75) {
            // The filter compares label text, so the strings in the when above must stay in step
            // with these two literals.
            if(label != "Unknown Activity" && label != "You are Still"){
                showNotification(context,label)
            }
            Extra.saveActivityTransitions(context,label)
        }
    }

    /**
     * Tapping the notification opens MainActivity with its parent back stack built by
     * TaskStackBuilder. On Android O and later a low-importance, silent channel is created first.
     */
    private fun showNotification(context: Context, label:String){
        val pendingIntent =
            TaskStackBuilder.create(context).run {
                // Add the intent, which inflates the back stack
                val intent = Intent(context, MainActivity::class.java)
                addNextIntentWithParentStack(intent)
                // Get the PendingIntent containing the entire back stack
                getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        var mNotificationManager: NotificationManager? = null
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The same string resource is passed to the builder below, so the notification is
            // posted on this channel.
            val notificationChannel = NotificationChannel(context.getString(R.string.RealtimeTrackingNotificationChannelId), "App notifications", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.description = "System notification when app is running in background"
            notificationChannel.setSound(null,null)
            mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(notificationChannel)

        }
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.RealtimeTrackingNotificationChannelId))
            .setSmallIcon(R.drawable.notif)
            .setContentTitle(label)
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setContentIntent(pendingIntent)
        with(NotificationManagerCompat.from(context)) {
            // The fixed id 48 means each new label replaces the previous notification instead of
            // adding another.
            notify(48, notificationBuilder.build())
        }
    }

    /**
     * Nothing happens when the intent or context is null or the intent carries no recognition
     * result. Each probable activity is handled separately, so one broadcast can save several
     * labels, and the notification shows the last one that qualified.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (ActivityRecognitionResult.hasResult(intent)) {
                val result = ActivityRecognitionResult.extractResult(intent)
                if (result != null) {
                    val detectedActivities = result.probableActivities as ArrayList<DetectedActivity>

                    for (activity in detectedActivities) {
                        if (context != null) {
                            handleUserActivity(
                                context,
                                activity.type,
                                activity.confidence
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The fixed request code 200 with FLAG_UPDATE_CURRENT makes repeated calls resolve to one
         * shared PendingIntent. FLAG_MUTABLE lets the recognition service add its result extras.
         * The explicit package keeps the broadcast within this app.
         */
        fun getPendingIntent(context: Context): PendingIntent {

                val INTENT_ACTION = "TRANSITIONS_RECEIVER_ACTION"
                val intent = Intent(INTENT_ACTION).setPackage(context.packageName)
                return PendingIntent.getBroadcast(
                    context,
                    200,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )

        }

        /**
         * Only three types get names; every other activity type maps to "Unknown".
         */
        fun getTransitionAsString(event: ActivityTransitionEvent) = when (event.activityType) {
            DetectedActivity.IN_VEHICLE -> "In Vehicle"
            DetectedActivity.STILL -> "Still"
            DetectedActivity.WALKING -> "Walking"
            else -> "Unknown"
        }
    }
}
