/*
 * Defines access to circle space items: refreshing them from remote, observing them as LiveData,
 * and deleting or inserting them.
 */
package com.norvano.family360.repository

import androidx.lifecycle.LiveData

import com.norvano.family360.dataModels.SpaceEntity

interface CircleSpaceRepository {
    fun fetchFromRemote()


    fun circleSpaceItems(): LiveData<List<SpaceEntity>>

    suspend fun delete(item: SpaceEntity)
    suspend fun deleteAll()

    suspend fun insert(vararg spaceEntity: SpaceEntity)
}
