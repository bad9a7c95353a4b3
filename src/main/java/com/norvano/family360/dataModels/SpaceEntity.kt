package com.norvano.family360.dataModels

import androidx.room.Entity

/**
 * One circle space item kept on this device for the signed-in user (ownerUid); uid is the member
 * who posted it. An item is identified by its owner and its update time.
 */
@Entity(primaryKeys = ["ownerUid", "updateTimeStamp"])
data class SpaceEntity(
    val ownerUid: String,
    val updateTimeStamp: Long,
    val uid: String?,
    val userName: String?,
    val userImageUrl: String?,
    val data: String?,
    val wildCardId: String?,
    val spaceType: Int
)
