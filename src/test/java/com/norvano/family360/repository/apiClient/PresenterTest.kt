package com.norvano.family360.repository.apiClient

import com.norvano.family360.services.Phone
import com.norvano.family360.services.Phone.fix
import com.norvano.family360.services.ShadowJobRunner
import com.norvano.family360.services.ShadowStreetGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Which fixes become history points: the background work's fixes, with HistoryJob's address,
 * reach Presenter's history decision.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowJobRunner::class, ShadowStreetGeocoder::class])
class PresenterTest {
    private lateinit var uid: String
    private val history get() = Phone.stops(uid)

    @Before
    fun setUp() {
        uid = Phone.signInWithLocation(10.0)
        Phone.runDelayed("NOTIFICATION")
    }

    @Test
    fun inaccurateFixesAreDropped() {
        fix(10.01, accuracy = 150f)
        assertEquals(0, history.size)
    }

    @Test
    fun onlyAMoveBeyondTheThresholdStartsANewPoint() {
        fix(10.001)
        assertEquals(listOf("10.0010 Street"), history.map { it["a"] })

        // About 33 m away: under the 50 m threshold, so the first point is only marked as still current.
        fix(10.0013)
        assertEquals(1, history.size)
        assertTrue(history[0].containsKey("u"))

        // About 1.1 km away: a second point, counted under dateHistoryCount.
        fix(10.011)
        assertEquals(listOf("10.0010 Street", "10.0110 Street"), history.map { it["a"] })
        assertEquals(1L, Phone.db("userLocationHistory/$uid/dateHistoryCount/${Phone.day}").childrenCount)
    }
}
