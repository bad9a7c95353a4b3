// Stand-in for firebase-appcheck-safetynet: the SafetyNet provider factory (it attests nothing here).
package com.google.firebase.appcheck.safetynet

import com.google.firebase.appcheck.AppCheckProviderFactory

class SafetyNetAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = SafetyNetAppCheckProviderFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
