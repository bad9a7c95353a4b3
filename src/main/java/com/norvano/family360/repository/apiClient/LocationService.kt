package com.norvano.family360.repository.apiClient

import android.content.Context
import android.location.Location
import android.os.Build
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.other.Utils
import com.norvano.family360.services.SendFCM.FCMUtils

/**
 * What the background work does with each location fix: mock detection, arrivals at and
 * departures from the circle's places, speed alerts, and publishing the member's location.
 */
class LocationService(private val context: Context) {

    /** Remembers whether the last fix came from a mock provider; it is published with the location. */
    fun checkMockLocation(location: Location) {
        @Suppress("DEPRECATION")
        val mock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        Utils.putValue("mockLocation", mock)
    }

    private fun space(text: String, wildCardId: String?, spaceType: Int): ModelSpace {
        val user = FirebaseAuth.getInstance().currentUser
        return ModelSpace(
            user?.displayName, user?.photoUrl?.toString(), text,
            hashMapOf("updateTimeStamp" to ServerValue.TIMESTAMP), Utils.getUid(), wildCardId, spaceType
        )
    }

    /**
     * Finds the cached place of the selected circle that contains the fix. When it differs from the
     * place of the previous fix ("PreviousPlaceId"), the circle's feed gets a departure (12) from
     * the old place and an arrival (11) at the new one.
     */
    fun geoFencingSetup(location: Location) {
        val circle = Utils.currentSelectedCircle() ?: return
        val places = Utils.loadCachePlaces()
        val result = FloatArray(1)
        val current = places.firstOrNull {
            Location.distanceBetween(location.latitude, location.longitude, it.latitude, it.longitude, result)
            result[0] <= it.radius
        }
        val previousId = Utils.getStringValue("PreviousPlaceId", null)
        if (current?.geofenceId == previousId) return
        val name = Utils.getCurrentUsersName()
        places.firstOrNull { it.geofenceId == previousId }?.let {
            Utils.sendToAll(space(context.getString(R.string.left_place, name, it.placeName), it.geofenceId, 12), circle)
        }
        current?.let {
            Utils.sendToAll(space(context.getString(R.string.arrived_at_place, name, it.placeName), it.geofenceId, 11), circle)
        }
        Utils.putStringValue("PreviousPlaceId", current?.geofenceId)
    }

    /**
     * Compares the speed with the enabled limits that members set on this user (cached as
     * "OverspeedJson"+uid) and tells each such member in their feed and by a push, at most every 10
     * minutes.
     */
    fun checkOverSpeed(location: Location) {
        val uid = Utils.getUid()
        val json = Utils.getStringValue("OverspeedJson$uid", null) ?: return
        val alerts: List<ModelOverspeed> = Gson().fromJson(json, object : TypeToken<List<ModelOverspeed>>() {}.type)
        for (alert in alerts) {
            val owner = alert.ownerUid ?: continue
            val limit = alert.speedInMps ?: continue
            if (!alert.alertEnabled || location.speed <= limit) continue
            val lastSent = Utils.getLongValue("overspeedAlertSent$owner")
            if (System.currentTimeMillis() - lastSent < 10 * 60 * 1000) continue
            val text = context.getString(R.string.driving_over_limit, Utils.getCurrentUsersName(), Utils.getSpeed(location.speed.toDouble()))
            val space = space(text, null, 2)
            References.getUrl(References.circleSpaces(owner)).push().setValue(space)
            // spaceType 1 opens the speed limits from FullScreenActivity
            FCMUtils().makeMessage(owner, Utils.alertMessage(space).put("spaceType", "1"))
            Utils.putLongValue("overspeedAlertSent$owner", System.currentTimeMillis())
        }
    }

    /**
     * Publishes the location as the user's own (users_location_info) and in each of the user's
     * circles, with the mock-location flag as an error, and keeps its address as "lastAddress"+uid.
     */
    fun updateOtherPlaces(location: ModelLocation, uid: String?) {
        uid ?: return
        if (Utils.getValue("mockLocation")) {
            location.errorCode = 1
            location.errorMessage = context.getString(R.string.mock_location_in_use)
        }
        location.address?.let { Utils.putStringValue("lastAddress$uid", it) }
        val updates = HashMap<String, Any?>()
        updates[References.usersLocationInfo(uid)] = location
        Utils.getIsAMemberOfCirclesList(uid)?.forEach {
            updates["${References.listPopulateMemberList(it)}/$uid"] = location
        }
        Presenter.taskForUPDATERequest(References.baseRef(), updates) { _, _ -> }
    }
}
