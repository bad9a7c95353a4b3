package com.norvano.family360.ui.places

import android.location.Address
import android.location.Geocoder
import com.google.firebase.database.DataSnapshot
import com.norvano.family360.idle
import com.norvano.family360.joinCircle
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Bob, then Ann join circle c1; Ann stays signed in with c1 selected. Answers (ann, bob). */
fun annAndBobInCircle(): Pair<String, String> {
    val bob = signIn("Bob", "bob@example.com")
    joinCircle("c1")
    val ann = signIn("Ann", "ann@example.com")
    joinCircle("c1")
    return ann to bob
}

fun settle() = repeat(30) { idle(); Thread.sleep(5) }

fun read(path: String): DataSnapshot = References.getUrl(path).get().result

/** The phone's geocoder for tests: every point is at [line]; a search finds the names in [book]. */
@Implements(Geocoder::class)
class ShadowAddressGeocoder {
    companion object {
        var line = "Unknown"
        val book = HashMap<String, Pair<Double, Double>>()

        @JvmStatic @Implementation
        fun isPresent() = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(address(line, latitude, longitude))

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(listOfNotNull(book[name]?.let { address(name, it.first, it.second) }))

    private fun address(text: String, latitude: Double, longitude: Double) =
        Address(Locale.UK).apply { setAddressLine(0, text); this.latitude = latitude; this.longitude = longitude }
}
