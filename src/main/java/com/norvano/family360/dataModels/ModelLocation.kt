package com.norvano.family360.dataModels

/**
 * A member's last known location, as kept under users_location_info/<uid> and
 * populateMemberListNavigation/<circle>/<uid>. updateTimeStamp is {"updateTimeStamp": millis}.
 */
data class ModelLocation(
    var uid: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var userName: String? = null,
    var userImageUrl: String? = null,
    var updateTimeStamp: HashMap<String, Long>? = null,
    var speed: Float = 0f,
    var accuracy: Float = 0f,
    var battery: String? = null,
    var manufacturer: String? = null,
    var address: String? = null,
    var sharingLocation: Boolean? = null,
    var showAddPlace: Boolean? = null,
    var errorMessage: String? = null,
    var errorCode: Int = 0
)
