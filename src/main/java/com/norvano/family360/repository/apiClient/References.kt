package com.norvano.family360.repository.apiClient

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.ui.viewModels.UpdateActions

/**
 * The paths of the realtime database. Each path function returns the path from the root, so it can
 * be turned into a reference with getUrl or used as a key of a multi-path update on baseRef.
 */
object References {

    @JvmStatic
    fun baseRef(): DatabaseReference = FirebaseDatabase.getInstance().reference

    @JvmStatic
    fun getUrl(path: String): DatabaseReference = baseRef().child(path)

    fun usersInfo(uid: String) = "UsersInfo/$uid"

    fun getIsAMemberOfCircles(uid: String) = "${usersInfo(uid)}/isAMemberOfCircles"

    fun groupsOwnedByUsers(uid: String) = "groupsOwnedByUsers/$uid"

    fun circleInfo(circleId: String) = "circleInfo/$circleId"

    fun listPopulateMemberList(circleId: String) = "populateMemberListNavigation/$circleId"

    fun usersLocationInfo(uid: String) = "users_location_info/$uid"

    fun contactInfo(uid: String) = "contactsDictionary/$uid"

    fun dpMap(uid: String) = "dpMap/$uid"

    fun circleSpaces(uid: String) = "circleSpaces/$uid"

    fun getGeofences(circleId: String) = "geofences/$circleId"

    /** Alerts that other members set on uid's speed, keyed by the member who set them. */
    fun getOverspeedAlerts(uid: String) = "OverSpeedAlerts/$uid"

    fun getEmergencyContacts(uid: String) = "emergencyContacts/$uid"

    fun historyDatesTitle(uid: String) = "userLocationHistory/$uid/dates"

    fun historyDatesDetail(uid: String) = "userLocationHistory/$uid/dateHistory"

    fun getSubscription(uid: String) = "Subscriptions/$uid"

    fun getUsersTrialInfo(uid: String) = "usersTrialInfo/$uid"

    fun maxLinkedPremiumAccounts(uid: String) = "linkedPremiumAccountLimit/$uid"

    fun getWom(uid: String, womId: String) = "watchOverMe/$uid/$womId"

    /** myUid's request to follow tUid in real time, under tUid's listeners. */
    fun realtimeListeners(myUid: String, tUid: String) = "realTimeListenersI/$tUid/$myUid"

    /** The copy of message msgId in owner's chat with other. */
    fun sendOrFetchChats(owner: String, other: String, msgId: String) = "chats/$owner/$other/$msgId"

    fun individualUnreadMessages(uid: String, chatAndKey: String) = "unreadMessages/$uid/$chatAndKey"

    /** Present while viewer has the chat with other open. */
    fun getUsersChatOnlineStatus(viewer: String, other: String) = "usersStatus/$viewer/$other"

    /** A flag in memberUid's list of updates to fetch: uid changed what action names. */
    fun getSetUpdatesList(uid: String, memberUid: String, action: UpdateActions) = "setUpdatesList/$memberUid/$uid/${action.name}"
}
