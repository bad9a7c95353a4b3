package com.norvano.family360.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvano.family360.dataModels.MyLocation

@Dao
interface MyLocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: MyLocation)

    @Query("SELECT * FROM MyLocation WHERE uid = :uid")
    fun get(uid: String): MyLocation?
}
