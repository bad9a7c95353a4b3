package com.norvano.family360.dataModels

/** A saved place of a circle; radius in metres; icon a key of EditMyPlace.placeIcons; createdBy a uid. */
data class ModelGeofence(
    var geofenceId: String? = null,
    var placeName: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var radius: Double = 0.0,
    var address: String? = null,
    var icon: String? = null,
    var createdBy: String? = null,
    var createdByName: String? = null
)
