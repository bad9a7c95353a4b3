package com.norvano.family360.other

/** GeofenceAlerts/<place>/<uid>: the uids (keys) chosen for arrival and departure alerts. */
class GeofenceAlertsObject {
    var arrival: Map<String, Any?> = HashMap()
    var departure: Map<String, Any?> = HashMap()
}
