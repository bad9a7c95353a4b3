package com.norvano.family360.repository.apiClient

import android.location.Location
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.other.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Arrivals at and departures from the circle's places reach the other members' feeds. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {

    @Test
    fun enteringAndLeavingAPlaceTellsTheOtherMembers() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        Utils.saveSelectedCircleToPrefs("Home", "c1")
        FirebaseDatabase.getInstance().reference.child("circleInfo/c1/groupMembersUID").setValue(listOf(Utils.getUid(), "m2"))
        Utils.putStringValue("placesCacheJsonc1", Gson().toJson(listOf(ModelGeofence("p1", "School", 10.0, 20.0, 150.0))))
        val service = LocationService(app)
        fun at(latitude: Double) = Location("gps").apply { this.latitude = latitude; longitude = 20.0 }
        fun feed(uid: String) = FirebaseDatabase.getInstance().reference.child("circleSpaces/$uid").get().result
            .children.map { it.getValue(ModelSpace::class.java)!! }

        service.geoFencingSetup(at(10.001))   // about 110 m from the centre: inside
        service.geoFencingSetup(at(10.0012))  // still inside: nothing new
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(11), feed("m2").map { it.spaceType })
        assertEquals("p1", feed("m2")[0].wildCardId)

        service.geoFencingSetup(at(10.01))    // about 1.1 km away: left
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(11, 12), feed("m2").map { it.spaceType }.sorted())
        assertEquals(0, feed(Utils.getUid()).size)
    }
}
