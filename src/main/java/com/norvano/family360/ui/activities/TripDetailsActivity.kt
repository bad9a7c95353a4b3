/*
 * Shows one recorded trip on a map, using a ModelTimeLine passed in the intent. It pulls the route
 * out of the "path" query parameter of the trip's static map URL, draws it as a polyline with
 * start and end markers, and fits the camera to the route. onCreate must store the timeline object
 * before the map callback runs, because onMapReady reads it for the speeds and the URL. Start and
 * end addresses come from starting FetchAddressForHistoryIntentService twice with an
 * AddressReceiver, and the echoed "UID" extra tells which address field to fill. The time labels
 * come from splitting the trip's duration string.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.services.FetchAddressForHistoryIntentService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("DEPRECATION")
class TripDetailsActivity : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Replaced on every address request, so only the latest receiver is held here, though each
     * request carries its own instance.
     */
    private var mReceiver: AddressReceiver? = null
    private var timeLineObject: ModelTimeLine? = null
    private var toolbarTitle: TextView? = null
    private lateinit var mMap: GoogleMap
    /**
     * Filled in path order by parseAndAddCoordinates, so the first element becomes the start
     * marker and the last becomes the end marker.
     */
    private var pointList: ArrayList<Location>? = ArrayList()
    private var mapUrl: String? = null
    var line: Polyline? = null
    private var markers: ArrayList<Marker>? = null
    lateinit var speedBox:LinearLayout
    lateinit var  averageSpeed:TextView
    lateinit var maxSpeed:TextView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_details)
        markers = ArrayList()
        toolbarTitle = findViewById(R.id.toolbarTitle)
        speedBox = findViewById(R.id.speedBox)
        averageSpeed = findViewById(R.id.averageSpeed)
        maxSpeed = findViewById(R.id.maxSpeed)
        // The caller must supply the timeline under "timeLineObject", because onMapReady and
        // setupViews read it later.
        timeLineObject = intent.getSerializableExtra("timeLineObject") as ModelTimeLine
        toolbarTitle?.text = timeLineObject?.distance
        val mapFragment = this.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Nothing is drawn until onMapReady runs, because the map is loaded asynchronously.
        mapFragment.getMapAsync(this)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The "mapType" preference chooses the map type, and it falls back to a normal map when
        // unset.
        val mapTypeValue = Utils.getPrefs().getInt("mapType", GoogleMap.MAP_TYPE_NORMAL)
        mMap.mapType = mapTypeValue
        mMap.isTrafficEnabled = Utils.getBoolFromPrefs("traffic")
        mapUrl = timeLineObject?.staticMapUrl
        // Any other stored value, including none, selects the standard style.
        if(Utils.getStringFromPrefs("mapStyle")=="dark") {
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this, R.raw.dark_style)
            )
        }
        else {
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this, R.raw.standard_style)
            )
        }
        // Because the average-speed check is nested, average speed is only shown when maxSpeed is
        // also non-null.
        if (timeLineObject?.maxSpeed != null) {

            maxSpeed.text=timeLineObject?.maxSpeed
        if (timeLineObject?.averageSpeed != null) {
            averageSpeed.text = timeLineObject?.averageSpeed
        }
            }
        // Must run after mMap is assigned, because setUpPolylines draws on it.
        parseMapUrl(mapUrl)
        UserValidation.addLabelsAndPlaces(mMap, this)
    }

    /**
     * For example, path=a|b|c|d|e gives five entries, and only indices 2, 3 and 4 (c, d, e) are
     * parsed. Paths of three or fewer entries add nothing, and a null URL or a URL with no "path"
     * parameter draws nothing.
     */
    private fun parseMapUrl(mapUrl: String?) {
        if (mapUrl != null) {
            val uri = Uri.parse(mapUrl)
            val path = uri.getQueryParameter("path")
            var index = 0
            val entries = path?.split("|")
            if (entries != null) {
                for (entry in entries) {
                    // the first two path entries are skipped; short paths add no points
                    if (entries.size > 3 && index > 1) {
                        parseAndAddCoordinates(entry)
                    }
                    index++
                }
            }
            pointList?.takeIf { it.isNotEmpty() }?.let { setUpPolylines(it) }
        }
    }


    /**
     * For example, "12.5,77.6" adds a point at latitude 12.5 and longitude 77.6. Entries that do
     * not split into exactly two comma parts are skipped.
     */
    private fun parseAndAddCoordinates(it: String) {
        val latLon = it.split(",")
        if (latLon.size == 2) {
            val lat = latLon[0].toDouble()
            val lon = latLon[1].toDouble()
            val location = Location("")
            location.latitude = lat
            location.longitude = lon
            pointList?.add(location)
        }
    }



    private fun setUpPolylines(path: ArrayList<Location>) {
        // Dark gray at alpha 120 of 255, which is about 47% opaque. The line is 6 pixels wide and
        // uses straight, non-geodesic segments between points.
        val polyOptions = PolylineOptions().width(6f).color(Color.argb(120, 23, 23, 23)).geodesic(false)
        if (path.isNotEmpty()) {
            for (i in 0 until path.size) {
                val latitude = path[i].latitude
                val longitude = path[i].longitude
                val latLng = LatLng(
                    latitude,
                    longitude
                )
                polyOptions.add(latLng)
            }
        }

        line = mMap.addPolyline(polyOptions)
        // Every point is included, so the camera frames the whole route and not just its ends.
        val b = LatLngBounds.Builder()
        for (m in path) {
            // extend bounds of the map (LatLng) with each path point
            b.include(LatLng(m.latitude, m.longitude))
        }
        // The first path point gets the source marker, which is titled R.string.from.
        val startMarkerPos = LatLng(path.first().latitude, path.first().longitude)
        val startMarker = MarkerOptions().position(startMarkerPos)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    Utils.getIcon(
                        this@TripDetailsActivity, R.layout.source_marker_layout
                    )
                )
            )
            .title(getString(R.string.from))
        mMap.addMarker(startMarker)
        val endMarkerPos = LatLng(path.last().latitude, path.last().longitude)
        val endMarker = MarkerOptions().position(endMarkerPos)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    Utils.getIcon(
                        this@TripDetailsActivity, R.layout.destination_marker_layout
                    )
                )
            )
            .title(getString(R.string.to))
        mMap.addMarker(endMarker)
        val bounds = b.build()
        val width = this@TripDetailsActivity.resources.displayMetrics.widthPixels
        val height = this@TripDetailsActivity.resources.displayMetrics.heightPixels
        // For example, a 1080-pixel-wide screen gives 270 pixels of padding. The bounds are fitted
        // to the full screen size rather than the map view's size.
        val padding = (width * 0.25).toInt() // offset from edges of the map 25% of screen width
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        mMap.moveCamera(cu)
        setupViews(path.first(), path.last())
    }

    private fun setupViews(
        first: Location,
        last: Location
    ) {
        // Only latitude and longitude are copied into new Location objects, and these are sent to
        // the service.
        val startLoc = Location("")
        startLoc.longitude = first.longitude
        startLoc.latitude = first.latitude
        val endLoc = Location("")
        endLoc.longitude = last.longitude
        endLoc.latitude = last.latitude
        // The start request carries an empty UID and the end request carries Utils.getUid().
        // displayView tells the two results apart by that echoed value.
        getAddressForLocation(startLoc, "")
        getAddressForLocation(endLoc, Utils.getUid())
        val startTime: TextView = findViewById(R.id.timeI)
        val endTime: TextView = findViewById(R.id.timeII)
        // For example, "9:05 AM - 9:40 AM (35 min)" gives "9:05 AM" and "9:40 AM". Any other
        // number of parts leaves both labels unchanged.
        val fullTimeRange = timeLineObject?.duration?.split(" - ")
        if (fullTimeRange != null) {
            if (fullTimeRange.size == 2) {
                startTime.text = fullTimeRange[0]
                endTime.text = fullTimeRange[1].substringBefore(" (")
            }
        }
    }

    private fun getAddressForLocation(location: Location, uid: String) {
        // A null handler makes onReceiveResult run on the sending thread, which is why the view
        // update is posted with runOnUiThread.
        mReceiver = AddressReceiver(null)
        val mServiceIntent = Intent(this, FetchAddressForHistoryIntentService::class.java)
        mServiceIntent.putExtra("CURRENT_LOCATION_RECEIVER", mReceiver)
        mServiceIntent.putExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA", location)
        mServiceIntent.putExtra("UID", uid)
        this.startService(mServiceIntent)
    }

    inner class AddressReceiver(handler: Handler?) : ResultReceiver(handler) {
        /**
         * resultCode is not checked, and results without an "ADDRESS" string are dropped.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val addressOutput = resultData.getString("ADDRESS")
            val uid = resultData.getString("UID")
            if (addressOutput != null) {
                runOnUiThread {
                    displayView(addressOutput, uid)
                }
            }
        }
    }

    private fun displayView(address: String, uid: String?) {
        // Only an empty echoed UID fills the start field. Any other value, including null, fills
        // the end field.
        if (uid == "")
            findViewById<TextView>(R.id.addressI).text = address
        else
            findViewById<TextView>(R.id.addressII).text = address
    }

    /**
     * Formats in the device's default time zone, so for example 9:40 PM becomes "-9:40 PM".
     */
    private fun getTillCurrentTimeZone(tillTimeStamp: Long): String {
        val formatter: DateFormat = SimpleDateFormat("h:mm a")
        val value = Date(tillTimeStamp)
        return "-" + formatter.format(value)
    }
    /**
     * Gives, for example, "@ 9:05 AM" in the device's default time zone.
     */
    fun getTime(timestamp: Long): String {
        val formatter: DateFormat = SimpleDateFormat("h:mm a")
        val value = Date(timestamp)
        return "@ " + formatter.format(value)
    }
    /**
     * Labels a timeline point with a saved place name when it lies inside a cached geofence, and
     * otherwise with its currentAddress. A match also hides the add-place button.
     */
    private fun setUpPlaceMappedAddress(model: ModelTimeLine?, statusLabel: TextView, addPlace: TextView) {
        val geofenceList = Utils.loadCachePlaces()
        var myPlace = model?.currentAddress
        for (geofence in geofenceList) {
            val pickupLocation = Location("")
            pickupLocation.latitude = geofence.latitude
            pickupLocation.longitude = geofence.longitude
            val currentLocation = Location("")
            currentLocation.latitude = model?.latitude?.toDouble()!!
            currentLocation.longitude = model.longitude?.toDouble()!!
            // distanceTo returns metres, which are compared with geofence.radius. Later matching
            // geofences overwrite earlier ones, so the last match wins.
            val dist = currentLocation.distanceTo(pickupLocation)
            if (model?.currentAddress!= null) {
                if(dist<=geofence.radius) {
                    myPlace = geofence.placeName
                    addPlace.visibility=View.GONE
                }
            }
        }
        // Opens EditMyPlace at the point's coordinates, but only when both coordinate strings are
        // present.
        addPlace.setOnClickListener {
            if (model?.latitude != null && model.longitude != null) {
                val mIntent = Intent(this, EditMyPlace::class.java)
                mIntent.putExtra("latitude", model.latitude!!.toDoubleOrNull())
                mIntent.putExtra("longitude", model.longitude!!.toDoubleOrNull())
                startActivity(mIntent)
            }
        }
        statusLabel.text = myPlace
    }
}
