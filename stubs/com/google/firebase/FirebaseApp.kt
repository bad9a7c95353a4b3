// Stand-in for Firebase's firebase-common (FirebaseApp, FirebaseException): Google's servers can't be reached here.
// The default app keeps the context given to initializeApp; the Database, Auth, Storage and Messaging stand-ins keep
// their data in that context's files folder, under "firebase/". A new application context (a new process, or each
// Robolectric test) makes a new default app, so those services start again from that context's own folder.
package com.google.firebase

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

class FirebaseApp private constructor(val applicationContext: Context) {
    internal val dir: File get() = File(applicationContext.filesDir, "firebase")

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic @Synchronized
        fun initializeApp(context: Context): FirebaseApp? {
            val c = context.applicationContext ?: context
            if (default?.applicationContext !== c) default = FirebaseApp(c)
            return default
        }

        @JvmStatic @Synchronized
        fun getInstance(): FirebaseApp = default ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}

open class FirebaseException(message: String?) : Exception(message)

/** Callbacks of the stand-ins run on the main thread, as on a phone. */
internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
