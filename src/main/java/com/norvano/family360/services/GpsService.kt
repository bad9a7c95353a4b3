package com.norvano.family360.services

import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.config.LocationParams

/**
 * Follows the device's location while it runs. Each fix is kept as the last location (the
 * "privatePrefs" latitude/longitude/speed/accuracy and this device's database), published as the
 * member's location (users_location_info and the circles' member lists) and checked against the
 * places and speed limits. When the address is asked for, the fix is published with its address.
 */
open class GpsService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var locationService: LocationService

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setupLocation(askAddress = true, activity = "Unknown", duration = 0)
        return START_NOT_STICKY
    }

    /**
     * Starts the location updates. activity names what the user is doing (for the log); duration
     * is how many seconds the updates run, 0 for as long as the service runs.
     */
    protected fun setupLocation(askAddress: Boolean, activity: String, duration: Int) {
        Log.d(TAG, "Location updates while $activity, for ${duration}s")
        locationService = LocationService(this)
        val params = LocationParams.Builder().setAccuracy(Utils.optimizedTrackingAccuracy(this))
            .setDistance(2f).setInterval(8000).build()
        SmartLocation.with(this).location().continuous().config(params).start { saveLocation(it, askAddress) }
        if (duration > 0) handler.postDelayed({ SmartLocation.with(this).location().stop() }, duration * 1000L)
    }

    private fun saveLocation(location: Location, askAddress: Boolean) {
        getSharedPreferences("privatePrefs", MODE_PRIVATE).edit()
            .putString("latitude", location.latitude.toString()).putString("longitude", location.longitude.toString())
            .putFloat("speed", location.speed).putFloat("accuracy", location.accuracy).apply()
        locationService.checkMockLocation(location)
        val user = FirebaseAuth.getInstance().currentUser ?: return
        val battery = (getSystemService(BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val model = ModelLocation(user.uid, location.longitude, location.latitude, user.displayName, user.photoUrl?.toString(),
            hashMapOf("updateTimeStamp" to System.currentTimeMillis()), location.speed, location.accuracy, "$battery %",
            Utils.getDeviceManufacturer())
        Utils.updateMyDBLocation(this, model)
        if (askAddress) {
            Utils.getFullAddress(location, this) { address ->
                model.address = address ?: getString(R.string.na)
                locationService.updateOtherPlaces(model, user.uid)
            }
        } else {
            locationService.updateOtherPlaces(model, user.uid)
        }
        locationService.geoFencingSetup(location)
        locationService.checkOverSpeed(location)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        SmartLocation.with(this).location().stop()
        super.onDestroy()
    }

    companion object {
        private val TAG = GpsService::class.java.simpleName
    }
}
