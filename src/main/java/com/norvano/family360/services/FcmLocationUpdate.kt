package com.norvano.family360.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer

import androidx.core.app.NotificationCompat

import com.norvano.family360.R
import com.norvano.family360.other.UserValidation
import com.norvano.family360.ui.activities.MainActivity

class FcmLocationUpdate : GpsService() {
  private var rescheduleBackgroundWork = true
  private fun setupAutoFinish(duration: Long) {
    // The duration is given in seconds and turned into milliseconds; for example 15 gives a 15000
    // ms timer ticking each second.
    val timer = object : CountDownTimer(duration * 1000, 1000) {
      override fun onTick(millisUntilFinished: Long) {}
      override fun onFinish() {
        stopSelf()
      }
    }
    timer.start()
  }

  private fun showNotification(): Notification {
    val intent = Intent(this, MainActivity::class.java)
    val pendingIntent: PendingIntent = TaskStackBuilder.create(this).run {
      addNextIntentWithParentStack(intent)
      getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = "App notifications"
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
        .setSound(null)
        .setContentIntent(pendingIntent)
        .build()

    // Building the notification also starts location collection, so every call here triggers a new
    // location setup.
    collectLocationAndSaveToCloud()
    return notification
  }

  override fun onDestroy() {
    super.onDestroy()

    // When the flag stays true, stopping the service queues the background work again with a delay
    // of 20.
    if (rescheduleBackgroundWork) {
      UserValidation.scheduleWork(delay = 20, context = this)
    }
  }

  // Runs in the foreground until the auto-finish timer stops it
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


    val notification = showNotification()

    startForeground(45, notification)
    // A missing intent or missing extra both fall back to 15 seconds.
    val duration = intent?.getLongExtra("fcmLocationUpdateDuration", 15) ?: 15L

    // A duration of 30 turns off rescheduling of the background work
    if (duration == 30L) {
      rescheduleBackgroundWork = false
    }
    setupAutoFinish(duration)
    // START_STICKY lets the system restart the service with a null intent, which then takes the 15
    // second default.
    return START_STICKY
  }

  private fun collectLocationAndSaveToCloud() {
    setupLocation(askAddress = true, activity = "Walking", duration = 10)
  }
}
