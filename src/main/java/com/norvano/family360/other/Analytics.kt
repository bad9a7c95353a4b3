package com.norvano.family360.other

import android.os.Bundle
import android.util.Log

/** Records usage events in the log. */
class Analytics {
    fun logEvent(name: String, params: Bundle) {
        Log.i("Analytics", "$name $params")
    }
}
