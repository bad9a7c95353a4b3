package com.norvano.family360.db

import android.app.Application
import android.graphics.Bitmap
import androidx.room.Room
import com.norvano.family360.await
import com.norvano.family360.dataModels.SpaceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)   // the DAOs alone, without the app's start-up
class DaoTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun space(owner: String, time: Long, data: String) =
        SpaceEntity(owner, time, "m1", "Ann", null, data, null, 2)

    @Test fun circleSpaceItemsAreTheOwnersNewestFirst() = runBlocking<Unit> {
        val db = Room.inMemoryDatabaseBuilder(ctx, LocationHistoryDatabase::class.java).build()
        val dao = db.circleSpaceDao
        dao.insertAll(space("me", 100, "a"), space("me", 300, "c"), space("other", 400, "x"), space("me", 200, "b"))
        dao.insertAll(space("me", 200, "b again"))       // the same item fetched again replaces the row
        val items = dao.circleSpaceItems("me").await()
        assertEquals(listOf("c", "b again", "a"), items.map { it.data })
        dao.delete(items[0])
        assertEquals(listOf(200L, 100L), dao.circleSpaceItems("me").await { it.size == 2 }.map { it.updateTimeStamp })
    }

    @Test fun runsComeNewestFirstAndDeleteAllEmptiesThem() = runBlocking<Unit> {
        val db = Room.inMemoryDatabaseBuilder(ctx, RunningDatabase::class.java).build()
        val dao = db.getRunDao()
        val img = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        dao.insertRun(Run(img, timestamp = 1000, distanceInMeters = 1200))
        dao.insertRun(Run(img, timestamp = 3000, distanceInMeters = 5000))
        dao.insertRun(Run(img, timestamp = 2000, distanceInMeters = 800))
        val runs = dao.getAllRunsSortedByDate().await { it.size == 3 }
        assertEquals(listOf(5000, 800, 1200), runs.map { it.distanceInMeters })
        dao.deleteAllRuns()
        dao.getAllRunsSortedByDate().await { it.isEmpty() }
    }
}
