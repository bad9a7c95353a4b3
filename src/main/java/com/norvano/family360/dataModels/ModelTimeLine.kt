package com.norvano.family360.dataModels

import java.io.Serializable

/**
 * One row of the history timeline: a stop (address, position, from timeStamp till tillTimeStamp)
 * or a trip (duration, distance and a static map of the route, starting at walkStartTime).
 */
class ModelTimeLine() : Serializable {
    var currentAddress: String? = null
    var timeStamp: HashMap<String, Long>? = null
    var accuracy: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var tillTimeStamp: Long = 0
    var duration: String? = null
    var staticMapUrl: String? = null
    var distance: String? = null
    var walkStartTime: Long = 0
    var maxSpeed: String? = null
    var averageSpeed: String? = null
    var showTag: Boolean = false

    constructor(
        currentAddress: String?, timeStamp: HashMap<String, Long>?, accuracy: String?,
        longitude: String?, latitude: String?, tillTimeStamp: Long
    ) : this() {
        this.currentAddress = currentAddress
        this.timeStamp = timeStamp
        this.accuracy = accuracy
        this.longitude = longitude
        this.latitude = latitude
        this.tillTimeStamp = tillTimeStamp
    }

    constructor(duration: String?, staticMapUrl: String?, distance: String?, walkStartTime: Long) : this() {
        this.duration = duration
        this.staticMapUrl = staticMapUrl
        this.distance = distance
        this.walkStartTime = walkStartTime
    }
}
