package com.norvano.family360.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.SmsManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.firebase.messaging.FcmServer
import com.google.maps.api.DirectionsApiStandIn
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelEmergencyContact
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.idle
import com.norvano.family360.idleUntil
import com.norvano.family360.joinCircle
import com.norvano.family360.necessarySettings.IamSafeService
import com.norvano.family360.necessarySettings.WOMService
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.activities.EmergencyAlertCountdown
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.WOMGoogleMapsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import java.time.Duration

/** The phone's geocoder, which the Places autocomplete stand-in asks: it knows two places. */
@Implements(Geocoder::class)
class KnownPlaces {
    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }
    @Implementation fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(listOfNotNull(mapOf("Home" to LatLng(51.5007, -0.1246), "School" to LatLng(51.51, -0.11))[name]
            ?.let { Address(Locale.UK).apply { latitude = it.latitude; longitude = it.longitude } }))
    @Implementation fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = emptyList()
}

/** The Safety tab of the main screen: emergency contacts, the SOS alert and "watch over me". */
@RunWith(RobolectricTestRunner::class)
class SafetyFragmentTest {
    /** The phone's contacts provider: content://com.android.contacts/data/phones/<n> is a name and a number (Gran has none). */
    class PhoneContacts : ContentProvider() {
        private val people = listOf(arrayOf<Any>("Mum", "+44 7700 900001"), arrayOf<Any>("Dad", "+44 7700 900002"), arrayOf<Any>("Gran", ""))
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(projection).apply { addRow(people[uri.lastPathSegment!!.toInt()]) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bob: String

    /** Ann and Bob share circle c1; Ann opens the main screen and its Safety tab. */
    private fun annOnSafetyTab(): MainActivity {
        bob = signIn("Bob Ray", "bob@example.com"); joinCircle("c1")
        signIn("Ann Lee", "ann@example.com"); joinCircle("c1")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        main.binding.bottomBar.selectedItemId = R.id.safetyFragment
        idle()
        return main
    }

    private fun contactRows(main: MainActivity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.emergencyContactsRv)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun addContacts(main: MainActivity, people: IntRange = 0..1) {
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        for (n in people) {
            contactRows(main).first { it.findViewById<View>(R.id.addImage) != null }.performClick()
            val pick = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://com.android.contacts/data/phones/$n")))
            idle()
        }
    }

    private fun feed(uid: String) = References.getUrl(References.circleSpaces(uid)).get().result.children
        .map { it.getValue(ModelSpace::class.java)!! }

    @Test fun twoContactsPickedFromThePhoneAreSavedAndListed() {
        val main = annOnSafetyTab()
        addContacts(main)

        val saved = References.getUrl(References.getEmergencyContacts(Utils.getUid())).get().result
        assertEquals(setOf("Mum=+44 7700 900001", "Dad=+44 7700 900002"),
            saved.children.map { it.getValue(ModelEmergencyContact::class.java)!!.let { c -> "${c.name}=${c.contactNumber}" } }.toSet())
        val names = contactRows(main).mapNotNull { it.findViewById<TextView>(R.id.contactName)?.text?.toString() }
        assertEquals(setOf("Mum", "Dad"), names.toSet())
        assertEquals(3, contactRows(main).size)   // one free slot left
    }

    @Test fun sosCanBeCancelledThenGoesToTheCircleAndByTextToTheContactsWithANumber() {
        val main = annOnSafetyTab()
        addContacts(main, 1..2)
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        FcmServer.start(app.getString(R.string.fcm_send_url))
        fun countdown(): ActivityController<EmergencyAlertCountdown> {
            main.findViewById<View>(R.id.sendEmergencyAlert).performClick()
            return Robolectric.buildActivity(EmergencyAlertCountdown::class.java, shadowOf(main).nextStartedActivity).setup()
        }

        val first = countdown().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("7", first.findViewById<TextView>(R.id.countDownTextView).text)
        first.findViewById<View>(R.id.cancel_sos).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(first.isFinishing)
        assertEquals(emptyList<ModelSpace>(), feed(bob))

        val second = countdown().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        idleUntil { shadowOf(app).peekNextStartedService()?.action == "com.google.firebase.MESSAGING_EVENT" }
        assertTrue(second.isFinishing)
        val help = app.getString(R.string.default_help_message)
        assertEquals(listOf(9 to help), feed(bob).map { it.spaceType to it.data })
        assertEquals(help, shadowOf(app).nextStartedService.getStringExtra("body"))   // the push to the circle
        val sms = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("+447700900002", sms.destinationAddress)   // Dad; Gran has no number
        assertEquals(help, sms.text)
    }

    /** Types a place into the autocomplete screen that field opens; its answer goes back to the form. */
    private fun enterPlace(main: MainActivity, field: Int, text: String) {
        main.findViewById<View>(field).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val search = Robolectric.buildActivity(AutocompleteActivity::class.java, request.intent).setup().get()
        search.findViewById<EditText>(android.R.id.edit).setText(text)
        search.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        idle()
    }

    private fun wom(uid: String) = References.getUrl("watchOverMe/$uid").get().result

    /** The walker's device reports a fix (the location code publishes it with LocationService). */
    private fun annIsAt(ann: String, latitude: Double, longitude: Double) {
        LocationService(app).updateOtherPlaces(ModelLocation(ann, longitude, latitude, "Ann Lee",
            updateTimeStamp = hashMapOf("updateTimeStamp" to System.currentTimeMillis()), accuracy = 10f), ann)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    private fun routes(screen: Activity): GoogleMap {
        var map: GoogleMap? = null
        ((screen as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idleUntil { map?.polylines?.isNotEmpty() == true }
        return map!!
    }

    @Test @Config(shadows = [KnownPlaces::class])
    fun watchOverMeTripShowsTheRouteWarnsOffItAndEndsWhenReachedSafely() {
        val main = annOnSafetyTab()
        val ann = Utils.getUid()
        DirectionsApiStandIn.start(app.getString(R.string.directions_api_url))
        fun send() {
            main.findViewById<View>(R.id.send_watch_over_me_alert).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        // no destination: the circle is only told that Ann feels uneasy, no trip is recorded
        main.findViewById<View>(R.id.watchOverMe).performClick(); idle()
        send()
        assertEquals(listOf(9 to app.getString(R.string.i_am_feeling_a_bit_uneasy)), feed(bob).map { it.spaceType to it.data })
        assertFalse(wom(ann).exists())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        main.findViewById<View>(R.id.watchOverMe).performClick(); idle()
        enterPlace(main, R.id.editTextFromField, "Home")
        enterPlace(main, R.id.editTextToAddress, "School")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        send()
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == WOMService::class.java.name }
        Robolectric.buildService(WOMService::class.java, service).create().startCommand(0, 1)
        val trip = feed(bob).first { it.spaceType == 8 }
        assertTrue(trip.data!!.startsWith("I am going from Home to School"))
        assertEquals(setOf(trip.wildCardId), wom(ann).children.map { it.key }.toSet())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the form closes and opens Ann's trip
        val walker = Robolectric.buildActivity(WOMGoogleMapsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val map = routes(walker)
        assertEquals(2, map.polylines.size)   // the route and its alternative, from Home to School
        for (route in map.polylines) {
            assertEquals(51.5007, route.points.first().latitude, 1e-5); assertEquals(-0.11, route.points.last().longitude, 1e-5)
        }

        annIsAt(ann, 51.5007, -0.1246)
        assertEquals(View.GONE, walker.findViewById<View>(R.id.distanceAlert).visibility)
        annIsAt(ann, 51.505, -0.13)   // about 400 m west of either route
        assertEquals(View.VISIBLE, walker.findViewById<View>(R.id.distanceAlert).visibility)

        // Bob watches from his feed item, as the feed's "watch them on the map" opens it
        signIn("Bob Ray", "bob@example.com")
        val watcher = Robolectric.buildActivity(WOMGoogleMapsActivity::class.java, Intent(app, WOMGoogleMapsActivity::class.java)
            .putExtra("womID", trip.wildCardId).putExtra("tUid", trip.uid)).setup().get()
        assertEquals(2, routes(watcher).polylines.size)

        signIn("Ann Lee", "ann@example.com")
        walker.findViewById<View>(R.id.reachedSafely).performClick()
        idle()
        assertTrue(walker.isFinishing)
        assertFalse(wom(ann).exists())
        assertEquals(app.getString(R.string.session_ended_info),   // on Bob's screen too
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        val safe = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == IamSafeService::class.java.name }
        Robolectric.buildService(IamSafeService::class.java, safe).create().startCommand(0, 1)
        idle()
        assertEquals(app.getString(R.string.safely_reached_machine), feed(bob).last().data)
    }

    @Test fun leavingTheWatchOverMeFormAtOnceReturnsToSafety() {
        val main = annOnSafetyTab()
        main.findViewById<View>(R.id.watchOverMe).performClick(); idle()
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // the form's delayed steps find it gone
        assertNotNull(main.findViewById<View>(R.id.watchOverMe))
    }

    @Test fun iAmSafeWithNoCircleSelectedStopsItself() {
        signIn("Ann Lee", "ann@example.com")
        val service = Robolectric.buildService(IamSafeService::class.java).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
