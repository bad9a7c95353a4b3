package com.norvano.family360

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.robolectric.Shadows.shadowOf

/** Signs in through the Google credential the sign-in stand-in hands out; returns the uid. */
fun signIn(name: String = "Ann Lee", email: String = "ann@example.com"): String {
    val token = """{"sub":"$email","email":"$email","name":"$name","picture":null}"""
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
    idle()
    return FirebaseAuth.getInstance().uid!!
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
