package com.norvano.family360.services

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.firebase.messaging.FcmServer
import com.norvano.family360.ApplicationClass
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.idle
import com.norvano.family360.idleUntil
import com.norvano.family360.joinCircle
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.FullScreenActivity
import com.norvano.family360.ui.activities.GiveFreeAccess
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.launch
import com.norvano.family360.ui.activities.next
import com.norvano.family360.ui.fragments.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes between two members' phones: FCMUtils -> the FCM stand-in server -> the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private val app get() = Phone.app as Application

    /** The stand-in server; the auth listener the app's start registers (each sign-in takes its topics). */
    @Before fun setUp() {
        FcmServer.start(app.getString(R.string.fcm_send_url))
        ApplicationClass.setupBaseCode()
    }

    /** The next service the app started that [match]es (others are passed over). */
    private fun started(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        idleUntil { found = generateSequence { shadowOf(app).nextStartedService }.firstOrNull(match); found != null }
        return found!!
    }

    private fun push() = started { it.action == "com.google.firebase.MESSAGING_EVENT" }

    private fun circlePush() = started { it.getStringExtra("from") == "/topics/c1" }

    /** The push reaches the messaging service on the phone of the member signed in now. */
    private fun receive(push: Intent) = Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

    @Test fun annsMapAsksBobToCheckInAndShowsTheFixHisPhoneAnswers() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val bob = signIn("Bob Lee", "bob@example.com")
        joinCircle("c1", 10.0, 20.0)
        signIn("Ann Lee", "ann@example.com")
        joinCircle("c1")
        // Bob's phone last reported ten minutes ago
        References.getUrl("populateMemberListNavigation/c1/$bob/updateTimeStamp/updateTimeStamp")
            .setValue(System.currentTimeMillis() - 10 * 60 * 1000)
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        val request = push()
        assertEquals("/topics/$bob", request.getStringExtra("from"))

        signIn("Bob Lee", "bob@example.com")                                   // on Bob's phone
        receive(request)
        val update = started { it.component?.className == FcmLocationUpdate::class.java.name }
        Robolectric.buildService(FcmLocationUpdate::class.java, update).create().startCommand(0, 1)
        Phone.fix(10.05, 20.0)

        var map: GoogleMap? = null
        main.findViewById<MapView>(R.id.circle_map).getMapAsync { map = it }
        idleUntil { map?.markers?.firstOrNull { it.title == "Bob Lee" }?.position?.latitude == 10.05 }
    }

    @Test fun bobSpeedingReachesAnnFullScreenAndManageAlertsOpensTheSpeedLimits() {
        val bob = signIn("Bob Lee", "bob@example.com")
        joinCircle("c1")
        val ann = signIn("Ann Lee", "ann@example.com")
        joinCircle("c1")
        Utils.putValue("showFullScreenNotification", true)
        // the 30 mph limit Ann set on Bob (TabSpeedLimitFragment), as Bob's phone caches it
        References.getUrl("OverSpeedAlerts/$bob/$ann").setValue(ModelOverspeed("Bob Lee", null, 13.4, true, bob, ann))
        signIn("Bob Lee", "bob@example.com")                                   // his phone caches the limits
        LocationService(app).checkOverSpeed(Location("gps").apply { speed = 20f })
        val alert = push()

        signIn("Ann Lee", "ann@example.com")                                   // on Ann's phone
        receive(alert)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bob Lee", notification.extras.getString("android.title"))
        val screen = launch<FullScreenActivity>(shadowOf(notification.fullScreenIntent).savedIntent)
        screen.findViewById<View>(R.id.manage_alerts).performClick()
        val places = next(screen, MainActivity::class.java)
        assertEquals(R.id.placesListFragment, places.navController.currentDestination!!.id)
        assertEquals(1, places.findViewById<ViewPager>(R.id.viewPager).currentItem)   // the speed limit tab
        assertNotNull(notification.contentIntent)
    }

    @Test fun freeAccessGivenInGiveFreeAccessLiftsTheEndedTrialOnTheUsersPhone() {
        val bob = signIn("Bob Lee", "bob@example.com")
        joinCircle("c1")
        References.getUrl(References.getUsersTrialInfo(bob)).setValue(System.currentTimeMillis() - 1000)
        launch<MainActivity>(Intent(app, MainActivity::class.java))           // his phone takes the ended trial
        assertTrue(UserValidation.trialEnded())
        val ann = signIn("Ann Lee", "ann@example.com")
        joinCircle("c1")
        val admin = launch<GiveFreeAccess>(Intent(app, GiveFreeAccess::class.java))   // as AdminScreen opens it
        admin.binding.searchUid.setText(ann)
        admin.binding.searchUid.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { rows(admin.binding.listView).isNotEmpty() }
        val toggle = rows(admin.binding.listView).single { it.findViewById<TextView>(R.id.name).text == "Bob Lee" }.findViewById<SwitchCompat>(R.id.toggle)
        idle()                                                                 // his trial record, read once his row shows
        toggle.performClick()
        val grant = started { it.hasExtra("freeFraceGiven") }
        assertEquals("/topics/$bob", grant.getStringExtra("from"))

        signIn("Bob Lee", "bob@example.com")                                   // on Bob's phone
        receive(grant)
        assertFalse(UserValidation.trialEnded())
    }

    @Test fun membersWhoJoinAfterAnnsPhoneCachedTheCircleGetHerArrivalAndCheckIn() {
        val ann = signIn("Ann Lee", "ann@example.com")
        References.getUrl("geofences/c1/p1").setValue(ModelGeofence("p1", "School", 10.0, 20.0, 150.0, createdBy = ann))
        joinCircle("c1")                                                       // her phone caches the circle: [ann]
        val annsCache = Utils.loadMembersInCircle("c1").toSet()
        val bob = signIn("Bob Lee", "bob@example.com")
        joinCircle("c1")
        val cara = signIn("Cara Lee", "cara@example.com")
        joinCircle("c1")

        signIn("Ann Lee", "ann@example.com")                                   // on Ann's phone, her cache as it was
        Utils.getPrefs().edit().putStringSet("membersInCirclec1", annsCache).apply()
        LocationService(app).geoFencingSetup(Location("gps").apply { latitude = 10.0005; longitude = 20.0 })
        val arrival = circlePush()
        Utils.putStringValue("latitude", "10.0005"); Utils.putStringValue("longitude", "20.0")
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        val checkIns = List(2) { main.findViewById<View>(R.id.checkinFab).performClick(); circlePush() }
        assertEquals(listOf("11", "2", "2"), (listOf(arrival) + checkIns).map { it.getStringExtra("spaceType") })
        for (member in listOf(bob, cara)) assertEquals(listOf(2, 2, 11),
            References.getUrl(References.circleSpaces(member)).get().result.children.map { it.getValue(ModelSpace::class.java)!!.spaceType }.sorted())

        signIn("Bob Lee", "bob@example.com")                                   // the two check-ins back to back on Bob's phone
        checkIns.forEach { receive(it) }
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
