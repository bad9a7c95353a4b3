/*
 * Holds the user on a waiting screen after sign-in until a "longitude" value is stored and the
 * database reports a live connection, then saves the user's record under "UsersInfo" and moves on
 * to CreateOrJoinCircle. In parallel, setUpLocation either starts GpsService, asks for
 * fine-location permission (request code 1) or shows the system location-settings dialog
 * (REQUEST_CHECK_SETTINGS). The answers come back through onRequestPermissionsResult and
 * onActivityResult. onResume starts a 2-second polling runnable on the main looper and onPause
 * removes it, while onStop detaches the database listeners. A news node can also push a banner
 * onto the screen.
 */
package com.norvano.family360.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelNews
import com.norvano.family360.dataModels.ModelUser
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.services.GpsService

import java.util.Locale

class ReceivedUserInfo : AppCompatActivity() {
    private var mLocationManager: LocationManager? = null
    var progressBar: ProgressBar? = null
    var preferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var auth: FirebaseAuth? = null
    var user: FirebaseUser? = null

    /**
     * Bound to the main looper, so the polling task and everything it triggers run on the UI
     * thread; delay is in milliseconds and is used both for the first post and for each repeat.
     */
    var handler = Handler(Looper.getMainLooper())
    var delay = 2000
    /**
     * Holds the current polling task so onPause can remove exactly the callback that onResume
     * posted.
     */
    var runnable: Runnable? = null
    /**
     * Both listener references are kept only so cleanup can detach them from newsRef and
     * connectedRef.
     */
    var newsValueEventListener: ValueEventListener? = null
    var connectionListener: ValueEventListener? = null

    val newsRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("NewsReferenceI")
    /**
     * ".info/connected" is the Realtime Database's special path that reports true or false for
     * this client's connection to the server.
     */
    private val connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected")
    companion object {
        private val TAG: String = ReceivedUserInfo::class.java.simpleName
     // Passed to startResolutionForResult and matched again in onActivityResult to recognise the
     // settings dialog's answer.
     const val REQUEST_CHECK_SETTINGS = 78
    }
    /**
     * Only the presence of the "longitude" key in "privatePrefs" is checked; the value is never
     * parsed, and this activity only reads the key.
     */
    private fun checkIfLocationsReceivedOrNot():Boolean {
        val sharedPrefs = getSharedPreferences("privatePrefs", Context.MODE_PRIVATE)
        val longitude = sharedPrefs.getString("longitude", null)
        return longitude != null

    }


    /**
     * Asks the Settings API whether high-accuracy updates can be served and handles the answer
     * asynchronously. SUCCESS and SETTINGS_CHANGE_UNAVAILABLE are only logged. RESOLUTION_REQUIRED
     * opens the system dialog, whose outcome arrives in onActivityResult under
     * REQUEST_CHECK_SETTINGS.
     */
    private fun displayLocationSettingsRequest(context: Context) {
        val googleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API).build()
        googleApiClient.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        // Half of the 10000 ms interval, so the fastest rate is 5000 ms.
        locationRequest.fastestInterval = (10000 / 2).toLong()
           val builder =
            LocationSettingsRequest.
            Builder()
            .addLocationRequest(locationRequest)
             // Makes the dialog appear without the option to stop being asked.
             builder.setAlwaysShow(true)
             val result =
            LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient,
                builder.build()
            )
        result.setResultCallback { result ->
            googleApiClient.disconnect()
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> Log.i(
                    TAG,
                    "All location settings are satisfied."
                )
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Log.i(
                        TAG,
                        "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings "
                    )
                    // If the dialog cannot be launched, the failure is only logged and nothing
                    // retries.
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result
                        status.startResolutionForResult(
                            this,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.i(TAG, "PendingIntent unable to execute request.")
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.i(
                    TAG,
                    "Location settings are inadequate, and cannot be fixed here. Dialog " + "not created."
                )
            }
        }
    }

    /**
     * Gets the LocationManager on first use, then chooses one of three paths: request permission
     * if it is missing, show the settings dialog if both the GPS and network providers are off, or
     * otherwise start GpsService.
     */
    private fun setUpLocation() {

        //Checking if mLocationManager is equal to null and instantiating it if it so
        if (mLocationManager == null) {
            mLocationManager =
                applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        //checking if the user has granted location permission. Otherwise it will ask for permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this@ReceivedUserInfo,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //Checking if isProviderEnabled is given, if not it calls a dialog so that
                //the user go to the settings and enable GPS
                if (!mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !mLocationManager!!.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    )
                ) {
                    displayLocationSettingsRequest(this@ReceivedUserInfo)
                } else {
                    //if everything is all good, then the application start the services
                    startService(Intent(this@ReceivedUserInfo, GpsService::class.java))
                }
            } else {
                // Request code 1 is what onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(
                    this@ReceivedUserInfo,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
        } else {
            if (!mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !mLocationManager!!.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
            ) {
                displayLocationSettingsRequest(this@ReceivedUserInfo)

            } else {
                startService(Intent(this@ReceivedUserInfo, GpsService::class.java))

            }

        }
    }

    /**
     * An empty grantResults, as when the request is cancelled, counts as a denial: a toast is
     * shown and permission is requested again, so the prompt repeats until granted.
     * mLocationManager was set in setUpLocation before the request, which is why the !! calls
     * below hold. On a grant, the settings dialog is shown only when both providers are off.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //Checking if not any of the GPS or Network is enabled so that it can run the
                //dialog request in order to activate GPS
                if (!mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !mLocationManager!!.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    )
                ) {
                    displayLocationSettingsRequest(this@ReceivedUserInfo)

                } else {
                    startService(Intent(this@ReceivedUserInfo, GpsService::class.java))
                }

            } else {

                //The permission is denied, it will pop up a message saying the permission was denied. And it will
                //ask for the permission again
                Toast.makeText(
                    this@ReceivedUserInfo,
                    getString(R.string.permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
                ActivityCompat.requestPermissions(
                    this@ReceivedUserInfo,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
        }
    }

    /**
     * RESULT_OK (-1) for REQUEST_CHECK_SETTINGS starts GpsService. Any other result shows a toast
     * and re-opens the dialog if both providers are still off. Request code 0, from the
     * prompt_location_settings link, reruns setUpLocation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            0 -> setUpLocation()

            //if resultCode equals -1 and requestcode is 78, meaning that the user has activated the location, it will start
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    startService(Intent(this@ReceivedUserInfo, GpsService::class.java))

                }

                //if result is not ok, the app will re-ask for the permission request again in order to enable GPS
                else -> {
                    Toast.makeText(
                        this@ReceivedUserInfo,
                        getString(R.string.enable_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (!mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !mLocationManager!!.isProviderEnabled(
                            LocationManager.NETWORK_PROVIDER
                        )
                    ) {
                        displayLocationSettingsRequest(this@ReceivedUserInfo)

                    }

                }
            }
        }
    }

    /**
     * Shown when the connection flag reads false or the connection listener is cancelled.
     */
    private fun showSnackbar() {
        val snackbar = Snackbar.make(
            findViewById(R.id.receiving_layout),
            getString(R.string.unable_to_connect),
            Snackbar.LENGTH_LONG
        )
        snackbar.show()
    }


    /**
     * Marks the user through setAsUpdatedUser, then writes a ModelUser built from the Firebase
     * profile, with "uninit" in its last field. On success it waits 200 ms, hides the progress
     * bar, sets the "showIgnoreRequestAfterShowCase" flag, opens CreateOrJoinCircle and finishes,
     * so the user cannot return here. No failure listener is attached, so a failed write leaves
     * the screen unchanged.
     */
    private fun updateDatabase(user: FirebaseUser) {
           Log.e(TAG, "Updating user to database! " + user.uid)
        setAsUpdatedUser(user.uid)
        val databaseReference =
            FirebaseDatabase.getInstance().reference.child("UsersInfo")
                .child(user.uid)

        // ServerValue.TIMESTAMP is a placeholder map that the server replaces with its own
        // epoch-milliseconds time when the write lands.
        val mServerValue: Map<String, String> = ServerValue.TIMESTAMP
        val timeStampMap = HashMap<String, Any>()
        timeStampMap["timeStamp"] = mServerValue

        val modelUser =
            if (user.photoUrl != null) ModelUser(
                user.displayName,
                user.uid,
                timeStampMap,
                null,
                null,
                user.phoneNumber,
                user.email,
                null,
                null,
                "uninit"
            )
            else ModelUser(
                user.displayName,
                user.uid,
                timeStampMap,
                null,
                null,
                user.phoneNumber,
                user.email,
                null,
                null,
                "uninit"
            )
        // setValue replaces the whole UsersInfo/<uid> node rather than merging into it.
        databaseReference.setValue(modelUser)
            .addOnSuccessListener {
                Handler(Looper.getMainLooper()).postDelayed({
                    progressBar?.visibility = View.GONE
                    Utils.putValue("showIgnoreRequestAfterShowCase", true)
                    val intent = Intent(this@ReceivedUserInfo, CreateOrJoinCircle::class.java)
                    startActivity(intent)
                    finish()
                }, 200)
            }
    }

    /**
     * Runs its body only while the "isSetAsUpdatedUser94" preference is false. It writes "0" under
     * updatedUsersList94/<uid> and subscribes to an FCM topic named by the uid. The flag is set
     * only after the write succeeds, so a failed write lets a later call try again.
     */
    private fun setAsUpdatedUser(userId: String) {
        if (!Utils.getBoolFromPrefs("isSetAsUpdatedUser94")) {
            val updatedUsersReference =
                FirebaseDatabase.getInstance().reference.child("updatedUsersList94")
            updatedUsersReference.child(userId).setValue("0").addOnSuccessListener {
                Utils.putValue("isSetAsUpdatedUser94", true)
            }
            FirebaseMessaging.getInstance().subscribeToTopic(userId)
        }
    }

    /**
     * The listener stays attached until cleanup and fires on every connection change. Each true
     * reading with a signed-in user calls updateDatabase; a false reading or a cancellation shows
     * the snackbar.
     */
    private fun checkConnectionAndProceed() {
        connectionListener?.let { connectedRef.removeEventListener(it) }
        connectionListener = connectedRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.getValue(Boolean::class.java) == true) {
                    if (FirebaseAuth.getInstance().currentUser != null) {
                        val currentUser = FirebaseAuth.getInstance().currentUser
                        updateDatabase(currentUser!!)
                    }
                } else showSnackbar()
            }

            override fun onCancelled(error: DatabaseError) {
                showSnackbar()
            }

        })

    }

    /**
     * Sets the "setupShowCase" flag, caches the current user, starts location setup, marks the
     * user as new and subscribes to news. The prompt_location_settings text opens the system
     * location-source settings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_received_user_info)

        editor = Utils.getPrefs().edit()
        editor?.putBoolean("setupShowCase", true)?.apply()
        auth = FirebaseAuth.getInstance()
        user = auth?.currentUser

        progressBar = findViewById(R.id.progress_bar)

        setUpLocation()
        Utils.newUser(true)
        checkNews()
        findViewById<TextView>(R.id.prompt_location_settings).setOnClickListener {
            val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(callGPSSettingIntent, 0)
        }
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // networkCountryIso gives the ISO country code of the current network; lowercasing with
        // Locale.ROOT keeps the result independent of the device language.
        val countryCode = telephonyManager.networkCountryIso.lowercase(Locale.ROOT)

        if (countryCode != "rus" || countryCode != "ukr") {
                 user?.let { UserValidation.setTrialScreen(this, it.uid) }
        }

    }

    /**
     * super is not called, so back never leaves this screen; it only shows a toast.
     */
    override fun onBackPressed() {
        Toast.makeText(
            this@ReceivedUserInfo,
            getString(R.string.there_is_no_going_back),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Each run checks that a longitude is stored and a user is signed in, calls
     * checkConnectionAndProceed if so, then reposts itself. The first check therefore happens 2000
     * ms after resuming and repeats every 2000 ms.
     */
    override fun onResume() {
        val task = Runnable {
            if (checkIfLocationsReceivedOrNot() && FirebaseAuth.getInstance().currentUser != null) {
                checkConnectionAndProceed()
            }
            // Reposting through the runnable field, not a local reference, keeps the chain tied to
            // what onPause removes.
            runnable?.let { handler.postDelayed(it, delay.toLong()) } // run again after the delay
        }
        runnable = task
        handler.postDelayed(task, delay.toLong())
        super.onResume()
    }

    override fun onPause() {
        // Because each run posts the next one at its end, removing the pending post ends the loop.
        runnable?.let { handler.removeCallbacks(it) } // stop the polling runnable
        super.onPause()
    }


    /**
     * Listeners are detached on stop, not on pause, so they keep firing while the screen is only
     * partly hidden.
     */
    override fun onStop() {
        super.onStop()
        cleanup()
    }
    /**
     * The references are not cleared, so a second call just asks the database to remove listeners
     * that are already gone.
     */
    fun cleanup() {
        // Clean up data change listener
        newsValueEventListener?.let {
            newsRef.removeEventListener(it)
        }
        connectionListener?.let {
            connectedRef.removeEventListener(it)
        }

    }
    /**
     * Each time the NewsReferenceI node changes and exists, it is decoded as ModelNews and an
     * indefinite snackbar shows its message. A null message produces no snackbar. When a link is
     * present, a "More" action opens it in a Custom Tab with a share item.
     */
    private fun checkNews() {
        newsValueEventListener = newsRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val news = dataSnapshot.getValue(ModelNews::class.java)
                    news?.apply {
                        val snackbar = message?.let { Snackbar.make(findViewById(R.id.receiving_layout), it,Snackbar.LENGTH_INDEFINITE) }
                        snackbar?.setActionTextColor(Color.GREEN)
                        if (link != null) {
                            snackbar?.setAction("More") { view: View? ->
                                val builder = CustomTabsIntent.Builder()
                                builder.addDefaultShareMenuItem()
                                val customTabsIntent = builder.build()
                                customTabsIntent.launchUrl(
                                    this@ReceivedUserInfo,
                                    Uri.parse(link)
                                )
                            }
                        }
                        snackbar?.show()
                    }
                }
            }

            // Read errors are ignored and no banner is shown.
            override fun onCancelled(databaseError: DatabaseError) {}
        })

    }
}
