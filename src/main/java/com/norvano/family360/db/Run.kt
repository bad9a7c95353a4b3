package com.norvano.family360.db

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recorded run: its map image, start time, average speed, distance, duration and calories. */
@Entity(tableName = "running_table")
data class Run(
    var img: Bitmap,
    var timestamp: Long = 0L,
    var avgSpeedInKMH: Float = 0f,
    var distanceInMeters: Int = 0,
    var timeInMillis: Long = 0L,
    var caloriesBurned: Int = 0
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
