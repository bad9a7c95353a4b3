package com.norvano.family360.services.SendFCM

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.NoCache
import com.norvano.family360.ApplicationClass
import com.norvano.family360.R
import org.json.JSONObject

/**
 * Sends a data message to the devices subscribed to a topic (a user's uid or a circle id) through
 * FCM's HTTP send endpoint, whose address is the R.string.fcm_send_url setting.
 */
class FCMUtils {

    /**
     * isAppleDevice also sends the data as a notification with content_available, which wakes an
     * iOS app; mutableContent lets its notification service extension handle the message.
     */
    fun makeMessage(to: String, message: JSONObject, isAppleDevice: Boolean = false, mutableContent: Boolean = false) {
        val context = ApplicationClass.getAppContext()
        val body = JSONObject().put("to", "/topics/$to").put("data", message).put("priority", "high")
        if (isAppleDevice) body.put("notification", message).put("content_available", true)
        if (mutableContent) body.put("mutable_content", true)
        val request = JsonObjectRequest(Request.Method.POST, context.getString(R.string.fcm_send_url), body,
            { Log.i(TAG, "sent to $to: $it") },
            { Log.e(TAG, "sending to $to failed: $it") })
        queue.add(request)
    }

    companion object {
        private val TAG = FCMUtils::class.java.simpleName

        /** One queue for all sends; a send is never cached. */
        private val queue by lazy { RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() } }
    }
}
