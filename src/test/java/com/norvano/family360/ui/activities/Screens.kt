package com.norvano.family360.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its delayed posts included, for [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The database value at [path] (stand-in), as the app stored it. */
fun db(path: String): Any? = FirebaseDatabase.getInstance().reference.child(path).get().result.value

/** Starts the activity of [intent] as Android would (created, started, resumed). */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { idle() }

/** The screen [from] started last: its class is checked against [cls], then it is started. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return launch(intent)
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

/** Signs in on [login] with the Google account configured for the sign-in stand-in. */
fun googleSignIn(login: AppCompatActivity, account: String?) {
    if (account == null) System.clearProperty("stubs.google.account") else System.setProperty("stubs.google.account", account)
    login.click(com.norvano.family360.R.id.gmail)
    val request = shadowOf(login).nextStartedActivityForResult.also { shadowOf(login).nextStartedActivity }
    val hub = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
    shadowOf(login).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    idle()
}
