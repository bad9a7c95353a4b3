package com.norvano.family360.ui.places

import android.content.Intent
import android.location.Location
import androidx.room.Room
import com.norvano.family360.await
import com.norvano.family360.db.LocationHistoryDatabase
import com.norvano.family360.repository.CircleSpaceRepositoryImpl
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.signIn
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.EditMyPlace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditMyPlaceTest {

    @Test fun addAPlaceWithIconAndArrivalAlert() {
        val (ann, bob) = annAndBobInCircle()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditMyPlace::class.java)
            .putExtra("latitude", 51.5).putExtra("longitude", -0.12)
        val activity = Robolectric.buildActivity(EditMyPlace::class.java, intent).setup().get()
        settle()

        activity.findViewById<View>(R.id.saveButton).performClick()   // no name yet
        settle()
        assertEquals("Enter a name for the place", activity.findViewById<TextView>(R.id.errorMessage).text.toString())
        assertFalse(read("geofences/c1").exists())

        activity.findViewById<TextView>(R.id.name).text = "Home"
        activity.findViewById<View>(R.id.selectIcon).performClick()
        settle()
        val icons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.iconRecyclerView)
        icons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val bobRow = activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bob", bobRow.findViewById<TextView>(R.id.name_of_member).text.toString())
        bobRow.findViewById<SwitchCompat>(R.id.arrivalSwitch).performClick()
        activity.findViewById<View>(R.id.saveButton).performClick()
        settle()

        val place = read("geofences/c1").children.single()
        assertEquals(mapOf("placeName" to "Home", "latitude" to 51.5, "longitude" to -0.12, "radius" to 150L, "icon" to "home", "createdBy" to ann),
            (place.value as Map<*, *>).filterKeys { it in listOf("placeName", "latitude", "longitude", "radius", "icon", "createdBy") })
        assertEquals(setOf(bob), (read("GeofenceAlerts/${place.key}/$ann/arrival").value as Map<*, *>).keys)
        assertEquals(listOf("Home"), Utils.loadCachePlaces().map { it.placeName })   // what the map and the alerts read
        assertTrue(activity.isFinishing)
    }

    @Test fun bobsArrivalAtTheSavedPlaceReachesAnnsFeedAsSheChose() {
        val (_, bob) = annAndBobInCircle()
        val edit = Robolectric.buildActivity(EditMyPlace::class.java, Intent(RuntimeEnvironment.getApplication(), EditMyPlace::class.java)
            .putExtra("latitude", 51.5).putExtra("longitude", -0.12)).setup().get()
        settle()
        edit.findViewById<TextView>(R.id.name).text = "School"
        edit.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<SwitchCompat>(R.id.arrivalSwitch).performClick()   // arrivals only
        edit.findViewById<View>(R.id.saveButton).performClick()
        settle()

        signIn("Bob", "bob@example.com")   // Bob's phone reaches the school, then leaves
        val service = LocationService(RuntimeEnvironment.getApplication())
        for (latitude in listOf(51.5005, 51.52)) service.geoFencingSetup(Location("gps").apply { this.latitude = latitude; longitude = -0.12 })
        settle()
        signIn("Ann", "ann@example.com")
        val repository = CircleSpaceRepositoryImpl(Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocationHistoryDatabase::class.java)
            .allowMainThreadQueries().build().circleSpaceDao)
        repository.fetchFromRemote()
        assertEquals(listOf("Bob arrived at School"), repository.circleSpaceItems().await { it.isNotEmpty() }.map { it.data })
        assertEquals(bob, repository.circleSpaceItems().await().single().uid)
    }
}
