package com.norvano.family360.repository.apiClient

import android.location.Location
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** Which fixes become history points (through the database stand-in). */
@RunWith(RobolectricTestRunner::class)
class PresenterTest {
    private val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private val history get() = FirebaseDatabase.getInstance().reference.child("userLocationHistory/u1/dateHistory/$day").get().result

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    private fun save(latitude: Double, accuracy: Float, address: String) {
        val fix = Location("gps").apply { this.latitude = latitude; longitude = 20.0; this.accuracy = accuracy }
        Presenter::class.java.getDeclaredMethod("proceedWithHistorySaving", Location::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(Presenter, fix, "u1", address)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun inaccurateFixesAreDropped() {
        save(10.0, 101f, "Far St")
        assertEquals(0L, history.childrenCount)
    }

    @Test
    fun onlyAMoveBeyondTheThresholdStartsANewPoint() {
        save(10.0, 20f, "Main St")
        assertEquals(1L, history.childrenCount)
        assertEquals("Main St", (history.children.first().value as Map<*, *>)["a"])

        // About 33 m away: under the 50 m threshold, so the first point is only marked as still current.
        save(10.0003, 20f, "Main St")
        assertEquals(1L, history.childrenCount)
        assertEquals(true, (history.children.first().value as Map<*, *>).containsKey("u"))

        // About 1.1 km away: a second point, counted under dateHistoryCount.
        save(10.01, 20f, "Oak St")
        assertEquals(2L, history.childrenCount)
        val count = FirebaseDatabase.getInstance().reference.child("userLocationHistory/u1/dateHistoryCount/$day").get().result
        assertEquals(1L, count.childrenCount)
    }
}
