package com.norvano.family360.other

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionUtils {
    /** Remembers whether Android would still show the rationale for permission (false once "never ask again"). */
    fun setShouldShowStatus(activity: Activity, permission: String) {
        Utils.putValue(permission, ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
    }
}
