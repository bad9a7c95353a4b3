// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served here). The stand-in services
// check no attestation, so an installed provider factory is accepted and never asked for a token.
package com.google.firebase.appcheck

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {}

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance() = instance
    }
}
