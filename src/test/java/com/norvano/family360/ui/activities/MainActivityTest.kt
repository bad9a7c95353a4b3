package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.ServerValue
import com.norvano.family360.R
import com.norvano.family360.idleUntil
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen as a new user reaches it after creating a circle that a second member joined. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var ann: String

    @Before fun newUserWithACircleOfTwo() {
        FirebaseAuth.getInstance().signInWithCredential(
            GoogleAuthProvider.getCredential("""{"sub":"1","email":"ann@example.com","name":"Ann Lee"}""", null))
        idle()
        ann = Utils.getUid()
        seedCircle("c1", "ABC234", "Lee family", member(ann, "Ann Lee", 10.0), member("bob", "Bob Lee", 10.02))
        // what CreateOrJoinCircle leaves behind before it opens the main screen
        Utils.saveSelectedCircleToPrefs("Lee family", "c1")
        Utils.newUser(true)
    }

    private fun member(uid: String, name: String, latitude: Double) = ModelLocation(
        uid, 20.0, latitude, name, updateTimeStamp = hashMapOf("updateTimeStamp" to System.currentTimeMillis()), battery = "80%")

    // the paths the create-circle code writes in one update, for each member
    private fun seedCircle(id: String, code: String, name: String, vararg members: ModelLocation) {
        val uids = ArrayList(members.map { it.uid!! })
        val group = ModelGroup(name, hashMapOf("timeStamp" to ServerValue.TIMESTAMP), uids, members[0].userName, code, true, id, uids[0], uids, members[0].userName)
        val map = HashMap<String, Any?>(mapOf("circleMap/$code" to id, "circleInfo/$id" to group))
        for (m in members) {
            map["groupsOwnedByUsers/${m.uid}/$id"] = group
            map["populateMemberListNavigation/$id/${m.uid}"] = m
        }
        Presenter.taskForUPDATERequest(References.baseRef(), map) { _, _ -> }
        idle()
    }

    private fun idle(times: Int = 5) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().get().also { idle(20) }

    private fun map(activity: MainActivity): GoogleMap {
        var map: GoogleMap? = null
        activity.findViewById<MapView>(R.id.circle_map).getMapAsync { map = it }
        idle()
        return map!!
    }

    private fun rows(activity: MainActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.circleMemberInfoRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.name_of_member) != null }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.name_of_member).text.toString()

    @Test fun showsTheCircleAndBothMembersAndFollowsTheSelectedOne() {
        val activity = start()
        // a new user first gets the circle's code to invite members
        assertEquals("ABC234", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id._randomCodeTextView).text)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("Lee family", activity.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
        val map = map(activity)
        assertEquals(setOf("Ann Lee", "Bob Lee"), map.markers.map { it.title }.toSet())
        assertEquals(listOf("Ann Lee", "Bob Lee"), rows(activity).map { name(it) })

        rows(activity).first { name(it) == "Bob Lee" }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(10.02, map.cameraPosition.target.latitude, 1e-6)
        assertEquals("Bob Lee", activity.findViewById<TextView>(R.id.status_label).text)

        // Bob's device reports a new place: his marker follows, live
        References.getUrl("populateMemberListNavigation/c1/bob/latitude").setValue(10.05)
        idle()
        assertEquals(10.05, map.markers.first { it.title == "Bob Lee" }.position.latitude, 1e-6)
    }

    @Test fun switchingToAnotherCircleShowsItsMembers() {
        seedCircle("c2", "XYZ789", "Work", member(ann, "Ann Lee", 10.0), member("carl", "Carl Roe", 11.0))
        Utils.newUser(false)
        val activity = start()
        activity.findViewById<View>(R.id.dropDownArrow).performClick()
        idle()
        val circles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.membersInCircleRv)
        circles.measure(0, 0); circles.layout(0, 0, 1000, 1000)
        val work = (0 until circles.childCount).map { circles.getChildAt(it) }
            .first { it.findViewById<TextView>(android.R.id.text1).text == "Work" }
        work.performClick()
        idle(20)
        assertEquals("Work", activity.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
        assertEquals(setOf("Ann Lee", "Carl Roe"), map(activity).markers.map { it.title }.toSet())
        assertEquals(listOf("Ann Lee", "Carl Roe"), rows(activity).map { name(it) })
        assertEquals("c2", References.getUrl("currentUsersCircle/$ann").get().result.value)
    }

    @Test fun afterSignInOnANewPhoneTheCircleChosenInTheCloudIsShown() {
        Utils.getPrefs().edit().clear().apply()
        References.getUrl("currentUsersCircle/$ann").setValue("c1")
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("rms", true).putExtra("isANewUser", false)   // as LoginActivity starts it
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(20) }
        assertEquals("Lee family", activity.findViewById<TextView>(R.id.mainActivityToolbarTitle).text)
        assertEquals(setOf("Ann Lee", "Bob Lee"), map(activity).markers.map { it.title }.toSet())
        assertEquals(setOf(ann, "bob"), Utils.loadMembersInCircle("c1").toSet())
    }

    @Test fun trafficChosenInTheMapDialogIsKeptAndSetOnTheMap() {
        Utils.newUser(false)
        val activity = start()
        activity.findViewById<View>(R.id.map_type).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertTrue(map(activity).isTrafficEnabled)
        assertTrue(map(start()).isTrafficEnabled)    // the next map opens with it
    }

    @Test fun aPlaceAddedOnAnotherPhoneShowsOnTheMapWhenTheMainScreenStartsAgain() {
        Utils.newUser(false)
        start()
        References.getUrl("geofences/c1/p1").setValue(ModelGeofence("p1", "School", 10.01, 20.0, 150.0, createdBy = "bob"))   // Bob saves a place
        idle()
        val map = map(start())
        assertEquals(listOf(10.01), map.circles.map { it.center.latitude })
        assertTrue(map.markers.any { it.title == "School" })
    }

    @Test fun everyBottomBarAndDrawerEntryOpensItsDestination() {
        Utils.newUser(false)
        val activity = start()
        val bar = activity.binding.bottomBar
        val drawer = activity.binding.navView.menu
        for ((menu, open) in listOf<Pair<android.view.Menu, (Int) -> Unit>>(
            bar.menu to { id -> bar.selectedItemId = id }, drawer to { id -> drawer.performIdentifierAction(id, 0) }))
            for (i in 0 until menu.size()) {
                val id = menu.getItem(i).itemId
                val destination = activity.navController.graph.findNode(id) as FragmentNavigator.Destination?
                assertNotNull(menu.getItem(i).title.toString(), destination)
                bar.selectedItemId = R.id.circleMap
                open(id)
                idle()
                assertEquals(id, activity.navController.currentDestination!!.id)
            }
    }

    @Test fun checkInTellsTheCircleWhereTheUserIs() {
        Utils.newUser(false)
        val activity = start()
        activity.findViewById<View>(R.id.checkinFab).performClick()
        idle()
        assertEquals(activity.getString(R.string.address_unknown), ShadowToast.getTextOfLatestToast())   // no fix yet

        Utils.putStringValue("latitude", "10.0"); Utils.putStringValue("longitude", "20.0")
        activity.findViewById<View>(R.id.checkinFab).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.checked_in) }   // the address comes from another thread
        val feed = References.getUrl(References.circleSpaces("bob")).get().result.children.map { it.getValue(ModelSpace::class.java)!! }
        assertEquals(listOf(2), feed.map { it.spaceType })
        assertTrue(feed[0].data!!.startsWith("Checked in at"))
    }
}
