/*
 * Room entity for one stored history point, keyed by historyItemId, with the timestamp map kept as
 * JSON through MapTypeConverter and tillTimeStamp defaulting to 0.
 */
package com.norvano.family360.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
data class LocationHistory(
    @PrimaryKey val historyItemId:String,
    val userDateId:String?,
    var currentAddress: String?,
    @TypeConverters(MapTypeConverter::class)
    var timeStamp: HashMap<String, Long>?,
    var accuracy: String?,
    var longitude: String?,
    var latitude: String?,
    var speed: Double,
    val tillTimeStamp: Long = 0
)
