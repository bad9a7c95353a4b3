package com.norvano.family360.dataModels

/**
 * A circle, as kept under circleInfo/<groupUid> and groupsOwnedByUsers/<uid>/<groupUid>.
 * groupCode is the join code (circleMap/<code> -> groupUid).
 */
data class ModelGroup(
    var groupName: String? = null,
    var dateCreated: HashMap<String, Any?>? = null,
    var groupMembersUID: ArrayList<String>? = null,
    var groupOwner: String? = null,
    var groupCode: String? = null,
    var selectedByUser: Boolean? = null,
    var groupUid: String? = null,
    var adminUid: String? = null,
    var groupMembers: ArrayList<String>? = null,
    var creatorName: String? = null
)
