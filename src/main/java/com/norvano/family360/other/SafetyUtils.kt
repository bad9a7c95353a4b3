package com.norvano.family360.other

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.SmsManager
import android.telephony.SmsMessage
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelEmergencyContact
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.necessarySettings.IamSafeService
import com.norvano.family360.necessarySettings.WOMService
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.EmergencyAlertCountdown
import com.norvano.family360.ui.activities.WOMGoogleMapsActivity
import com.norvano.family360.ui.activities.removeWhitespaces
import java.util.concurrent.TimeUnit

object SafetyUtils {

    /** Whether a "watch over me" trip of this user is running. */
    fun setWOMStatus(on: Boolean) = Utils.putValue("womStatus", on)

    fun setLastWOMId(womId: String) = Utils.putStringValue("lastWOMId", womId)

    /**
     * The link that opens this user's "watch over me" trip womId; with hasExpiration it is valid
     * for a day.
     */
    fun generateWOMShareLink(womId: String, hasExpiration: Boolean = false, completion: (String?) -> Unit) {
        val builder = Uri.Builder().scheme("https").authority(Utils.getContext().getString(R.string.deep_link_host))
            .appendPath("wom").appendQueryParameter("uid", Utils.getUid()).appendQueryParameter("womId", womId)
        if (hasExpiration) {
            builder.appendQueryParameter("expiry", (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).toString())
        }
        completion(builder.build().toString())
    }

    fun openLinkInMaps(context: Context, latLng: LatLng) {
        val position = "${latLng.latitude},${latLng.longitude}"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=$position")))
    }

    /** The text of an emergency alert, set on the safety screen. */
    fun getHelpMessage(context: Context): String =
        Utils.getStringValue("helpMessage", null) ?: context.getString(R.string.default_help_message)

    fun setHelpMessage(message: String) = Utils.putStringValue("helpMessage", message)

    fun canSendSMS(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED

    /** The SOS countdown; when it runs out (or "send now"), sendEmergencyAlert goes out. */
    fun sendSOS(activity: Activity) {
        activity.startActivity(Intent(activity, EmergencyAlertCountdown::class.java))
    }

    /**
     * Puts the help message (or, feelingUnsafe, the "uneasy" one) into the feed of every member of
     * the selected circle and, with sendSMS, texts it to each emergency contact. completion gets
     * whether the circle got it.
     */
    fun sendEmergencyAlert(context: Context, feelingUnsafe: Boolean, sendSMS: Boolean, completion: (Boolean) -> Unit) {
        val message = if (feelingUnsafe) context.getString(R.string.i_am_feeling_a_bit_uneasy) else getHelpMessage(context)
        val space = ModelSpace(
            Utils.getCurrentUsersName(), FirebaseAuth.getInstance().currentUser?.photoUrl?.toString(), message,
            hashMapOf("updateTimeStamp" to ServerValue.TIMESTAMP), Utils.getUid(), null, 9
        )
        Utils.sendToAll(space, Utils.currentSelectedCircle(), completion = completion)
        if (!sendSMS) return
        Presenter.taskForGETListRequest(
            References.getUrl(References.getEmergencyContacts(Utils.getUid())), ModelEmergencyContact::class.java
        ) { contacts, _ ->
            contacts.mapNotNull { it.contactNumber?.removeWhitespaces() }.filter { it.isNotBlank() }.distinct().forEach {
                @Suppress("DEPRECATION")
                SmsManager.getDefault().let { sms ->
                    // A text longer than one SMS goes out in parts.
                    if (SmsMessage.calculateLength(message, false)[0] > 1) sms.sendMultipartTextMessage(it, null, sms.divideMessage(message), null, null)
                    else sms.sendTextMessage(it, null, message, null, null)
                }
            }
        }
    }

    /**
     * Ends this user's "watch over me" trip: the circle is told ("I am safe", IamSafeService), the
     * trip's record is removed (its watchers see the session end) and WOMService stops.
     */
    fun reachedSafely(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, IamSafeService::class.java))
        Utils.getStringValue("lastWOMId", null)?.let {
            Presenter.taskForSETRequest(References.getUrl(References.getWom(Utils.getUid(), it)), null) { _, _ -> }
        }
        context.stopService(Intent(context, WOMService::class.java))
    }

    /** Opens the trip of a link made by generateWOMShareLink, unless the link has expired. */
    fun openWOMActivity(activity: Activity, deepLink: Uri) {
        val expiry = deepLink.getQueryParameter("expiry")?.toLongOrNull()
        if (expiry != null && expiry < System.currentTimeMillis()) {
            Toast.makeText(activity, R.string.session_ended_info, Toast.LENGTH_LONG).show()
            return
        }
        activity.startActivity(
            Intent(activity, WOMGoogleMapsActivity::class.java)
                .putExtra("womID", deepLink.getQueryParameter("womId")).putExtra("tUid", deepLink.getQueryParameter("uid"))
        )
    }
}
