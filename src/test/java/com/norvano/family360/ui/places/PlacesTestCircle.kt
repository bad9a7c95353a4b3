package com.norvano.family360.ui.places

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Signs name in (Google stand-in) and returns the uid. */
fun signIn(name: String): String {
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
        """{"sub":"$name","email":"${name.lowercase()}@example.com","name":"$name"}""", null))
    settle()
    return Utils.getUid()
}

/** Ann (signed in, returned) and Bob in circle c1, selected. */
fun annAndBobInCircle(): Pair<String, String> {
    val bob = signIn("Bob")
    val ann = signIn("Ann")
    Utils.saveSelectedCircleToPrefs("Family", "c1")
    Utils.getPrefs().edit().putStringSet("membersInCirclec1", setOf(ann, bob)).apply()
    for ((uid, name) in listOf(ann to "Ann", bob to "Bob"))
        References.getUrl(References.listPopulateMemberList("c1") + "/" + uid).setValue(ModelLocation(uid, userName = name))
    settle()
    return ann to bob
}

fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

fun read(path: String): DataSnapshot = References.getUrl(path).get().result

/** The phone's geocoder for tests: every point is at [line]. */
@Implements(Geocoder::class)
class ShadowAddressGeocoder {
    companion object { var line = "Unknown" }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.UK).apply { setAddressLine(0, line); this.latitude = latitude; this.longitude = longitude })
}
