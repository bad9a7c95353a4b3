package com.norvano.family360.dataModels

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The last location of a user kept on this device, one row per uid. */
@Entity
data class MyLocation(
    @PrimaryKey val uid: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val speed: Float,
    val time: Long
)
