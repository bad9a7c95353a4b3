package com.norvano.family360.other

import android.os.Looper
import android.text.format.DateFormat
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.dataModels.ModelHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun distancesAndSpeedsFollowTheChosenUnit() {
        // One degree of latitude is 60 nautical miles, about 69.09 statute miles.
        assertEquals(69.09, Utils.distance(10.0, 20.0, 11.0, 20.0), 0.01)
        assertEquals(0.0, Utils.distance(10.0, 20.0, 10.0, 20.0), 1e-3)

        Utils.setUnit("imperial")
        assertEquals("22 mph", Utils.getSpeed(10.0))
        assertEquals("328 ft", Utils.getDistance(100f))
        assertEquals("2.5 mi", Utils.getLargeDistance(4023.36f))

        Utils.setUnit("metric")
        assertEquals("36 kph", Utils.getSpeed(10.0))
        assertEquals(36, Utils.getSpeedWithoutUnit(10.0))
        assertEquals("100 m", Utils.getDistance(100f))
        assertEquals("2.5 km", Utils.getLargeDistance(2500f))
    }

    @Test
    fun timesReadTodayYesterdayOrTheDate() {
        val now = System.currentTimeMillis()
        val day = 24 * 60 * 60 * 1000L
        fun clock(millis: Long) = DateFormat.format("h:mm aa", millis).toString()

        assertEquals("Today at " + clock(now), Utils.setTime(now))
        assertEquals("Yesterday at " + clock(now - day), Utils.setTime(now - day))
        assertEquals("Date: " + DateFormat.format("dd/MM/yyyy h:mm aa", now - 10 * day), Utils.setTime(now - 10 * day))
        assertEquals("Yesterday", Utils.getDayFromTimeStamp(now - day))
    }

    @Test
    fun historyPointsAreStoredUnderShortKeys() {
        val point = ModelHistory("Main St", hashMapOf("timeStamp" to 5L), null, "12.0", "20.5", "10.25", 1.5f)
        assertEquals(
            mapOf("a" to "Main St", "t" to hashMapOf("timeStamp" to 5L), "c" to "12.0", "g" to "20.5", "l" to "10.25", "v" to 1.5f),
            Utils.shortenJson(point)
        )
        point.tillTimeStamp = 99L
        assertEquals(99L, Utils.shortenJson(point)["u"])
    }

    @Test
    fun circleCodeIsSixFreeCharacters() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        var code: String? = null
        Utils.generateCodeForCircle { code = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(code!!, code!!.matches(Regex("[A-HJ-NP-Z2-9]{6}")))
        val taken = FirebaseDatabase.getInstance().reference.child("circleMap/$code").get().result
        assertFalse(taken.exists())
    }
}
