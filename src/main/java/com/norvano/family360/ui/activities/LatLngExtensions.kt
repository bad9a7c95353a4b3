package com.norvano.family360.ui.activities

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** A Location at this point, for distanceTo. */
fun LatLng.toLocation(): Location = Location("").also {
    it.latitude = latitude
    it.longitude = longitude
}
