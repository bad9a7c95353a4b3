package com.norvano.family360.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norvano.family360.R
import com.norvano.family360.other.LocalCache
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.FullScreenActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handles the data messages FCMUtils sends: a location request ("updateLocation") is answered with
 * a fresh fix by FcmLocationUpdate, refresh requests reload the caches, free access given
 * ("freeFraceGiven") drops the trial's end, and an alert (title, body,
 * img, timestamp, spaceType, uid, geofenceId) becomes a notification that opens FullScreenActivity,
 * at once when the "showFullScreenNotification" setting is on.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        when {
            data["updateLocation"] == "true" ->
                ContextCompat.startForegroundService(this, Intent(this, FcmLocationUpdate::class.java))
            data["refreshOverspeed"] == "true" -> Refresher.refreshOverSpeedCache(Utils.getUid())
            data["isAMemberOfCirclesRefresh"] == "true" -> Refresher.refreshIsAMemberOfCirclesList(Utils.getUid())
            data["freeFraceGiven"] == "true" -> Utils.getPrefs().edit().remove("freeTrialCountdownStartTime").apply()
            data["body"] != null && data["uid"] != Utils.getUid() -> {
                val type = data["spaceType"]
                val place = data["geofenceId"]
                // Arrivals (11) and departures (12) only for the members this user asked to be told about
                if ((type == "11" || type == "12") && place != null) {
                    LocalCache.getPlaceAlertUidListOfPlace(place) {
                        if ((if (type == "12") it.departureList else it.arrivalList).contains(data["uid"])) showAlert(data)
                    }
                } else showAlert(data)
            }
        }
    }

    private fun showAlert(data: Map<String, String>) {
        val id = ids.incrementAndGet()
        val intent = Intent(this, FullScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for ((key, value) in data) intent.putExtra(key, value)
        val pendingIntent = PendingIntent.getActivity(this, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("alerts", getString(R.string.alerts),
                NotificationManager.IMPORTANCE_HIGH))
        }
        val builder = NotificationCompat.Builder(this, "alerts")
            .setSmallIcon(R.drawable.notif)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        if (Utils.getBoolFromPrefs("showFullScreenNotification", false)) builder.setFullScreenIntent(pendingIntent, true)
        manager.notify(id, builder.build())
    }

    companion object {
        private val ids = AtomicInteger(System.currentTimeMillis().toInt())
    }
}
