package com.norvano.family360.other

import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.services.Phone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefresherTest {

    @Test
    fun signingInFillsTheCachesTheScreensRead() {
        Utils.saveSelectedCircleToPrefs("Home", "c1")
        Phone.startWorkManager()
        val uid = Phone.signIn { uid ->
            val root = FirebaseDatabase.getInstance().reference
            root.child("UsersInfo/$uid/isAMemberOfCircles").setValue(listOf("c1"))
            root.child("populateMemberListNavigation/c1").setValue(mapOf(uid to ModelLocation(uid), "m2" to ModelLocation("m2")))
            root.child("geofences/c1").setValue(listOf(ModelGeofence("p1", "School", 10.0, 20.0, 150.0)))
            root.child("GeofenceAlerts/p1/$uid/arrival/m2").setValue(true)
            root.child("OverSpeedAlerts/$uid/m2").setValue(ModelOverspeed("Ann", null, 20.0, true, uid, "m2"))
        }
        Phone.idle()
        assertEquals(listOf("c1"), Utils.getIsAMemberOfCirclesList(uid))
        assertEquals(setOf(uid, "m2"), Utils.loadMembersInCircle("c1").toSet())
        assertEquals("School", Utils.loadCachePlaces().single().placeName)
        var alerts: PlaceAlertsObject? = null
        LocalCache.getPlaceAlertUidListOfPlace("p1") { alerts = it }
        assertEquals(listOf("m2"), alerts!!.arrivalList)
        val overspeeds = Gson().fromJson(Utils.getStringValue("OverspeedJson$uid", null), Array<ModelOverspeed>::class.java)
        assertEquals("m2", overspeeds.single().ownerUid)
    }
}
