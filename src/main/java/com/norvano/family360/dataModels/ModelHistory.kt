package com.norvano.family360.dataModels

/**
 * One point of a day's location history. timeStamp is {"timeStamp": millis}; tillTimeStamp is the
 * last time the device was still seen near the point (0 when never). Stored in Firebase with the
 * short keys of Utils.shortenJson.
 */
data class ModelHistory(
    var currentAddress: String? = null,
    var timeStamp: HashMap<String, Long>? = null,
    var speedText: String? = null,
    var accuracy: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var speed: Float = 0f,
    var tillTimeStamp: Long = 0
)
