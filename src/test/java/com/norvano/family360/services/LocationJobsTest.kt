package com.norvano.family360.services

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.services.Phone.app
import com.norvano.family360.services.Phone.db
import com.norvano.family360.services.Phone.fix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowJobRunner::class, ShadowStreetGeocoder::class])
class LocationJobsTest {

    @Test
    fun theSignInFlowsGpsServiceKeepsAndPublishesTheLocation() {
        val uid = Phone.signInWithLocation(10.0)
        // what the waiting screen after sign-in waits for
        assertEquals("20.0", app.getSharedPreferences("privatePrefs", 0).getString("longitude", null))
        Phone.await { db("users_location_info/$uid/address").value == "10.0000 Street" }
        assertEquals(10.0, db("users_location_info/$uid").getValue(ModelLocation::class.java)!!.latitude, 1e-9)
    }

    @Test
    fun anUpdateAskedByAMemberPublishesTheLocationThenRestartsTheBackgroundWork() {
        val uid = Phone.signInWithLocation(10.0)
        WorkManager.getInstance(app).cancelUniqueWork("NOTIFICATION")   // the background work had stopped
        val update = Robolectric.buildService(FcmLocationUpdate::class.java, Intent(app, FcmLocationUpdate::class.java))
            .create().startCommand(0, 1)
        assertEquals(45, shadowOf(update.get()).lastForegroundNotificationId)
        fix(10.0027)
        Phone.await { db("users_location_info/$uid/address").value == "10.0027 Street" }

        Phone.idle(15)
        assertTrue(shadowOf(update.get()).isStoppedBySelf)
        update.destroy()
        val work = Phone.work("NOTIFICATION")!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(20_000L, WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.initialDelay)
    }

    @Test
    fun aScreenGetsTheAddressOfAPoint() {
        var address: String? = null
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) { address = resultData.getString("ADDRESS") }
        }
        val point = Location("").apply { latitude = 10.0054; longitude = 20.0 }
        Robolectric.buildService(FetchAddressForHistoryIntentService::class.java,
            Intent(app, FetchAddressForHistoryIntentService::class.java).putExtra("CURRENT_LOCATION_RECEIVER", receiver)
                .putExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA", point).putExtra("UID", "u1")).create().startCommand(0, 1)
        Phone.await { address != null }
        assertEquals("10.0054 Street", address)
    }
}
