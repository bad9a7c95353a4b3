package com.norvano.family360.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvano.family360.dataModels.SpaceEntity

@Dao
interface CircleSpaceDao {
    /** The owner's items, newest first. */
    @Query("SELECT * FROM SpaceEntity WHERE ownerUid = :uid ORDER BY updateTimeStamp DESC")
    fun circleSpaceItems(uid: String): LiveData<List<SpaceEntity>>

    @Delete
    suspend fun delete(item: SpaceEntity)

    @Query("DELETE FROM SpaceEntity")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg items: SpaceEntity)
}
