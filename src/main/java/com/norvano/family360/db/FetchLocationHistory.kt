/*
 * Turns an ordered list of history points into a timeline of stops and trips, then marks the first
 * entry of each calendar day. processHistory walks each point with its successor. A point that
 * stayed put long enough becomes a stop. Pairs that moved fast enough collect in a pending list,
 * which processPendingTripAndAddToList turns into one trip entry when a stop or a slow gap ends
 * it. Both methods write to finalTimeLineList, which is cleared on every call and is itself the
 * returned list, so a later call empties what an earlier caller received.
 */
package com.norvano.family360.db

import android.location.Location
import android.text.format.DateFormat
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.other.Utils
import java.util.Calendar

class FetchLocationHistory {
    /**
     * Shared output of both methods; the same instance is returned by every processHistory call.
     */
    private var finalTimeLineList: ArrayList<ModelTimeLine> = ArrayList()
    // Splits the location history into stops and trips
    fun processHistory(tempList: List<ModelHistory>, singleDay: Boolean): ArrayList<ModelTimeLine> {
        finalTimeLineList.clear()
        // Pending trip points; each fast pair adds both of its points, so a middle point shared by
        // two pairs appears twice.
        val list: ArrayList<ModelHistory> = ArrayList()
        for (j in tempList.indices) {
            // True for every index but the last, which falls to the else branch.
            if (j + 1 <= tempList.size - 1) {
                val tempHistoryA: ModelHistory = tempList[j]
                val tempHistoryB: ModelHistory = tempList[j + 1]
                // A point without a timestamp is skipped entirely: it is neither a stop nor part
                // of a trip.
                if (tempHistoryA.timeStamp?.get("timeStamp") == null) continue

                //checking if point has stopped location for more than 10 mins
                if (tempHistoryA.tillTimeStamp != 0L) {
                    // 600000 ms is ten minutes; for example, timestamp 1,000,000 with
                    // tillTimeStamp 1,700,000 gives 700,000, so the point becomes a stop.
                    if (tempHistoryA.tillTimeStamp - tempHistoryA.timeStamp!!["timeStamp"]!! >= 600000L) {
                        //If there are already location points for a trip then simply add that trip to the final list before moving on. (Before current stop)
                        if (list.size > 1) processPendingTripAndAddToList(list)
                        //clearing head list for newer path
                        list.clear()
                        //logic to add stop to the final list
                        finalTimeLineList.add(
                            ModelTimeLine(
                                if (tempHistoryA.currentAddress == null) "Unknown Address" else tempHistoryA.currentAddress.toString(),
                                tempHistoryA.timeStamp,
                                tempHistoryA.accuracy.toString(),
                                tempHistoryA.longitude.toString(),
                                tempHistoryA.latitude.toString(),
                                tempHistoryA.tillTimeStamp
                            )
                        )
                    }
                }
                // A's dwell end is its tillTimeStamp; any value below 5, including the unset 0,
                // falls back to A's own timestamp.
                var stopTimeStamp = tempHistoryA.tillTimeStamp
                if (stopTimeStamp < 5) {
                    stopTimeStamp = tempHistoryA.timeStamp!!["timeStamp"]!!
                }
                // A missing timestamp on B gives 0 as its start.
                val startTimeStamp = tempHistoryB.timeStamp?.get("timeStamp") ?: 0L
                val loc1 = Location("")
                loc1.latitude = tempHistoryA.latitude!!.toDouble()
                loc1.longitude = tempHistoryA.longitude!!.toDouble()
                val loc2 = Location("")
                loc2.latitude = tempHistoryB.latitude!!.toDouble()
                loc2.longitude = tempHistoryB.longitude!!.toDouble()
                // Equal times skip the speed test, leaving the pending trip unchanged.
                if (stopTimeStamp != startTimeStamp) {
                    val distance = loc1.distanceTo(loc2)
                    val gapMillis = startTimeStamp - stopTimeStamp
                    // gapMillis / 1000 is Long division, so whole seconds; with distance in metres
                    // this gives m/s, e.g. 30 m over 20,500 ms gives 30 / 20 = 1.5.
                    val speed = distance / (gapMillis / 1000)
                    // At 0.15 m/s or faster both points join the trip; slower counts as standing
                    // still and closes any pending trip.
                    if (speed >= .15) {
                        list.add(tempHistoryA)
                        list.add(tempHistoryB)
                    } else {
                        //If there are already location points for a trip then simply add that trip to the final list before moving on.
                        if (list.size > 1) processPendingTripAndAddToList(list)
                        //clearing head list for newer stop
                        list.clear()
                    }
                }
            } else if (j == tempList.size - 1) {
                val tempHistoryA = tempList[j]
                println(tempHistoryA.currentAddress)
                println(tempHistoryA.timeStamp)
                println(tempHistoryA.tillTimeStamp)
                // The last point becomes a stop whenever tillTimeStamp is set, with no ten-minute
                // minimum.
                if (tempHistoryA.tillTimeStamp != 0L) {
                    if (list.size > 1) processPendingTripAndAddToList(list)

                    list.clear()
                    //logic to add stop to the final list
                    if (!singleDay) {
                        finalTimeLineList.add(
                            ModelTimeLine(
                                if (tempHistoryA.currentAddress == null) "Unknown Address" else tempHistoryA.currentAddress.toString(),
                                tempHistoryA.timeStamp,
                                tempHistoryA.accuracy.toString(),
                                tempHistoryA.longitude.toString(),
                                tempHistoryA.latitude.toString(),
                                -1L
                            )
                        )
                    } else {
                        finalTimeLineList.add(
                            ModelTimeLine(
                                if (tempHistoryA.currentAddress == null) "Unknown Address" else tempHistoryA.currentAddress.toString(),
                                tempHistoryA.timeStamp,
                                tempHistoryA.accuracy.toString(),
                                tempHistoryA.longitude.toString(),
                                tempHistoryA.latitude.toString(),
                                tempHistoryA.tillTimeStamp
                            )
                        )
                    }
                }
                // Flushes a trip still pending when the last point did not close it as a stop.
                if (list.size > 1) {
                    processPendingTripAndAddToList(list)
                    list.clear()
                }
            }
        }
        // Entries come out in the reverse of the order they were built from the input.
        finalTimeLineList.reverse()
        //marking the first entry of each date so a date tag is shown
        var tag: String? = null
        for (timeLineModel in finalTimeLineList) {
            var timeStamp = Utils.getTimeStampFromHash(timeLineModel.timeStamp)
            // A trip's positive walkStartTime takes precedence over the entry's timestamp map.
            if (timeLineModel.walkStartTime > 0) timeStamp = timeLineModel.walkStartTime
            if (timeStamp != null) {
                val cal: Calendar = Calendar.getInstance()
                cal.timeInMillis = timeStamp
                val formattedDate = DateFormat.format("dd-MM-yyyy", cal).toString()
                // Only the first entry of each dd-MM-yyyy day, in reversed order, gets showTag.
                // Entries with no timestamp neither get a tag nor change the current day.
                if (formattedDate == tag) continue
                else{
                    timeLineModel.showTag = true
                    tag = formattedDate
                }
            }
        }
        return finalTimeLineList
    }

    /**
     * Builds one trip entry from the pending points and appends it to finalTimeLineList. Lists of
     * one point or fewer add nothing.
     */
    private fun processPendingTripAndAddToList(walkPoints: ArrayList<ModelHistory>) {
        if (walkPoints.size > 1) {
            // The trip starts at its first point's timestamp; a missing map or key throws through
            // !!.
            val walkStartTime = walkPoints[0].timeStamp!!["timeStamp"]!!
            val dist = Utils.calculateDistance(walkPoints)
            val time = Utils.calculateTime(walkPoints)
            val mapUrl = Utils.generateMapUrl(walkPoints)
            val walkTimeLine = ModelTimeLine(time, mapUrl, dist, walkStartTime)
            // Speeds of 3.0 or less, as measured by Utils, leave maxSpeed at the model's own
            // value.
            if (Utils.getMaxSpeed(walkPoints) > 3.0) {
                walkTimeLine.maxSpeed = Utils.getSpeed(Utils.getMaxSpeed(walkPoints))
            }
            val averageSpeed = Utils.getAverageSpeed(walkPoints)
            // The same 3.0 cutoff applies to averageSpeed.
            if (averageSpeed > 3.0) {
                walkTimeLine.averageSpeed = Utils.getSpeed(averageSpeed)
            }
            finalTimeLineList.add(walkTimeLine)
        }
    }
}
