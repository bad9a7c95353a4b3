/*
 * Shows one WOM session on a Google map: fixed start and destination markers, one or more route
 * lines, and a live marker that follows the tracked user. onCreate reads womID and tUid.
 * onMapReady loads the session record once to place the static markers, then either reuses a route
 * cache saved in preferences under womId or asks the Directions API for routes and caches them;
 * only after that does it subscribe to the user's location. Each location update moves the live
 * marker, compares it with the route points and the ETA, and toggles the distance alert. A
 * realtime-listener subscription and a 5-second handler loop, started in onStart and stopped in
 * onPause, onStop and onDestroy, keep requesting frequent updates from the tracked device.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.facebook.FacebookSdk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLatLng
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelWOM
import com.norvano.family360.dataModels.WOMRouteCache
import com.norvano.family360.other.Analytics
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.LatLngInterpolator
import com.norvano.family360.other.MarkerAnimation
import com.norvano.family360.other.PathJSONParser
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.services.SendFCM.FCMUtils
import kotlinx.android.synthetic.main.activity_womgoogle_maps.*
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Holds the map, the markers and every listener; the fields below are shared between the map
 * callbacks, the Firebase listeners, the Volley response and the handler loop.
 */
class WOMGoogleMapsActivity : AppCompatActivity(), OnMapReadyCallback {
    private var mMap: GoogleMap? = null
    var currentMarker: Marker? = null
    var start: LatLng? = null
    var destination: LatLng? = null
    var mapCircle: Circle? = null
    var sMarker: Marker? = null
    var dMarker: Marker? = null
    /**
     * Set in setupUI when tUid equals the signed-in uid; it switches the directions button to the
     * destination instead of the tracked user's last position.
     */
    var watchingOneself = false
    var alertDialog: AlertDialog? = null
    private var womId: String? = null
    private var tUid: String? = null
    /**
     * Window, in minutes after rttTrackingStartTime, during which the handler loop keeps pushing
     * messages; 5 gives 5 * 60 * 1000 = 300,000 ms.
     */
    private val trackingDurationInMinutes = 5
    /**
     * Once the realtime-listener entry is gone and more than 15 minutes have passed since
     * trackingStartTime, tracking is no longer restarted on its own but only through the resume
     * button.
     */
    private val TRACKING_THRESHOLD_IN_MINUTES = 15L
    /**
     * In metres, since checkIfETAExpired compares it with Location.distanceTo.
     */
    private val dDistanceThreshold = 400
    /**
     * Set once checkIfETAExpired shows the running-late alert, so checkUsersDistanceFromPolyline
     * stops hiding or showing the same alert view afterwards.
     */
    private var blockDistanceCheck = false
    /**
     * Latest value from the tracked user's location node, used by the directions button and the
     * handler loop; null until the first update.
     */
    var lastLocationUpdate: ModelLocation? = null
    private val TAG = WOMGoogleMapsActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_womgoogle_maps)
        // finish() only schedules closing, so setupUI and setupTrackStatus below still run with
        // whatever was read.
        womId = intent.extras?.getString("womID", null)
        tUid = intent.extras?.getString("tUid", null)
        if (womId == null) finish()
        if (tUid == null) finish()

        setupUI()
        Analytics().logEvent("wom_maps_activity_opened", Bundle())

        setupTrackStatus()
    }

    /**
     * Watches the realtime-listener entry for the signed-in user and tUid. While it exists the
     * screen stays normal; when it disappears, tracking restarts at once within 15 minutes of
     * trackingStartTime, and after that the layout is dimmed to 0.1 and the resume button restarts
     * it on tap. Example: the entry vanishes 20 minutes after the activity was created, 20 > 15,
     * so the button is shown.
     */
    private fun setupTrackStatus() {
        val tUid = intent.getStringExtra("tUid")
        val reference =
            if (tUid == null) null else References.getUrl(References.realtimeListeners(Utils.getUid(), tUid))
        // Kept in fields so cleanupListeners can detach this listener when the activity stops.
        this.realTimeListenersRef = reference
        this.realTimeListener = Presenter.taskForContinuousData(reference!!, Any::class.java) { data, error ->
            when (data) {
                null -> {
                    if (System.currentTimeMillis() - trackingStartTime > TimeUnit.MINUTES.toMillis(
                            TRACKING_THRESHOLD_IN_MINUTES
                        )
                    ) {
                        Log.e(TAG, "DIM THE SCREEN; DO NOT ATTEMPT TO START REALTIME TRACKING AGAIN")
                        constraintLayout.alpha = 0.1f
                        resumeTrackingB.visibility = View.VISIBLE
                        resumeTrackingB.setOnClickListener {
                            Log.e(TAG, "Restart realtime tracking")
                            startRealtimeTracking()
                            constraintLayout.alpha = 1f
                            resumeTrackingB.visibility = View.GONE
                        }
                    } else {
                        startRealtimeTracking()
                    }
                }
                else -> {
                    constraintLayout.alpha = 1f
                    resumeTrackingB.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Registers the realtime listener for tUid through Utils, stores the current time under
     * rttTrackingStartTime plus the uid so the handler loop can measure its 5-minute window, and
     * starts that loop. Called from onStart, from the track-status listener and from the resume
     * button.
     */
    private fun startRealtimeTracking() {
        intent.getStringExtra("tUid").let {
            Utils.setRealtimeListener(it)
            Log.e(TAG, "Realtime tracking started for $it")
            Utils.putLongValue("rttTrackingStartTime$it", System.currentTimeMillis())
            startHandler()
        }
    }

    /**
     * Counterpart of startRealtimeTracking, run from onPause, onStop and onDestroy; it removes the
     * registration through Utils and cancels the handler loop.
     */
    private fun stopRealtimeTracking() {
        intent.getStringExtra("tUid").let {
            Log.e(TAG, "Realtime tracking stopped for $it")
            Utils.removeRealtimeListener(it)
            stopHandler()
        }
    }

    /**
     * The static markers and everything chained after them (routes, live marker) need mMap, so
     * they start here rather than in onCreate.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        UserValidation.setupMap(googleMap, this)
        UserValidation.addLabelsAndPlaces(mMap, this)
        womId?.let {
            setupStaticMarkers(it)
            changeMapConfig.setOnClickListener {
                UserValidation.showMapTypeSelectorDialog(this, mMap)
            }
        } ?: return
    }

    /**
     * The map is requested first, so onMapReady may fire while the buttons below are still being
     * wired.
     */
    private fun setupUI() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
        // Zoom out fits all present markers; zoom in centres on the live marker at zoom 16 and
        // does nothing before the first location update.
        zoomOut.setOnClickListener {
            resetMapToFitMarkers()
        }
        zoomIn.setOnClickListener {
            moveToCurrentLocation(currentMarker?.position)
        }

        // Viewing one's own session: the call button gets a dial action to a fixed number, and
        // SOS, reached safely and link sharing are shown; reached safely also closes the screen.
        if (tUid == Utils.getUid()) {
            watchingOneself = true
            callUser.setImageResource(R.drawable.ic_round_add_ic_call_24)
            callUser.setOnClickListener {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:911")
                startActivity(dialIntent)
            }
            buttonsSet.visibility = View.VISIBLE
            sendSos.setOnClickListener {
                SafetyUtils.sendSOS(this)
            }
            reachedSafely.setOnClickListener {
                SafetyUtils.reachedSafely(this)
                finish()
            }
            shareWOMLink.visibility = View.VISIBLE
            shareWOMLink.setOnClickListener {
                setupWOMLinkShare()
            }
        } else {
            shareWOMLink.visibility = View.GONE
            buttonsSet.visibility = View.GONE
            // Filled in by the getContactNumber callback; until then the dial intent below gets a
            // tel: URI with no digits. The call button stays hidden until the lookup answers, and
            // becomes visible with a snackbar when no number exists.
            var number = ""
            callUser.visibility = View.GONE
            tUid?.let {
                Presenter.getContactNumber(it) {
                    callUser.visibility = View.VISIBLE
                    if (it == null) {
                        Snackbar.make(
                            cl,
                            getString(R.string.contact_number_not_available),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        number = it
                    }
                }
            }
            callUser.setOnClickListener {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:$number")
                startActivity(dialIntent)
            }
        }
        // Hidden at start; checkUsersDistanceFromPolyline and checkIfETAExpired make it visible
        // later.
        distanceAlert.visibility = View.GONE
        setupDirectionsButton()
    }

    /**
     * For one's own session the button opens directions to the destination; for someone else's it
     * opens directions to their last reported location.
     */
    private fun setupDirectionsButton() {
        navigateOnMap.visibility = View.VISIBLE
        navigateOnMap.setOnClickListener {
            if (watchingOneself) {
                destination?.let {
                    val latLng = LatLng(it.latitude, it.longitude)
                    SafetyUtils.openLinkInMaps(this, latLng)
                }
            } else {
                // The toast runs only when lastLocationUpdate is null, and the let below then does
                // nothing, so exactly one of the two happens.
                lastLocationUpdate ?: Toast.makeText(
                    this,
                    getString(R.string.unable_to_get_directions),
                    Toast.LENGTH_SHORT
                )
                    .show()
                lastLocationUpdate?.let {
                    val latLng = LatLng(it.latitude, it.longitude)
                    SafetyUtils.openLinkInMaps(this, latLng)
                }
            }
        }
    }

    /**
     * Shows the share_location alert first; only a positive answer generates the link
     * asynchronously and opens the share chooser with the link as the text.
     */
    private fun setupWOMLinkShare() {
        UserValidation.showAlert(this,
            getString(R.string.share_location),
            getString(R.string.please_note_that_any_person),
            getString(R.string.i_understand),
            true,
            action = {
                if (it) {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    womId ?: return@showAlert
                    SafetyUtils.generateWOMShareLink(womId!!) {
                        sharingIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Subject Here"
                        )
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, it)
                        startActivity(Intent.createChooser(sharingIntent, "Share via"))
                    }
                }
            })
    }

    /**
     * Reads the session record for tUid and womId twice: a continuous listener that reacts to the
     * record disappearing, and a one-time GET that places the static markers and starts the route
     * and live-marker chain.
     */
    private fun setupStaticMarkers(womId: String) {
        val uid = tUid ?: return
        womReference = References.getUrl(References.getWom(uid, womId))
        womListener = Presenter.taskForContinuousData(womReference!!, ModelWOM::class.java) m@
        { modelWOM, error ->
            when (modelWOM) {
                // A null record ends the session view: a non-cancelable alert is shown, the layout
                // is dimmed to 0.4 and the screen closes by itself after 6000 ms; confirming the
                // alert removes that pending runnable before finishing.
                null -> {
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        this.alertDialog?.hide()
                        finish()
                    }
                    alertDialog = UserValidation.showAlert(this,
                        getString(R.string.session_ended),
                        getString(R.string.session_ended_info),
                        isSafe = null,
                        addInfoButton = false,
                        remoteImageURL = null,
                        cancelable = false,
                        action = {
                            if (it) {
                                handler.removeCallbacks(runnable)
                                finish()
                            }
                        })
                    cl.alpha = 0.4f
                    handler.postDelayed(runnable, 6000)
                }
                else -> {
                    cl.alpha = 1f
                }
            }
        }
        Presenter.taskForGETRequest(womReference!!, ModelWOM::class.java) m@{ modelWOM, error ->
            modelWOM ?: return@m
            try {
                // Each end is parsed from its own JSON string inside its own try, so a bad b
                // leaves start null while destination can still be set, and the other way round.
                val startLatLng = Gson().fromJson(modelWOM.b, ModelLatLng::class.java)
                start = transformLatLng(startLatLng)
            } catch (e: Exception) {
                Log.e(TAG, "Unable to parse JSON")
            }
            try {
                val endLatLng = Gson().fromJson(modelWOM.a, ModelLatLng::class.java)
                destination = transformLatLng(endLatLng)
            } catch (e: Exception) {
                Log.e(TAG, "Unable to parse JSON")
            }

            // uploadEncodedPolyline stores this cache under womId; a missing or unparsable value
            // gives null, which later makes panMapToFitStaticMarkers fetch routes again.
            womRouteCache = try {
                Gson().fromJson(Utils.getStringValue(womId, null), WOMRouteCache::class.java)
            } catch (e: java.lang.Exception) {
                null
            }
            // The "t" entry of d is formatted by getTwoDigitTime and becomes the label text of the
            // start marker.
            val etaTimeStamp = modelWOM.d?.get("t") as Long
            val etaTime = Utils.getTwoDigitTime(etaTimeStamp)
            plotStaticMarkers(etaTime, this.start, destination)
            setupSliderUI(modelWOM)
        }
    }

    /**
     * Runs after plotStaticMarkers, so sMarker and dMarker already exist; addresses are resolved
     * from their positions, the destination one 500 ms later.
     */
    private fun setupSliderUI(modelWOM: ModelWOM) {
        sMarker?.position?.let {
            val location = it.toLocation()
            Utils.getFullAddress(location, this) {
                startAddress.text = it
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            dMarker?.position?.let {
                val location = it.toLocation()
                Utils.getFullAddress(location, this) {
                    toAddress.text = it
                }
            }
        }, 500)

        // The message and its caption appear only when c is neither null nor empty.
        if (modelWOM.c != null && modelWOM.c != "") {
            specialMessage.visibility = View.VISIBLE
            textView11.visibility = View.VISIBLE
            specialMessage.text = modelWOM.c
        } else {
            specialMessage.visibility = View.GONE
            textView11.visibility = View.GONE
        }
    }

    /**
     * Kept so cleanupListeners can detach the session-record listener.
     */
    private var womReference: DatabaseReference? = null
    private var womListener: ValueEventListener? = null
    var realTimeListener: ValueEventListener? = null
    var realTimeListenersRef: DatabaseReference? = null
    private var locationReference: DatabaseReference? = null
    private var locationListener: ValueEventListener? = null
    private var listenersDetached = false

    /**
     * onResume does not restart tracking, so after onPause it resumes only through onStart or the
     * track-status listener.
     */
    override fun onStart() {
        super.onStart()
        if (listenersDetached) {
            listenersDetached = false
            womListener?.let { womReference?.addValueEventListener(it) }
            realTimeListener?.let { realTimeListenersRef?.addValueEventListener(it) }
            locationListener?.let { locationReference?.addValueEventListener(it) }
        }
        startRealtimeTracking()
    }

    override fun onStop() {
        super.onStop()
        cleanupListeners()
        stopRealtimeTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRealtimeTracking()
        cleanupListeners()
    }

    /**
     * Detaches the listeners from the references they were added to; each removal is skipped when
     * its listener or reference is null.
     */
    private fun cleanupListeners() {
        womListener?.let {
            womReference?.removeEventListener(it)
        }
        realTimeListener?.let {
            realTimeListenersRef?.removeEventListener(it)
        }
        locationListener?.let {
            locationReference?.removeEventListener(it)
        }
        listenersDetached = true
    }

    /**
     * Builds marker options only for the ends that exist and keeps the added markers in sMarker
     * and dMarker, which later feed the address panel, the ETA label and resetMapToFitMarkers.
     * Fitting the camera comes last and continues the chain to routes and the live marker.
     */
    private fun plotStaticMarkers(
        startTimeString: String?,
        start: LatLng?,
        destination: LatLng?
    ) {
        val sM = start?.let {
            MarkerOptions()
                .position(it)
                .title(getString(R.string.start_location))
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        Utils.getIcon(this, R.layout.custom_place_marker_i, "Start\n@$startTimeString")
                    )
                )
        }
        val eM = destination?.let {
            MarkerOptions()
                .position(it)
                .title("Destination")
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        Utils.getIcon(
                            this,
                            R.layout.custom_place_marker_i,
                            getString(R.string.destination)
                        )
                    )
                )
        }
        sM?.let { sMarker = mMap?.addMarker(it) }
        eM?.let { dMarker = mMap?.addMarker(it) }
        panMapToFitStaticMarkers(start, destination)
    }

    /**
     * Fits the camera to the points plus a square around their centre made from CircleMapUtils.move
     * offsets of 500 each way, so the box always spans at least that square; 280 is the padding in
     * pixels. With no point the camera is left alone, because LatLngBounds.Builder.build throws
     * when no point was included.
     */
    private fun fitCameraAround(points: List<LatLng>) {
        if (points.isEmpty()) return
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        val center = builder.build().center
        val ne = CircleMapUtils.move(center, 500.0, 500.0)
        val sw = CircleMapUtils.move(center, -500.0, -500.0)
        sw?.let { builder.include(it) }
        ne?.let { builder.include(it) }
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 280)
        mMap?.animateCamera(cu)
    }

    /** Fits the camera to whichever ends exist (fitCameraAround), then starts the routes or the live marker. */
    private fun panMapToFitStaticMarkers(start: LatLng?, destination: LatLng?) {
        fitCameraAround(listOfNotNull(start, destination))
        // No cache and both ends known: routes are fetched and the live marker starts after they
        // arrive. No cache and a missing end: nothing to route, so the live marker starts at once.
        // With a cache, the saved routes are drawn directly.
        if (womRouteCache == null) {
            if (start != null && destination != null) setupPolyLines(start, destination)
            else setupDynamicMarker()
        } else {
            plotEncodedPolyline()
            setupDynamicMarker()
        }
    }

    /**
     * Builds a Directions API request from the two coordinates with alternatives enabled, so
     * several routes can come back, plus unit and key from Utils.
     */
    private fun setupPolyLines(start: LatLng, destination: LatLng) {
        val strMiddle = ","
        val strOrigin = "origin="
        val strDestination = "&destination="
        val sLat = start.latitude.toString()
        val sLng = start.longitude.toString()
        val dLat = destination.latitude.toString()
        val dLng = destination.longitude.toString()
        val strStartRoute = sLat + strMiddle + sLng
        val strEndRoute = dLat + strMiddle + dLng
        val url =
            getString(R.string.directions_api_url) + "?$strOrigin$strStartRoute$strDestination" +
                    "$strEndRoute&alternatives=true&units=${Utils.getUnit()}&key=${Utils.getApiKey()}"
        Log.e(TAG, url)
        callDirectionsApi(url)
    }

    private fun transformLatLng(modelLatLng: ModelLatLng) =
        LatLng(modelLatLng.l.toDouble(), modelLatLng.m.toDouble())

    /**
     * Fetches directions with Volley. PathJSONParser turns the routes into lists of points with
     * lat and lng entries; each route is encoded into a polyline string, and the first leg of the
     * first route gives the duration. Any parse error and any request error are logged; then
     * nothing is drawn and the live marker starts without routes.
     */
    private fun callDirectionsApi(url: String?) {
        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null, {
            try {
                println(it)
                val parser = PathJSONParser()
                val routes = parser.parse(it)
                val firstRoute = it.getJSONArray("routes")[0] as JSONObject
                val firstLeg = firstRoute.getJSONArray("legs")[0] as JSONObject
                val distance = firstLeg.getJSONObject("distance")
                val duration = firstLeg.getJSONObject("duration")
                distance.getString("text")
                // The "value" of duration is in seconds; it is passed on as a string and converted
                // in uploadEncodedPolyline.
                val durationInSeconds = duration.getString("value")
                val polyLines = mutableListOf<String>()
                if (routes.isNotEmpty()) {
                    Log.e(
                        "WOMGoogleMapsActivity", "The routes are " +
                                routes.size
                    )
                    val lineOptions = PolylineOptions()
                    for (path in routes) {
                        Log.e(TAG, "Processing route " + path.size)
                        val points: MutableList<LatLng> = mutableListOf()
                        var j = 0
                        while (j < path.size) {
                            val point = path[j]
                            val lat = point["lat"]!!.toDouble()
                            val lng = point["lng"]!!.toDouble()
                            val position = LatLng(lat, lng)
                            points.add(position)
                            j++
                        }
                        val encodedPolyline = PolyUtil.encode(points)
                        polyLines.add(encodedPolyline)
                    }
                    uploadEncodedPolyline(polyLines, durationInSeconds)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Unable to get directions " + e.localizedMessage)
                setupDynamicMarker()
            }
        }
        ) {
            Log.e(TAG, "Directions request failed " + it.localizedMessage)
            setupDynamicMarker()
        }
        // The queue is created from the application context obtained through FacebookSdk, not from
        // this activity.
        val requestQueue = Volley.newRequestQueue(FacebookSdk.getApplicationContext())
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Builds a WOMRouteCache whose etaTimeStamp is the current time in whole seconds plus the
     * duration, back in milliseconds: at 10,500 ms with a duration of "60", (10 + 60) * 1000 =
     * 70,000. It is saved under womId so a reopened screen skips the request, then the routes are
     * drawn and the live marker starts. A non-integer duration makes toInt throw.
     */
    private fun uploadEncodedPolyline(
        encodedPolylines: List<String>,
        durationInSeconds: String
    ) {
        System.out.println("The womId is $womId")
        val cache = WOMRouteCache(
            encodedPolylines,
            ((System.currentTimeMillis() / 1000) + durationInSeconds.toInt()) * 1000
        )
        womId?.let {
            Utils.putStringValue(it, Gson().toJson(cache))
        }
        womRouteCache = cache
        plotEncodedPolyline()
        setupDynamicMarker()
    }

    /**
     * Null until loaded in setupStaticMarkers or built by uploadEncodedPolyline; the polyline,
     * distance and ETA code all return early while it is null.
     */
    private var womRouteCache: WOMRouteCache? = null

    /**
     * Each non-null update moves the live marker; every update, null included, replaces
     * lastLocationUpdate.
     */
    private fun setupDynamicMarker() {
        Log.e(TAG, "Setup dynamic marker caled")
        val uid = tUid ?: return
        val reference = References.getUrl(References.usersLocationInfo(uid))
        locationReference = reference
        locationListener = Presenter.taskForContinuousData(
            reference,
            ModelLocation::class.java
        ) m@{ location, error ->
            location?.let { drawUsersDynamicMarker(it) }
            lastLocationUpdate = location
        }
    }

    /**
     * Set once when the activity object is created; setupTrackStatus measures its 15-minute
     * threshold from here.
     */
    val trackingStartTime = System.currentTimeMillis()

    /**
     * Draws each cached route at width 10 with a color picked by its position in the list, and
     * relabels the destination marker with the cached ETA. A route that fails to decode or draw is
     * logged and skipped while the others still draw.
     */
    private fun plotEncodedPolyline() {
        womRouteCache ?: return
        val mColors =
            listOf(
                Color.parseColor("#FF6834f7"),
                Color.parseColor("#996834f7"),
                Color.parseColor("#666834f7"),
                Color.parseColor("#336834f7")
            )
        var index = 0
        for (encodedPolyline in womRouteCache!!.routes) {
            try {
                val route = PolyUtil.decode(encodedPolyline)
                val options = PolylineOptions()
                options.addAll(route)
                options.width(10f)
                options.color(mColors[index]).geodesic(false)
                mMap?.addPolyline(options)
                updateDestinationETAMarker(womRouteCache!!.etaTimeStamp)
                if (index == womRouteCache!!.routes.size) index = womRouteCache!!.routes.size - 1
                index++
            } catch (e: java.lang.Exception) {
                println("Unable to plot encoded line " + e.localizedMessage)
                Log.e(TAG, e.localizedMessage ?: "")
            }
        }
    }

    /**
     * An ETA of 0 restores the plain destination label; any other value gives "End" with the time
     * from getTwoDigitTime.
     */
    private fun updateDestinationETAMarker(etaTimeStamp: Long) {
        if (etaTimeStamp == 0L) {
            dMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    Utils.getIcon(this, R.layout.custom_place_marker_i, getString(R.string.destination), 0)
                )
            )
            return
        }
        val eta = "End\n@${Utils.getTwoDigitTime(etaTimeStamp)}"
        dMarker?.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                Utils.getIcon(this, R.layout.custom_place_marker_i, eta, 0)
            )
        )
    }

    /**
     * Minimum distance in metres from the latest position to any route point, -1 meaning nothing
     * measured yet.
     */
    private var minimumDistance = -1

    /**
     * First update: creates the live marker, an accuracy circle with the reported accuracy as
     * radius, and fits the camera to all markers. Later updates animate the marker with spherical
     * interpolation, collapse the circle to radius 0 at the new centre and restore the radius 2000
     * ms later. The route-distance check runs before the marker moves, the ETA check after.
     */
    private fun drawUsersDynamicMarker(location: ModelLocation) {
        val latLng = LatLng(location.latitude!!, location.longitude!!)
        checkUsersDistanceFromPolyline(latLng)
        when (currentMarker) {
            null -> {
                currentMarker = mMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(location.userName)
                )
                // getTrackIcon returns a bitmap used at once and may later hand a replacement to
                // the callback, which swaps the icon again or clears it on null.
                currentMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(Utils.getTrackIcon(location, this, false) {
                    currentMarker?.setIcon(
                        if (it == null) null else BitmapDescriptorFactory
                            .fromBitmap(it)
                    )
                }))
                val circleOptions = CircleOptions()
                circleOptions.center(latLng)
                circleOptions.strokeColor(Color.argb(80, 153, 255, 204))
                circleOptions.fillColor(Color.argb(80, 153, 255, 204))
                circleOptions.radius(location.accuracy.toDouble())
                circleOptions.strokeWidth(1f)
                // This second fillColor call replaces the one above, so the fill uses this color
                // while the stroke keeps the first.
                circleOptions.fillColor(Color.argb(29, 122, 91, 254))
                mapCircle = mMap?.addCircle(circleOptions)
                resetMapToFitMarkers()
            }
            else -> {
                MarkerAnimation.animateMarkerToGB(currentMarker!!, latLng, LatLngInterpolator.Spherical())
                currentMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(Utils.getTrackIcon(location, this, false) {
                    currentMarker?.setIcon(
                        if (it == null) null else BitmapDescriptorFactory
                            .fromBitmap(it)
                    )
                }))
                mapCircle?.let { mCircle ->
                    mCircle.center = latLng
                    mapCircle?.radius = 0.0
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    mapCircle?.center = latLng
                    mapCircle?.radius = location.accuracy.toDouble()
                }, 2000)
            }
        }
        checkIfETAExpired()
    }

    /**
     * Shows the running-late alert when more than 10 whole minutes have passed since the cached
     * ETA and the live marker is more than 400 m from the destination; 11 minutes late and 650 m
     * away shows it, 9 minutes late shows nothing. Showing it sets blockDistanceCheck.
     */
    private fun checkIfETAExpired() {
        womRouteCache?.etaTimeStamp?.let {
            val diff = System.currentTimeMillis() - it
            if (diff > 0) {
                if (TimeUnit.MILLISECONDS.toMinutes(diff) > 10) {
                    destination?.let { dest ->
                        val current = currentMarker?.position?.toLocation() ?: return@let
                        if (dest.toLocation().distanceTo(current) > dDistanceThreshold) {
                            blockDistanceCheck = true
                            distanceAlert.visibility = View.VISIBLE
                            WOMAlertTv.text = getString(R.string.running_late)
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes every cached route into one point list and measures straight-line distance from the
     * new position to each point, so the result is the nearest route vertex, not the nearest spot
     * on a segment.
     */
    private fun checkUsersDistanceFromPolyline(latLng: LatLng) {
        Log.e(TAG, "Checking user distance from polyline")
        womRouteCache ?: return
        val allPoints = mutableListOf<LatLng>()
        for (line in womRouteCache!!.routes) {
            val route = PolyUtil.decode(line)
            allPoints.addAll(route)
        }
        var distance: Float
        minimumDistance = -1
        for (point in allPoints) {
            distance = point.toLocation().distanceTo(latLng.toLocation())
            // The first measurement is truncated and later ones are rounded: 250.7 m starts the
            // minimum at 250, and a later 199.6 m sets it to 200, which is not above 200, so the
            // alert is hidden.
            if (minimumDistance == -1) minimumDistance = distance.toInt()
            if (distance < minimumDistance) minimumDistance = distance.roundToInt()
        }
        Log.e(TAG, "The minimum distance is $minimumDistance")
        // Warn when the user is more than 200 m away from every point of the routes
        if (!blockDistanceCheck) {
            if (minimumDistance > 200) distanceAlert.visibility = View.VISIBLE
            else distanceAlert.visibility = View.GONE
        }
    }

    /** Fits the camera to whichever of destination, start and live marker exist (fitCameraAround). */
    private fun resetMapToFitMarkers() {
        fitCameraAround(listOfNotNull(dMarker, sMarker, currentMarker).map { it.position })
    }

    private fun moveToCurrentLocation(currentLocation: LatLng?) {
        currentLocation ?: return
        val cu = CameraUpdateFactory.newLatLngZoom(currentLocation, 16f)
        cu ?: return
        mMap?.moveCamera(cu)
    }

    /**
     * handler drives the loop in startHandler; runnable holds the current step so stopHandler can
     * cancel it.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null

    /**
     * Tracking stops here as well, so it also pauses while the screen is only partly covered.
     */
    override fun onPause() {
        super.onPause()
        stopRealtimeTracking()
    }

    /**
     * Re-evaluates the running-late alert on return, since it is otherwise checked only on
     * location updates.
     */
    override fun onResume() {
        super.onResume()
        checkIfETAExpired()
    }

    /**
     * Every 5000 ms: for a tracked user passing the getUidManufacturer check and still within
     * 300,000 ms of rttTrackingStartTime, a RealtimeTracking FCM message is sent when the last
     * update is more than 8000 ms old. Past that window the step calls stopHandler and sets
     * realTimeListenersI/<uid> to null. Each step also refreshes the live marker icon and posts
     * itself again.
     */
    private fun startHandler() {
        // Pending steps are cleared first, so repeated calls from onStart, the listener and the
        // resume button keep a single loop.
        handler.removeCallbacksAndMessages(null)
        runnable = Runnable {
            println("NSE callback for handler")
            lastLocationUpdate?.let { lastLocation ->
                lastLocation.uid?.let { uid ->
                    if (Utils.getUidManufacturer(uid) == "Apple") {
                        val startTimeStamp =
                            Utils.getLongValue("rttTrackingStartTime$uid", System.currentTimeMillis())
                        val currentTimeStamp = System.currentTimeMillis()
                        if (currentTimeStamp - startTimeStamp < trackingDurationInMinutes * 60 * 1000) {
                            // An update without a timestamp falls back to now, giving an age of 0,
                            // so nothing is sent.
                            val pushTimeStamp =
                                (lastLocation.updateTimeStamp?.get("updateTimeStamp") ?: System.currentTimeMillis()).toLong()
                            if (System.currentTimeMillis() - pushTimeStamp > 8000) {
                                println("NSE rtt pushing new message to start realtime tracking")
                                val message = JSONObject()
                                message.put("title", "RealtimeTracking")
                                lastLocation.uid?.let { FCMUtils().makeMessage(it, message, true, true) }
                            }
                        } else {
                            stopHandler()
                            val toBeDeleted =
                                lastLocation.uid?.let {
                                    FirebaseDatabase.getInstance().reference.child("realTimeListenersI").child(it)
                                }
                            Presenter.taskForSETRequest(toBeDeleted!!, null) { _, error -> }
                        }
                    }
                }
            }
            // The icon is rebuilt from the latest location on every step, even when no new update
            // has arrived.
            currentMarker?.setIcon(
                (BitmapDescriptorFactory.fromBitmap(
                    Utils.getTrackIcon(lastLocationUpdate!!, this, false) {
                        currentMarker?.setIcon(
                            if (it == null) null else BitmapDescriptorFactory
                                .fromBitmap(it)
                        )
                    }
                ))
            )

            runnable?.let { handler.postDelayed(it, 5000) }
        }
        runnable?.let { handler.postDelayed(it, 5000) }
    }

    /**
     * Cancels the stored runnable and any other message pending on this handler.
     */
    private fun stopHandler() {
        println("Removed callback")
        runnable?.let { handler.removeCallbacks(it) }
        handler.removeCallbacksAndMessages(null)
    }
}
