package com.norvano.family360

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** A geocoder for tests (@Config(shadows = [StreetGeocoder::class])): "<latitude> Main St" at every point. */
@Implements(Geocoder::class)
class StreetGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply {
            this.latitude = latitude; this.longitude = longitude
            setAddressLine(0, String.format(Locale.US, "%.3f Main St", latitude))
        })
}
