/*
 * Removes a member from a circle by collecting every change in one `updates` map and writing it in
 * a single update. Three reads run nested, one inside the other: the member's circle list, then
 * the circle's member list, then the member's current circle. Each read adds paths to the same map
 * before the next one starts. After the write, the member gets a message asking them to refresh
 * their circle list. `completion` fires either with the first read's error or with the write's
 * result.
 */
package com.norvano.family360.other

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.services.SendFCM.FCMUtils
import org.json.JSONObject

object CircleSettingUtils {
    fun removeUserFromCircle(
        selectedCircleId: String,
        membersUid: String?,
        adminUid: String?,
        completion: (Boolean, String?) -> Unit
    ): HashMap<DatabaseReference, ValueEventListener> {


        // A null value deletes that path when the map is written as a multi-path update.
        val updates = HashMap<String, Any?>()
        updates["groupsOwnedByUsers/$membersUid/${selectedCircleId}"] = null
        updates["populateMemberListNavigation/$selectedCircleId/${membersUid}"] = null

        // Stores the removed circle's id under the member's resetSavedCircleIds path rather than
        // deleting anything.
        updates["resetSavedCircleIds/$membersUid"] = selectedCircleId

        val isAMemberOfCirclesRef = References.getUrl("UsersInfo/$membersUid/isAMemberOfCircles")
        // A "noDataExists" error does not stop the removal; processing continues with whatever
        // list comes back.
        Presenter.taskForGETFreshListRequest(isAMemberOfCirclesRef, String::class.java) { updatedList: ArrayList<String>, error: String? ->
            if (error != null && error != "noDataExists") return@taskForGETFreshListRequest completion(false, error)


            // remove drops only the first matching entry, so a duplicated id would stay in the
            // list.
            if (updatedList.contains(selectedCircleId)) {
                updatedList.remove(selectedCircleId)
            }

            // The member's whole circle list is overwritten with what remains.
            updates["UsersInfo/$membersUid/isAMemberOfCircles"] = updatedList


            // Update circle info
            val circleInfoGroupMembersUIDRef =
                References.getUrl("circleInfo/$selectedCircleId/groupMembersUID")


            // Errors from this read are ignored; the removal continues either way.
            Presenter.taskForGETFreshListRequest(circleInfoGroupMembersUIDRef,
                String::class.java) { updatedCircleInfoMemberList: ArrayList<String>, _ ->

                if (updatedCircleInfoMemberList.contains(membersUid)) {
                    updatedCircleInfoMemberList.remove(membersUid)
                    updates["circleInfo/$selectedCircleId/groupMembersUID"] =
                        updatedCircleInfoMemberList

                    // The admin field is cleared only when the removed member is the admin and was
                    // found in the member list.
                    if (adminUid == membersUid) {
                        updates["circleInfo/$selectedCircleId/adminUid"] = null
                    }
                }

                val currentUsersCircleRef = References.getUrl("currentUsersCircle/$membersUid")


                Presenter.taskForFreshGETRequest(currentUsersCircleRef,
                    String::class.java) { currentCircleId: String?, _ ->

                    if (currentCircleId == selectedCircleId) {
                        // The member's current circle is cleared only if it points at the circle
                        // being left.
                        updates["currentUsersCircle/$membersUid"] = null
                    }

                    // All collected paths are written in one update against the base reference.
                    Presenter.taskForUPDATERequest(
                        References.baseRef(),
                        updates
                    ) { success: Boolean, exception: String? ->
                        val json = JSONObject()
                        json.put("isAMemberOfCirclesRefresh", "true")

                        // The refresh message is sent whether or not the update succeeded.
                        if (membersUid != null) {
                            FCMUtils().makeMessage(membersUid, json)
                        }

                        completion.invoke(success, exception)


                    }
                }


            }


        }
        return hashMapOf()
    }
}
