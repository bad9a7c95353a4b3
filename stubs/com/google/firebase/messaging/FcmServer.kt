// Stand-in for Google's FCM HTTP send endpoint (the legacy POST /fcm/send API): a plain JDK HTTP server on this
// machine, which the app's setting R.string.fcm_send_url points at. Started on demand: FcmServer.start(url) binds the
// url's host and port (once per process). A POST of {"to": "/topics/<topic>", "data": {...}} is answered as FCM
// does, {"message_id": n} (400 without "to"), and the data is handed to FirebaseMessaging.deliver on the main looper,
// for the context of the current FirebaseApp: delivery follows the answer, as on Google's servers.
package com.google.firebase.messaging

import com.google.firebase.FirebaseApp
import com.google.firebase.onMain
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URI

object FcmServer {
    private var server: HttpServer? = null
    private var lastId = 0L

    @JvmStatic @Synchronized
    fun start(url: String) {
        if (server != null) return
        val uri = URI(url)
        server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext(uri.path) { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    private fun answer(exchange: HttpExchange) {
        val message = runCatching { JSONObject(exchange.requestBody.reader().readText()) }.getOrNull()
        val to = message?.optString("to").orEmpty()
        val (code, text) = if (exchange.requestMethod != "POST" || to.isEmpty()) 400 to "Missing \"to\"" else {
            val json = message!!.optJSONObject("data") ?: JSONObject()
            val data = json.keys().asSequence().associateWith { json.get(it) }
            onMain { FirebaseMessaging.deliver(FirebaseApp.getInstance().applicationContext, to, data) }
            200 to JSONObject().put("message_id", synchronized(this) { ++lastId }).toString()
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (code == 200) "application/json" else "text/plain")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
