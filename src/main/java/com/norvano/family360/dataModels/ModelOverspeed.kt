package com.norvano.family360.dataModels

/** A speed limit that ownerUid set for the member uid (OverSpeedAlerts/<uid>/<ownerUid>). */
data class ModelOverspeed(
    var name: String? = null,
    var imageUrl: String? = null,
    var speedInMps: Double? = null,
    var alertEnabled: Boolean = false,
    var uid: String? = null,
    var ownerUid: String? = null
)
