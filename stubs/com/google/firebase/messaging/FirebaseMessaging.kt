// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): this device's topic subscriptions,
// kept in <files>/firebase/topics (one a line), and the delivery of messages to the app's messaging service.
//
// Delivery entry (what a stand-in FCM server calls):
//     FirebaseMessaging.deliver(context, to, data): Boolean
// `to` is "/topics/<topic>" or a bare topic name. When this device is subscribed to the topic, the message goes to
// the service that the app's manifest registers for the intent action com.google.firebase.MESSAGING_EVENT (found
// through the PackageManager): it is started with an intent of that action whose extras are the data (each value as
// text) plus "from" = "/topics/<topic>". FirebaseMessagingService.onStartCommand turns those extras into a
// RemoteMessage and calls onMessageReceived. Answers false when the device isn't subscribed or no service is registered.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseMessaging private constructor(private val app: FirebaseApp) {
    private val file = File(app.dir, "topics")
    private val topics = if (file.isFile) file.readLines().filter { it.isNotEmpty() }.toMutableSet() else mutableSetOf()

    fun subscribeToTopic(topic: String?): Task<Void> = change { topics += topicName(topic) }

    fun unsubscribeFromTopic(topic: String?): Task<Void> = change { topics -= topicName(topic) }

    @Synchronized private fun change(edit: () -> Unit): Task<Void> {
        edit()
        file.parentFile?.mkdirs()
        file.writeText(topics.joinToString("\n"))
        return Tasks.forResult(null)
    }

    companion object {
        internal const val ACTION = "com.google.firebase.MESSAGING_EVENT"
        private var instance: FirebaseMessaging? = null

        @JvmStatic @Synchronized
        fun getInstance(): FirebaseMessaging {
            val app = FirebaseApp.getInstance()
            if (instance?.app !== app) instance = FirebaseMessaging(app)
            return instance!!
        }

        /** Topic names as the real SDK accepts them ("/topics/" is dropped); others throw IllegalArgumentException. */
        private fun topicName(topic: String?): String {
            val name = topic?.removePrefix("/topics/")
            if (name == null || !name.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}")))
                throw IllegalArgumentException("Invalid topic name: $topic does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.")
            return name
        }

        /** See the top of this file. */
        @JvmStatic
        fun deliver(context: Context, to: String, data: Map<String, Any?>): Boolean {
            val topic = to.removePrefix("/topics/")
            val messaging = getInstance()
            if (synchronized(messaging) { topic !in messaging.topics }) return false
            val intent = Intent(ACTION).setPackage(context.packageName)
            val service = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo ?: return false
            intent.setClassName(service.packageName, service.name).putExtra("from", "/topics/$topic")
            for ((k, v) in data) if (v != null) intent.putExtra(k, v.toString())
            context.startService(intent)
            return true
        }
    }
}

/**
 * Base of the app's messaging service. onStartCommand hands a delivered message to onMessageReceived at once (on the
 * thread that runs onStartCommand, the main thread; the real SDK uses a worker thread), then stops that start.
 * No registration token is ever issued here, so onNewToken is not called.
 */
open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == FirebaseMessaging.ACTION) onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

class RemoteMessage internal constructor(extras: Bundle) {
    /** "/topics/<topic>" for a topic message. */
    val from: String? = extras.getString("from")

    /** The message's data (the delivered extras less "from"). */
    @Suppress("DEPRECATION")
    val data: Map<String, String> = extras.keySet().filter { it != "from" }.mapNotNull { k -> extras.get(k)?.let { k to it.toString() } }.toMap()
}
