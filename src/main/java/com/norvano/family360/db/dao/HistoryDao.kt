package com.norvano.family360.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvano.family360.db.LocationHistory

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg history: LocationHistory)

    /** The points kept under these user-and-date keys, oldest first. */
    @Query("SELECT * FROM LocationHistory WHERE userDateId IN (:userDateIds) ORDER BY CAST(historyItemId AS INTEGER)")
    fun getHistory(userDateIds: List<String>): LiveData<List<LocationHistory>>

    @Query("SELECT COUNT(*) FROM LocationHistory WHERE userDateId = :userDateId")
    suspend fun count(userDateId: String): Int
}
