/*
 * Shows a map where the user pans to any point, reports how far that point is from the device, and
 * resolves its street address through a background service. Moving the camera clears the map and
 * shows a floating pin. When the camera settles, a marker and a circle are drawn at the centre,
 * and refreshViews measures the distance and starts an address lookup whose answer comes back
 * through AddressReceiver. A Places autocomplete overlay picks a point by search instead.
 * GpsService runs from onCreate until onStop, and again from onRestart.
 */
package com.norvano.family360.ui.activities

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.services.FetchAddressForHistoryIntentService
import com.norvano.family360.services.GpsService
import io.nlopez.smartlocation.SmartLocation

class AnywhereDistanceActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener {

    /**
     * Passed to startActivityForResult in setupAutocomplete and matched again in onActivityResult,
     * so both must use this same value.
     */
    private val AUTOCOMPLETE_REQUEST_CODE = 11
    private var destin: LatLng? = null
    private var mReceiver: AddressReceiver? = null
    private var myMarker: Marker? = null

    /**
     * Assigned only in onMapReady. The map-type button, camera callbacks, refreshViews and
     * onActivityResult all read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap : GoogleMap
    lateinit var sharedPreferences: SharedPreferences
    private var editor: SharedPreferences.Editor? = null

    /**
     * Reacts only to the "longitude" key and redraws distance and address for destin.
     */
    var listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == "longitude") {
            refreshViews(destin!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anywhere_distance)
        sharedPreferences = Utils.getPrefs()
        editor = sharedPreferences.edit()

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady, so no map work is done in onCreate.
        mapFragment.getMapAsync(this)

        // start GPS service
        startService(Intent(this, GpsService::class.java))

        findViewById<TextView>(R.id.address).setOnClickListener { setupAutocomplete() }
        findViewById<ImageButton>(R.id.map_type).setOnClickListener {
            // The button dereferences mMap, so a tap before the map is ready throws.
            UserValidation.showMapTypeSelectorDialog(this@AnywhereDistanceActivity, mMap)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // With neither fine nor coarse permission, this returns before the my-location layer,
        // camera listeners and user marker are set up, so panning never measures anything.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        mMap.isMyLocationEnabled = true
        mMap.isBuildingsEnabled = true
        mMap.isIndoorEnabled = true
        mMap.uiSettings.isAllGesturesEnabled = true
        mMap.uiSettings.isZoomControlsEnabled = true

        UserValidation.setupMap(mMap, this)

        // Zooms to 17 on the last known point. Nothing happens when lastLocation returns null.
        lastLocation()?.let { CameraUpdateFactory.newLatLngZoom(it, 17.toFloat()) }?.let { mMap.animateCamera(it) }

        mMap.setOnCameraMoveListener(this)
        mMap.setOnCameraIdleListener(this)

        // mark user's location
        myMarker = lastLocation()?.let { mMap.addMarker(MarkerOptions().position(it)) }
        // Uses the signed-in user's display name, or null when nobody is signed in.
        myMarker?.title = FirebaseAuth.getInstance().currentUser?.displayName
        myMarker?.showInfoWindow()
        // Both coordinates of the reference point come from lastLocation(), which is called again
        // for each fix. A fix less than 0.3 units away, in whatever unit Utils.distance returns,
        // leaves the views as they are. With no stored location every fix refreshes. Either way a
        // refresh needs destin to be set.
        mMap.setOnMyLocationChangeListener { location ->
            if (lastLocation() != null) {
                // check cur location distance with older one
                val oldLoc = lastLocation()
                val distance = Utils.distance(
                    oldLoc?.latitude!!, lastLocation()?.longitude!!,
                    location.latitude, location.longitude
                )

                // allowed distance to redraw map & location marker
                if (distance >= 0.3) {
                    destin?.let { refreshViews(it) }
                }
            } else {
                destin?.let { refreshViews(it) }
            }
        }
    }

    private fun lastLocation() : LatLng?{
        if (SmartLocation.with(this).location().getLastLocation() != null) {
            val lastLocation: Location? = SmartLocation.with(this).location().getLastLocation()
            return LatLng(lastLocation!!.latitude, lastLocation.longitude)
        } else  {
            val privatePrefs = getSharedPreferences("privatePrefs", MODE_PRIVATE)
            if(privatePrefs?.getString("latitude", "-1") != null) {
                val lat: Double = privatePrefs.getString("latitude", "-1")!!.toDouble()
                val lng: Double = privatePrefs.getString("longitude", "-1")!!.toDouble()
                val acc: Float = privatePrefs.getFloat("accuracy", 0f)
                val speed: Float = privatePrefs.getFloat("speed", 0f)
                // A real coordinate of exactly -1.0 is indistinguishable from "missing" and also
                // yields null.
                if(lat != -1.0 && lng != -1.0){
                    return LatLng(lat, lng)
                }
            }
        }
        return null;
    }

    /**
     * Wraps the destination in a Location and measures it in metres with distanceTo. For example,
     * 1500 uses getLargeDistance, while 1000 or less uses getDistance. Without a my-location fix
     * the text stays as it was, but the address lookup still starts.
     */
    private fun refreshViews(destination: LatLng) {
        destin = destination
        val location = Location("")
        location.longitude = destination.longitude
        location.latitude = destination.latitude
        if (mMap.myLocation != null) {
            val myDistance = findViewById<TextView>(R.id.distance)
            val distance = mMap.myLocation.distanceTo(location)
            if (distance > 1000) {
                myDistance.text = getString(
                    R.string.away_from_you,
                    Utils.getLargeDistance(distance)
                )
            } else {
                myDistance.text = getString(
                    R.string.away_from_you,
                    Utils.getDistance(distance)
                )
            }
        }
        // Runs on every refresh, so every camera stop triggers a new address request.
        getAddressForLocation(location, Utils.getUid())
    }

    /**
     * Hides the floating pin and drops an icon marker at the camera target. It then draws a circle
     * of radius 100 (metres in the Maps API) and refreshes for that point. onCameraMove clears all
     * of this on the next pan.
     */
    override fun onCameraIdle() {
        findViewById<ImageView>(R.id.imgLocationPinUp)?.visibility = View.GONE
        val marker = mMap.addMarker(MarkerOptions().position(mMap.cameraPosition?.target!!)
            .icon(BitmapDescriptorFactory.fromBitmap(
                    Utils.getIcon(
                        this@AnywhereDistanceActivity,
                        R.layout.place_marker_layout
                    )
                )
            )
        )

        val circleOptions = CircleOptions()
        marker?.let { circleOptions.center(it.position) }
        circleOptions.radius(100.0)
        // Alpha 80 of 255 makes both the stroke and the fill semi-transparent in the same colour.
        circleOptions.strokeColor(Color.argb(80, 153, 255, 204))
        circleOptions.fillColor(Color.argb(80, 153, 255, 204))
        mMap.addCircle(circleOptions)

        marker?.position?.let { refreshViews(it) }
    }

    override fun onCameraMove() {
        // clear removes every marker and circle, including the user's own marker from onMapReady,
        // so each idle redraws from scratch.
        mMap.clear()
        findViewById<ImageView>(R.id.imgLocationPinUp)?.visibility = View.VISIBLE
    }

    override fun onRestart() {
        super.onRestart()
        // start GPS service again after onStop stopped it
        startService(Intent(this, GpsService::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Only refreshes when destin holds a point.
        destin?.let { refreshViews(it) }
    }

    private fun getAddressForLocation(location: Location, uid: String?) {
        // A fresh receiver is made per request. With a null handler, onReceiveResult runs on the
        // sending thread, which is why the receiver hops to the UI thread.
        mReceiver = AddressReceiver(null)
        val intent = Intent(
            this,
            FetchAddressForHistoryIntentService::class.java
        )
        intent.putExtra("CURRENT_LOCATION_RECEIVER", mReceiver)
        intent.putExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA", location)
        intent.putExtra("UID", uid)
        startService(intent)
    }

    override fun onStop() {
        super.onStop()
        // Stopped whenever the activity leaves the foreground.
        stopService(Intent(this, GpsService::class.java))
    }

    private fun setAddress(addr: String) {
        findViewById<TextView>(R.id.address).text = addr
    }

    inner class AddressReceiver(handler: Handler?) :
        ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            // resultCode is ignored. A result without "ADDRESS" leaves the address text unchanged.
            val mAddressOutput = resultData.getString("ADDRESS")
            if (mAddressOutput != null) {
                runOnUiThread { setAddress(mAddressOutput) }
            }
        }
    }

    //handling the result of autocomplete
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val addressView = findViewById<TextView>(R.id.address)
        // Only autocomplete results are handled. A cancelled search matches neither branch and
        // changes nothing.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    val place: Place = Autocomplete.getPlaceFromIntent(
                        data!!
                    )
                    Log.i("Place", "Place: " + place.name.toString() + ", " + place.id)
                    addressView.text = place.name.toString()
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            place.latLng!!,
                            17F
                        )
                    )
                    // The camera animation above also fires onCameraMove and onCameraIdle, so the
                    // point is measured again at the new camera centre.
                    refreshViews(place.latLng!!)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val status:Status = Autocomplete.getStatusFromIntent(
                        data!!
                    )
                    status.statusMessage?.let { it1 -> Log.i("Place", it1) }
                    // On a Places error the field shows "NA" instead of an address.
                    addressView.text = "NA"
                }
            }
        }
    }
    private fun setupAutocomplete() {
        // Only these fields are filled on the returned Place. onActivityResult relies on NAME and
        // LAT_LNG from them.
        val fields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY, fields
        )
            .build(this)
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }
}
