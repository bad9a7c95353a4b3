package com.norvano.family360.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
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
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.MainActivity

class BackgroundWorkReschedulerService : GpsService() {

  private fun rescheduleAndDestroy() {
    UserValidation.scheduleWork(Utils.getUpdateDuration() * 60, this)
    Log.d("ReschedulerService", "Work got rescheduled!")
    stopSelf()
  }

  private fun showNotification(): Notification {
    val intent = Intent(this, MainActivity::class.java)
    val pendingIntent: PendingIntent = TaskStackBuilder.create(this).run {
      addNextIntentWithParentStack(intent)
      // Request code 0 with FLAG_UPDATE_CURRENT means later calls reuse and update the same
      // pending intent.
      getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = "App notifications"
      // Channel id "14" must match the id passed to the builder below or the notification is
      // posted to a channel that does not exist.
      val channelId = "14"
      val descriptionText = "System notification when app is running in background"
      val importance = NotificationManager.IMPORTANCE_LOW
      val mChannel = NotificationChannel(channelId, name, importance)
      mChannel.description = descriptionText
      mChannel.setSound(null, null)
      val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as
          NotificationManager
      notificationManager.createNotificationChannel(mChannel)
    }
    val notification = NotificationCompat.Builder(this, "14")
        .setSmallIcon(R.drawable.notif)
        .setContentTitle(getString(R.string.updating_location))
        .setOnlyAlertOnce(true)
        .setContentIntent(pendingIntent)
        .build()
    return notification
  }

  override fun onBind(intent: Intent): IBinder {
    TODO("Return the communication channel to the service.")
  }

  override fun onCreate() {
    super.onCreate()
    val notification = showNotification()
    // startForeground must follow service creation quickly on newer Android versions; the
    // notification is built first so it can be passed here.
    startForeground(485, notification)
    val handler = Handler(Looper.getMainLooper())
    // After 10000 ms (10 seconds) on the main looper the service stops itself, so the foreground
    // notification lasts only that long.
    handler.postDelayed({
      rescheduleAndDestroy()
    }, 10000)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    return super.onStartCommand(intent, flags, startId)
  }

}
