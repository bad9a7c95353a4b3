/*
 * Shows one timeline entry on a map together with its address. onCreate reads the entry from the
 * launching intent, requests the map and starts a background address lookup whose result comes
 * back through a ResultReceiver. The address is then shown and checked against the cached places
 * of the selected circle, so a matching place name replaces it. onMapReady runs separately and
 * draws a marker, an accuracy circle and the circle's labels and places, so the address and the
 * map may finish in either order.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.services.FetchAddressForHistoryIntentService
import java.lang.reflect.Type

class PlaceDetailActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Read from the intent in onCreate; its currentAddress is overwritten once the geocoded
     * address arrives, and place matching then reads that value.
     */
    private var timeLineObject: ModelTimeLine? = null
    private lateinit var gMap: GoogleMap

    /**
     * Handed to the address service; each lookup replaces it with a new instance.
     */
    private var mReceiver: PlaceDetailActivity.AddressReceiver? = null
    private var toolbarTitle : TextView ?= null

    /**
     * Built with a null handler, so onReceiveResult runs on the thread the service sends from, and
     * the runOnUiThread hop is what lets the views be touched. Results without an ADDRESS string
     * are ignored.
     */
    inner class AddressReceiver(handler: Handler?) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val addr = resultData.getString("ADDRESS")
            if (addr != null) {
                this@PlaceDetailActivity.runOnUiThread { setAddress(addr) }
            }
        }

    }

    /**
     * Asynchronous: nothing is returned here, and the address comes back later through mReceiver
     * tagged with the given uid.
     */
    private fun getAddressForLocation(location: Location, uid: String) {
        mReceiver = AddressReceiver(null)
        val intent = Intent(this, FetchAddressForHistoryIntentService::class.java).apply {
            putExtra("CURRENT_LOCATION_RECEIVER", mReceiver)
            putExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA", location)
            putExtra("UID", uid)
        }
        startService(intent)
    }

    /**
     * The cache key ends with the currently selected circle, so each circle has its own place
     * list; an empty list is returned when nothing is cached.
     */
    private fun loadCachePlaces(): ArrayList<ModelGeofence> {
        var updatedGeoFenceList: ArrayList<ModelGeofence> = ArrayList()
        val gson = Gson()
        val json = Utils.getPrefs()
            .getString("placesCacheJson" + Utils.currentSelectedCircle(), null)
        if (json != null) {
            val type: Type = object : TypeToken<List<ModelGeofence?>?>() {}.getType()
            updatedGeoFenceList = gson.fromJson(json, type)
        }
        return updatedGeoFenceList
    }

    /**
     * The raw address is shown first and may be replaced right after by a matching place name.
     */
    private fun setAddress(addr: String) {
        val locationAddressTv: TextView = findViewById(R.id.address)
        locationAddressTv.text = addr
        if (timeLineObject != null) {
            timeLineObject!!.currentAddress = addr
        }
        setUpPlaceMappedAddress(timeLineObject, locationAddressTv, findViewById(R.id.add_my_place))
    }

    private fun setUpPlaceMappedAddress(
        timeLineObjectObject: ModelTimeLine?,
        timeline_address: TextView,
        add_my_place: TextView
    ) {
        val updatedGeoFenceList: ArrayList<ModelGeofence> = loadCachePlaces()
        var foundPlaceName = timeLineObjectObject?.currentAddress
        // Every cached place is checked, so when several contain the point the last one in the
        // list wins. Example: radius 150 and a point 90 m away is a match, so that placeName is
        // shown and the add button is hidden.
        for (it in updatedGeoFenceList) {
            val location1 = Location("")
            location1.latitude = it.latitude
            location1.longitude = it.longitude

            val location2 = Location("")
            location2.latitude = timeLineObjectObject?.latitude?.toDouble()!!
            location2.longitude = timeLineObjectObject.longitude?.toDouble()!!


            // distanceTo returns meters, the same unit as the geofence radius it is compared with.
            val distance = location2.distanceTo(location1)

            if (timeLineObjectObject.currentAddress != null && distance <= it.radius) {
                foundPlaceName = it.placeName
                // Visibility is only ever set to GONE here and is never restored.
                add_my_place.visibility = View.GONE
            }
        }
        add_my_place.setOnClickListener {
            if (timeLineObjectObject?.latitude != null && timeLineObjectObject.longitude != null) {
                val intent = Intent(this, EditMyPlace::class.java)
                intent.putExtra("latitude", timeLineObjectObject.latitude!!.toDoubleOrNull())
                intent.putExtra("longitude", timeLineObjectObject.longitude!!.toDoubleOrNull())
                startActivity(intent)
            }
        }
        // Falls back to the entry's current address when no place matched.
        timeline_address.text = foundPlaceName
    }

    /**
     * Only the time range is set right away; the address text is filled in later by the receiver.
     */
    private fun setupViews(timeline: ModelTimeLine?) {
        if (timeline != null) {
            val latLng: LatLng? = timeline.latitude?.let { lat ->
                timeline.longitude?.let { long ->
                    LatLng(lat.toDouble(), long.toDouble())
                }
            }
            if (latLng != null) {
                val location = Location("").apply {
                    latitude = latLng.latitude
                    longitude = latLng.longitude
                }
                getAddressForLocation(location, Utils.uid)
            }

            val detailsTV: TextView = findViewById(R.id.details_time)
            detailsTV.text = Utils.getTimeRange(timeline)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_detail)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        toolbarTitle = findViewById(R.id.toolbarTitle)

        // getMapAsync above delivers onMapReady on the main thread after onCreate returns, so the
        // entry is already set when the map uses it.
        timeLineObject = intent.getSerializableExtra("timeLineObject") as ModelTimeLine
        toolbarTitle?.text = getString(R.string.place_detail)
        setupViews(timeLineObject)

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

    }

    /**
     * The circle radius is the entry's accuracy in meters, and zoom 19 frames the point closely.
     * Labels and places are added even when the entry has no coordinates.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        if (timeLineObject?.longitude != null && timeLineObject?.latitude != null) {
            val markerPosition = LatLng(
                timeLineObject?.latitude?.toDouble()!!,
                timeLineObject?.longitude?.toDouble()!!
            )

            val marker: Marker? = gMap.addMarker(
                MarkerOptions().position(markerPosition).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        Utils.getIcon(
                            this,
                            R.layout.place_marker_layout
                        )
                    )
                )
            )

            // accuracy circle
            val circleOptions = CircleOptions()
                .center(markerPosition).radius(timeLineObject?.accuracy?.toDouble()!!) // In meters
                .strokeWidth(1f)
                .strokeColor(Color.argb(95, 153, 255, 204)).fillColor(
                    Color.argb(155, 153, 255, 204)
                )
            gMap.addCircle(circleOptions)

            if (marker != null) {
                gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 19f))
            }
        }

        UserValidation.addLabelsAndPlaces(gMap, this)
    }

}
