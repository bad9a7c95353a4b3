package com.norvano.family360

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.repository.apiClient.References
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in user joins circle (selected, as "Home") with the writes of CreateOrJoinCircle: the membership (also in
 * circleInfo's groupMembersUID), then the member's location in the circle's list (LocationService); the device caches
 * the members and takes the topic.
 */
fun joinCircle(circle: String, latitude: Double = 51.5, longitude: Double = -0.1) {
    val uid = Utils.getUid()
    val circles = Utils.getIsAMemberOfCirclesList(uid).orEmpty() + circle
    References.getUrl(References.getIsAMemberOfCircles(uid)).setValue(circles)
    val members = References.getUrl("${References.circleInfo(circle)}/groupMembersUID")
    members.setValue(members.get().result.children.map { it.value } + uid)
    Refresher.refreshIsAMemberOfCirclesList(uid)
    idle()
    val me = FirebaseAuth.getInstance().currentUser!!
    LocationService(RuntimeEnvironment.getApplication()).updateOtherPlaces(ModelLocation(uid, longitude, latitude,
        me.displayName, null, hashMapOf("updateTimeStamp" to System.currentTimeMillis()), 0f, 10f, "80", "Google"), uid)
    Utils.saveSelectedCircleToPrefs("Home", circle)
    FirebaseMessaging.getInstance().subscribeToTopic(circle)
    idle()
    Refresher.refreshMembersInCircleCache(circle)
    idle()
}

/** Waits for work on other threads (Volley, the FCM stand-in server) that ends on the main looper. */
fun idleUntil(done: () -> Boolean) {
    repeat(3000) { idle(); if (done()) return; Thread.sleep(10) }
    throw AssertionError("timed out")
}
