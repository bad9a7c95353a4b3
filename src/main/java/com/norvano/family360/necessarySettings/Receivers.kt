package com.norvano.family360.necessarySettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.UserValidation

/**
 * "Dismiss" on the reminder of DBOService (serviceToStopTag 1) or RLPService (2): removes the
 * notification notificationId and stops that service.
 */
open class DBOReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = if (intent.getIntExtra("serviceToStopTag", 1) == 2) RLPService::class.java else DBOService::class.java
        UserValidation.cancelService(context, intent.getIntExtra("notificationId", 0), service)
    }
}

class RLPReceiver : DBOReceiver()

/** "Reached safely" on the watch-over-me notification. */
class WOMReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = SafetyUtils.reachedSafely(context)
}

/** "Send SOS" on the watch-over-me notification: the alert goes out at once, by SMS too when allowed. */
class WOMSOSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) =
        SafetyUtils.sendEmergencyAlert(context, false, SafetyUtils.canSendSMS(context)) {}
}
