/*
 * Builds the subject and body of a support email. The body is a plain-text block with the UTC
 * time, the signed-in user, the app and OS versions, the device and the selected circle.
 */
package com.norvano.family360.other

import android.os.Build
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

public open class DefaultEmailFeedbackCollector() {
    /**
     * Formats the date in UTC, so the zone label at the end reads "UTC" whatever the device's zone
     * is.
     */
    private fun getCurrentUtcTimeStringForDate(date: Date): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(date)
    }

    fun getSubjectLine(): String {
        return Utils.getContext().resources.getString(R.string.app_name) + " ANDROID Support"
    }

    fun getBody(): String {
        // Holds the app version followed by its version code in parentheses, e.g. "x (y)".
        val gpsInfo = "${Utils.currentVersion()} (${Utils.currentVersionCode()})";

        // When no user is signed in, the email and uid lines read "null". trimIndent removes the
        // shared leading indentation.
        return """
                Time Stamp: ${getCurrentUtcTimeStringForDate(Date())}
                User Email: ${FirebaseAuth.getInstance().currentUser?.email}
                App Version: $gpsInfo
                Android Version: ${Build.VERSION.SDK_INT}
                Device Manufacturer: ${Utils.getDeviceManufacturer()}
                Device Model: ${Build.MODEL}
                Current circle code : ${Utils.currentSelectedCircle()}
                Ticket: ${FirebaseAuth.getInstance().currentUser?.uid}
                ---------------------

                """.trimIndent()
    }
}
