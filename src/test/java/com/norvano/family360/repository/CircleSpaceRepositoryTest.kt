package com.norvano.family360.repository

import android.os.Looper
import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.norvano.family360.await
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.db.LocationHistoryDatabase
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CircleSpaceRepositoryTest {
    @Test fun refreshKeepsWhatItReadNewestFirstAndEmptiesTheCloudList() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signInWithCredential(
            GoogleAuthProvider.getCredential("""{"sub":"1","email":"ann@example.com","name":"Ann Lee"}""", null))
        val uid = Utils.getUid()
        val list = References.getUrl(References.circleSpaces(uid))
        for ((time, text) in listOf(1000L to "first", 3000L to "third", 2000L to "second", 2000L to "second again"))
            list.push().setValue(ModelSpace("Bob", null, text, hashMapOf("updateTimeStamp" to time), "bob", null, 2))
        val db = Room.inMemoryDatabaseBuilder(app, LocationHistoryDatabase::class.java).build()
        val repository = CircleSpaceRepositoryImpl(db.circleSpaceDao)

        repository.fetchFromRemote()

        val items = repository.circleSpaceItems().await { it.size == 3 }
        assertEquals(listOf("third", "second", "first"), items.map { it.data })   // one item per time
        assertEquals(listOf(uid), items.map { it.ownerUid }.distinct())
        var left = true
        list.get().addOnSuccessListener { left = it.exists() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(left)
    }
}
