package com.norvano.family360.other

import android.net.Uri
import com.norvano.family360.BuildConfig
import com.norvano.family360.R

object Constants {

    /** Intent extra for MainActivity: the screen to open on start. */
    const val moveToDestination = "moveToDestination"

    /** Preference key: the SMS permission was refused on the "watch over me" form. */
    const val womSmsPermissionNotGiven = "womSmsPermissionNotGiven"

    /**
     * In miles: a history point is saved only after a move farther than this; set from each fix
     * by Utils.setMinimumDistanceThreshold.
     */
    @JvmStatic
    var minimumDistanceBetweenTwopoints: Double = 50 / 1609.344

    /** A circle code that came with an invitation link, to fill in the join screen. */
    @JvmStatic
    var fetchedCircleCode: String? = null

    /** The default profile picture of a new account. */
    @JvmStatic
    val photoUri: Uri = Uri.parse("android.resource://${BuildConfig.APPLICATION_ID}/${R.drawable.logo_with_background}")
}
