package com.norvano.family360

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Room and the stand-ins answer on other threads or later on the main looper: run it until [done]. */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
    var last: T? = null
    observeForever { last = it }
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        last?.let { if (done(it)) return it }
        Thread.sleep(10)
    }
    fail("no such value: $last"); throw AssertionError()
}
