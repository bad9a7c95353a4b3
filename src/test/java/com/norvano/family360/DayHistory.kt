package com.norvano.family360

import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

val today: String get() = SimpleDateFormat("yyyy-MM-dd").format(Date())

fun todayAt(hour: Int, minute: Int, daysAgo: Int = 0): Long =
    Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0) }.timeInMillis

/** A point of uid's history on the day of its time, as the app's history saving writes it. */
fun historyPoint(uid: String, time: Long, latitude: Double, address: String? = null, till: Long = 0, speed: Float = 0f) =
    References.getUrl("${References.historyDatesDetail(uid)}/${SimpleDateFormat("yyyy-MM-dd").format(Date(time))}").push().setValue(Utils.shortenJson(
        ModelHistory(address, hashMapOf("timeStamp" to time), null, "8.0", "13.4", latitude.toString(), speed, till)))

/** At home 8:00-8:30, a drive along the street (about 1.7 km, 330 m a minute), at work from 8:35 (today or daysAgo). */
fun commute(uid: String, daysAgo: Int = 0) {
    historyPoint(uid, todayAt(8, 0, daysAgo), 52.500, "Home St", till = todayAt(8, 30, daysAgo))
    for (i in 1..4) historyPoint(uid, todayAt(8, 30 + i, daysAgo), 52.500 + i * 0.003, speed = 5.5f)
    historyPoint(uid, todayAt(8, 35, daysAgo), 52.515, "Work Ave", till = todayAt(9, 0, daysAgo))
}
