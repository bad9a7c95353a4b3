/*
 * Room database at schema version 4 holding location history, MyLocation and SpaceEntity tables,
 * with one DAO for each. The companion builds it lazily with double-checked locking against the
 * application context, so every getInstance call in a process returns one shared instance.
 */
package com.norvano.family360.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norvano.family360.dataModels.MyLocation
import com.norvano.family360.dataModels.SpaceEntity
import com.norvano.family360.db.dao.CircleSpaceDao
import com.norvano.family360.db.dao.HistoryDao
import com.norvano.family360.db.dao.MyLocationDao

@Database(
    entities = [
        LocationHistory::class,
        MyLocation::class,
        SpaceEntity::class],
    version = 4,
    exportSchema = true)
/**
 * Registers the map converter for the whole database so any HashMap<String, Long> column can be
 * stored.
 */
@TypeConverters(MapTypeConverter::class)
abstract class LocationHistoryDatabase: RoomDatabase(){
    abstract val historyDao:HistoryDao
    abstract val locationDao: MyLocationDao
    abstract val circleSpaceDao: CircleSpaceDao

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees a fully built instance.
         */
        @Volatile
        private var instance: LocationHistoryDatabase? = null

        /** One database per process; AppModule provides the same instance. */
        @JvmStatic
        fun getInstance(context: Context): LocationHistoryDatabase =
            instance ?: synchronized(this) {
                // The second check stops two threads that both passed the outer check from each
                // building a database; the application context keeps the singleton from holding
                // the caller's context.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocationHistoryDatabase::class.java,
                    "location_history_database"
                ).build().also { instance = it }
            }
    }
}
