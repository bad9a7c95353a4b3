/*
 * Formats message times as a today, yesterday or full-date string against the device's current
 * local time. It also opens live Firebase data for one circle's member navigation node. The two
 * methods share no state.
 */
package com.norvano.family360.ui.viewModels

import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.R
import com.norvano.family360.other.Utils
import java.util.Calendar

class CircleMapViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Works from the calendar fields of the given time and of the current time. A null input
     * returns "NA" without reading any calendar.
     */
    fun getSmsTodayYestFromMilli(msgTimeMillis: Long?): String {
        var dateToReturn: String
        if (msgTimeMillis != null) {
            val msgTime = Calendar.getInstance()
            msgTime.timeInMillis = msgTimeMillis
            val today = Calendar.getInstance()
            // Same day, month and year gives the today form. For example, a message at 14:05 today
            // becomes the today string filled with "2:05 PM".
            dateToReturn = if (
                today[Calendar.DAY_OF_MONTH] == msgTime[Calendar.DAY_OF_MONTH] &&
                today[Calendar.MONTH] == msgTime[Calendar.MONTH] &&
                today[Calendar.YEAR] == msgTime[Calendar.YEAR]
            ) {
                val formattedDate =
                    DateFormat.format("h:mm aa", msgTime).toString()
                Utils.getContext().getString(R.string.today_at_, formattedDate)
            } else if (
                today[Calendar.DAY_OF_MONTH] - msgTime[Calendar.DAY_OF_MONTH] == 1 &&
                today[Calendar.MONTH] == msgTime[Calendar.MONTH] &&
                today[Calendar.YEAR] == msgTime[Calendar.YEAR]
            ) {
                // The yesterday form applies only when the day of the month differs by exactly one
                // within the same month and year, e.g. a message on the 14th read on the 15th.
                Utils.getContext().getString(
                    R.string.yesterday_at_,
                    DateFormat.format("h:mm aa", msgTime).toString()
                )
            } else {
                // Any other time gets the date label followed by a full stamp such as "03 Feb,
                // 2023 9:40 AM".
                Utils.getContext()
                    .getString(R.string.date) + " " + DateFormat.format("dd MMM, yyyy h:mm aa", msgTime)
            }
        } else {
            dateToReturn = "NA"
        }
        return dateToReturn
    }

    /**
     * Each call builds a new live-data object over populateMemberListNavigation/<circlePushKey>
     * and also hands it the key itself.
     */
    fun startObservingCircleData(circlePushKey: String): FirebaseQueryLiveData =
        FirebaseQueryLiveData(
            FirebaseDatabase.getInstance().reference.child("populateMemberListNavigation")
                .child(circlePushKey),
            circlePushKey
        )
}
