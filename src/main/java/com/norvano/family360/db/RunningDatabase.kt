package com.norvano.family360.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norvano.family360.db.dao.RunDAO

@Database(entities = [Run::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class RunningDatabase : RoomDatabase() {
    abstract fun getRunDao(): RunDAO

    companion object {
        const val NAME = "running_db"
    }
}
