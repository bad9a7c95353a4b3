package com.norvano.family360.dataModels

import com.norvano.family360.other.Utils

/** Turns circle space items read from the cloud into rows of the signed-in user. */
fun asDatabaseModel(spaces: List<ModelSpace>): List<SpaceEntity> {
    val owner = Utils.getUid()
    return spaces.map {
        SpaceEntity(
            ownerUid = owner,
            updateTimeStamp = (it.updateTimeStamp?.get("updateTimeStamp") as? Number)?.toLong() ?: 0L,
            uid = it.uid,
            userName = it.userName,
            userImageUrl = it.userImageUrl,
            data = it.data,
            wildCardId = it.wildCardId,
            spaceType = it.spaceType
        )
    }
}
