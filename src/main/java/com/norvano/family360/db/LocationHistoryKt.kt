/*
 * Extension functions that convert ModelHistory lists into LocationHistory rows tagged with a
 * user-date id, and convert stored rows back.
 */
package com.norvano.family360.db

import com.norvano.family360.dataModels.ModelHistory

fun ArrayList<ModelHistory>.asDatabaseModel(userDate:String):Array<LocationHistory>{
    return map{
        // The timestamp, as text, becomes the primary key, so points with equal timestamps share
        // an id; a map without the key gives "null".
        LocationHistory(
            historyItemId = it.timeStamp!!["timeStamp"].toString(),
            userDateId = userDate,
            currentAddress = it.currentAddress,
            timeStamp = it.timeStamp,
            accuracy = it.accuracy,
            longitude = it.longitude,
            latitude = it.latitude,
            speed = it.speed.toDouble(),
            tillTimeStamp = it.tillTimeStamp)
    }.toTypedArray()
}

fun List<LocationHistory>.asDomainModel():List<ModelHistory>{
    return map {
        // userDateId and historyItemId are dropped, and speed narrows from Double to Float.
        ModelHistory(
            currentAddress = it.currentAddress,
            timeStamp = it.timeStamp,
            accuracy = it.accuracy,
            longitude = it.longitude,
            latitude = it.latitude,
            speed = it.speed.toFloat(),
            tillTimeStamp = it.tillTimeStamp
        )
    }
}
