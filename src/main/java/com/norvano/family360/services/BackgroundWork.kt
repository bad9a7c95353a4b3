package com.norvano.family360.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.norvano.family360.ActivityRecognitionReceiver
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Constants
import com.norvano.family360.other.Extra
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.other.WorkProgressDisplay
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.repository.apiClient.Presenter
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.config.LocationParams
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class BackgroundWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

     private val context: Context = applicationContext
     private lateinit var mFuture: SettableFuture<Result>
     lateinit var locationService: LocationService
     private var lastLocation: Location? = null
     private var uid: String? = null
     val mReceiver = ActivityRecognitionReceiver()
     private var updatedDateOnce = false
     private var requiresForegroundService = false
     private var formattedDate: String? = null
     private var mHistoryReceiver: HistoryReceiver? = null
     private var mResultReceiver: AddressResultReceiver? = null


     @SuppressLint("RestrictedApi")
     override fun startWork(): ListenableFuture<Result> {
          // A fresh future is created on every run. It is returned at the end and completed later
          // on the main thread, or right away on the short paths.
          mFuture = SettableFuture.create()

          /* If the value of neverUpdateInBackground is true then prevent the
          background update and also prevent the rescheduling of BackgroundWork's job */
          val killService = Utils.getBoolFromPrefs("neverUpdateInBackground", false)
          // When background updates are switched off, the work succeeds without calling
          // reschedule(), so the periodic chain ends here.
          if (killService) {
               Log.e(TAG, "Kill the background update and prevent rescheduling")
               mFuture.set(Result.success())
          } else {

               /* Start the WorkProgress service on Android 8 and above */
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This starts the progress display while the work runs on Android 8 and above.
                    val i = Intent(context, WorkProgressDisplay::class.java)
                    context.startService(i)
               }

               // The input value is used as a delay in milliseconds before clean-up. With the
               // default of 9000, location updates run for about 9 seconds and then stop.
               val eventID = inputData.getLong("DBEventIDTag", 9000)

               locationService = LocationService(context)
               Log.d(TAG, "Inside work")
               uid = FirebaseAuth.getInstance().uid

               if (ContextCompat.checkSelfPermission(applicationContext,
                          Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // This avoids running a second location pipeline while GpsService is already
                    // delivering updates.
                    if (!isGPSServiceRunning()) {
                         completeJob()
                         // The delay lets the continuous updates started in completeJob() deliver
                         // fixes before they are stopped. The future is only set after clean-up
                         // and rescheduling succeed.
                         Handler(Looper.getMainLooper()).postDelayed({
                              try {
                                   cleanUp()
                                   reschedule()
                                   mFuture.set(Result.success())

                              } catch (e: Exception) {

                                   //reschedule even if the clean-up failed
                                   reschedule()

                              }
                         }, eventID)

                    } else {
                         //Since a GPS service is running avoid setting another service
                         mFuture.set(Result.success())

                    }
               }
          }
          return mFuture
     }

     /* The function to complete the update job, tasks like getting new location, updating
     server with the new location values, saving values to history.*/
     private fun completeJob() {

          // This runs before the free-user and trial checks, which follow directly.
          UserValidation.checkImportantSettings(context)

          if (Utils.disableFunctionalityForFreeUsers() ||
               UserValidation.trialEnded()) {

               /* The service is disabled or the free user's trial time is over */

               //Check for free trial alerts
               checkForTrialAlerts()

               Log.e(TAG, "Services disabled for the free user")
          } else {

               /* Start the rescheduler service when a foreground service is required */


               if (Utils.requiresForegroundService()) {
                    // The flag is read later by reschedule(). When the rescheduler service keeps
                    // running, the one-time work is not enqueued again.
                    requiresForegroundService = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                         context.startForegroundService(Intent(context,
                                 BackgroundWorkReschedulerService::class.java))
                    } else {
                         context.startService(Intent(context,
                                 BackgroundWorkReschedulerService::class.java))
                    }
               } else {
                    requiresForegroundService = false
               }


               // This is reached only for users whose functionality is enabled.
               locationSetup()
          }
     }


     private fun checkForTrialAlerts() {
          //in case a free user had selected the free trial earlier, check remaining Time
          val expiryTime = Utils.getLongValue("freeTrialCountdownStartTime")
          // A stored value of 10000 or less is treated as no trial countdown.
          if (expiryTime > 10000) {
               val millisInFuture = expiryTime - System.currentTimeMillis()
               // TimeUnit conversion truncates toward zero. For example, 36 hours left gives 1
               // day, and anything under 24 hours, or already past by less than a day, gives 0.
               val differenceDays = TimeUnit.DAYS.convert(millisInFuture, TimeUnit.MILLISECONDS).toInt()
               when (differenceDays) {
                    0 -> print("expires today")
                    14 -> print("14 days left")
                    7 -> print("7 days left")
               }

          }
     }
     /**
      * Starts continuous location updates when a provider is available, otherwise
      * uses the stored last location.
      */
     private fun locationSetup() {
          //result receivers for the history and the address jobs
          mHistoryReceiver = HistoryReceiver(null)
          // A null handler means the results are delivered on whatever thread the job sends them
          // from.
          mResultReceiver = AddressResultReceiver(null)


          // set up location request
          LocationGooglePlayServicesProvider().setCheckLocationSettings(true)
          val accuracy = Utils.optimizedTrackingAccuracy(context)
          // This reference point is used by isTimeToUpdate() and getFilteredLocation().
          lastLocation = lastLocation()

          // Updates are requested at most every 8000 ms, and only after a move of at least 2
          // metres.
          val configuration = LocationParams.Builder().setAccuracy(accuracy)
                  .setDistance(2f).setInterval(8000)
          // Both a provider and the system location setting are required. Otherwise the stored
          // location is reported as an offline update.
          if (SmartLocation.with(context).location().state().isAnyProviderAvailable &&
                  SmartLocation.with(context).location().state().locationServicesEnabled()
          ) {

               SmartLocation.with(context)
                       .location()
                       .continuous()
                       .config(configuration.build())
                       .start { location ->

                            //get the time of update
                            val updateTime = System.currentTimeMillis()
                            // The update time is saved before processing, so it is recorded even
                            // if the fix is later filtered out.
                            Extra.saveUpdateTime(context, updateTime, location)

                            processLocation(location)
                       }

          } else {
               //get a location from phone storage and save it
               val location: Location? = lastLocation()
               if (location != null) {
                    // A stored point has no live motion, so its speed is reported as zero.
                    location.speed = 0f
                    // A negative accuracy is replaced by 20 metres so that the accuracy thresholds
                    // further on still apply.
                    if (location.accuracy < 0.0)
                         location.accuracy = 20.0f


                    //get the time of update
                    val updateTime = System.currentTimeMillis()
                    Extra.saveUpdateTime(context, updateTime, location)

                    // The true flag stores the "GPS disabled" text as the address instead of the
                    // last resolved address.
                    uploadLocationOffline(location, true)

                    /* If enough distance or time has passed since the last update then
                    update the server with current values.*/


                    if (isTimeToUpdate(location)) {
                         // The true flag is passed on to the address job as ONLY_LAST_LOCATION.
                         updateCloudWithLocation(location, true)

                         Log.i(TAG, "Offline Location was updated on server")
                         //save the last update time
                         Utils.getPrefs().edit().putLong("lastLocationUpdateTime", System.currentTimeMillis()).apply()
                    }
               }


          }
     }

     /**
      * This returns true when the point moved more than the minimum distance from lastLocation, or
      * when enough time has passed since the last server update. Premium users get tighter
      * defaults of 15 m and 45 min, versus 20 m and 60 min.
      */
     private fun isTimeToUpdate(location: Location): Boolean {
          val currentTime = System.currentTimeMillis()

          val minDistance = if (Utils.premiumUser()) {
               Utils.getPrefs().getInt("minimumDistanceToUpdateLocationPremium", 15)
          } else {
               Utils.getPrefs().getInt("minimumDistanceToUpdateLocation", 20)
          }

          val minUpdateTime = if (Utils.premiumUser()) {
               Utils.getPrefs().getInt("minimumUpdateTimeInMinutesPremium", 45)
          } else {
               Utils.getPrefs().getInt("minimumUpdateTimeInMinutes", 60)
          }

          // With no saved time the default is 0, so the first update always passes the time check.
          val difference = currentTime - Utils.getPrefs().getLong("lastLocationUpdateTime", 0L)

          // distanceTo() measures in metres, and the minutes are converted to milliseconds. For
          // example, 45 min becomes 45*60*1000 = 2,700,000 ms.
          return location.distanceTo(lastLocation) > minDistance ||
                  difference > (minUpdateTime * 60 * 1000)
     }

     /* processLocation function gets the location information and
     checks if the server is needed to be updated, history saving is needed
     or not, is over speeding, is in a designation area or not . */

     private fun processLocation(loc: Location) {
          // This is reassigned because the filter may substitute lastLocation for an inaccurate
          // reading.
          var location = loc
          locationService.checkMockLocation(location)
          if (location.accuracy < 0.0)
               // The same 20 metre substitute is used as on the offline path.
               location.accuracy = 20.0f


          // Nothing is processed without a reference point, since both the filter and the distance
          // check need one.
          if (lastLocation != null) {

               // filter out inaccurate readings
               location = getFilteredLocation(location, lastLocation!!)

               //save the location to the local database
               uploadLocationOffline(location, false)

               if (isTimeToUpdate(location)) {

                    Log.i(TAG, "Location was updated on server")
                    updateCloudWithLocation(location, false)
                    updateLocationHistory(location)

                    //save the last location
                    saveLocToSharedPref(location)
                    // lastLocation only advances when the server is updated, so distance is
                    // measured from the last uploaded point.
                    lastLocation = location


                    //save the last update time
                    Utils.getPrefs().edit().putLong("lastLocationUpdateTime", System.currentTimeMillis()).apply()
               }

               //check the geofences
               locationService.geoFencingSetup(location)


               //check the speed, overspeed etc
               locationService.checkOverSpeed(location)

          }
     }

     /**
      * Enqueues the history job which resolves the address of the location
      * and saves it to the history.
      */
     private fun getAddressForLocation(location: Location?, uid: String) {

          if (location != null) {
               val intent = Intent(context, HistoryJob::class.java)
               // The receiver hands the resolved address back to HistoryReceiver, which saves the
               // history point.
               intent.putExtra("CURRENT_LOCATION_RECEIVER", mHistoryReceiver)
               intent.putExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA", location)
               intent.putExtra("UID", uid)
               HistoryJob.enqueueWork(context, intent)
          }
     }


     private fun lastLocation(): Location? {
          val sp = context.getSharedPreferences("privatePrefs", Context.MODE_PRIVATE)
          // The default of "-1" acts as a sentinel meaning that no coordinate has been saved yet.
          if (sp?.getString("latitude", "-1") != null) {
               val latitude = sp.getString("latitude", "-1")!!.toDouble()
               val longitude = sp.getString("longitude", "-1")!!.toDouble()
               val accuracy = sp.getFloat("accuracy", 0f)

               // Only when both coordinates were saved is a location rebuilt from storage. Its
               // provider is an empty name and its accuracy defaults to 0.
               if (latitude != -1.0 && longitude != -1.0) {
                    val location = Location("")
                    location.latitude = latitude
                    location.longitude = longitude
                    location.accuracy = accuracy
                    return location
               }
          }

          //fall back to the last location known to SmartLocation
          return SmartLocation.with(context).location()
                  .lastLocation
     }

     private fun reschedule() {

          // if a foreground service is required then there is no need to reschedule the task
          if (!requiresForegroundService) {

               Log.d("BackgroundWork", "Work got rescheduled!")
               val constraints = Constraints.Builder()
                       .setRequiredNetworkType(NetworkType.CONNECTED)
                       .build()

               val backgroundWork = OneTimeWorkRequest.Builder(BackgroundWork::class.java)
                       .setInitialDelay(Utils.getUpdateDuration().toLong(), TimeUnit.MINUTES)
                       .build()

               // REPLACE under a fixed unique name keeps at most one pending run. A newer schedule
               // overrides the older one.
               WorkManager.getInstance().beginUniqueWork("NOTIFICATION",
                       ExistingWorkPolicy.REPLACE, backgroundWork).enqueue()
          }

     }

     /**
      * A new reading replaces the last one if its accuracy is under 200 m. It also replaces it
      * after a jump of more than 3000 m with accuracy up to 550 m. For example, 300 m accuracy and
      * 1 km away keeps the old point, while 400 m accuracy and 5 km away takes the new one.
      */
     private fun getFilteredLocation(newLocation: Location, lastLocation: Location): Location {
          var loc = lastLocation

          if ((newLocation.accuracy < 200)
                  || (newLocation.distanceTo(lastLocation) > 3000 && newLocation.accuracy <= 550)) {
               loc = newLocation
          }
          return loc
     }

     override fun onStopped() {

     }
     private fun proceedWithHistorySaving(location: Location, uid: String, address: String?) {

          //update the user location database with address, it should work even when
          //offline
          val databaseReference = FirebaseDatabase.getInstance().reference.child("userLocationHistory")
                  .child(uid).child("dateHistory")
          // formattedDate is set in updateLocationHistory() before the history job is enqueued,
          // and this runs after that job replies.
          val current = databaseReference.child(formattedDate!!).push()

          //get the time for current location history push
          val currentTime: HashMap<String, Long> = HashMap()
          currentTime["timeStamp"] = System.currentTimeMillis()

          val pref = Utils.getPrefs()
          val editor = pref.edit()

          val prevAddress = pref.getString("previousAddress", null)
          val currentAccuracy = location.accuracy

          // Only readings more accurate than 101 m are written to the history.
          if (currentAccuracy < 101) {

               // With no previous address, as at the start of a day, the point is always pushed.
               if (prevAddress == null) {
                    val record = ModelHistory(null, currentTime, location.speed.toString(), location.accuracy.toString(), location.longitude.toString(),
                            location.latitude.toString(), location.speed)

                    val json = Utils.shortenJson(record)
                    current.setValue(json)


                    //save the last push node reference to the cache memory
                    editor.putString("previousPush", current.key).apply()
                    //save the last location address
                    editor.putString("previousAddress", address).apply()
                    editor.putString("previousLongitude", location.longitude.toString()).apply()
                    editor.putString("previousLatitude", location.latitude.toString()).apply()
               } else {


                    val previousLongitude = pref.getString("previousLongitude", null)
                    val previousLatitude = pref.getString("previousLatitude", null)

                    if (previousLongitude != null && previousLatitude != null) {
                         //calculate the distance between the current and the previous location
                         val longVal = previousLongitude.toDouble()
                         val latVal = previousLatitude.toDouble()
                         val distance = distance(
                                 location.latitude, location.longitude,
                                 latVal, longVal)

                         //see if the minimum threshold is passed
                         Utils.setMinimumDistanceThreshold(location)

                         // Both sides are compared in the units returned by distance(), which are
                         // miles.
                         if (distance > Constants.minimumDistanceBetweenTwopoints) {
                              val record = ModelHistory(null, currentTime, null, location.accuracy.toString(),
                                      location.longitude.toString(), location.latitude.toString(),
                                      location.speed)

                              val json = Utils.shortenJson(record)
                              current.setValue(json)


                              //save the last push node reference to the cache memory
                              editor.putString("previousPush", current.key).apply()
                              //save the last location address
                              editor.putString("previousAddress", address).apply()
                              editor.putString("previousLongitude", location.longitude.toString()).apply()
                              editor.putString("previousLatitude", location.latitude.toString()).apply()
                         } else {
                              // Update the last history location update time instead of creating a another
                              // history point
                              val updateTimeStamp: MutableMap<String, Any> = HashMap()
                              // Instead of adding a near-duplicate point, the last point's "u"
                              // field is moved forward to the latest time.
                              updateTimeStamp["u"] = System.currentTimeMillis()

                              val prevPush = pref.getString("previousPush", null)

                              if (prevPush != null) {
                                   //update the previous history push to reflect the latest update time
                                   val prevHistory: DatabaseReference = FirebaseDatabase.getInstance().reference
                                           .child("userLocationHistory").child(uid).child("dateHistory")
                                           .child(formattedDate!!).child(prevPush)

                                   // The update only touches the "u" child, so the rest of the
                                   // previous point is kept.
                                   prevHistory.updateChildren(updateTimeStamp)
                              }
                         }
                    }
               }
          }
     }
     /* Returns the distance in miles between two given locations.*/

     private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
          val theta = lon1 - lon2
          // This is the spherical law of cosines. The result is the cosine of the central angle
          // between the points.
          var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
          dist = acos(dist)
          dist = rad2deg(dist)
          // One degree of arc is 60 nautical miles, and 1.1515 converts that to statute miles. For
          // example, 1 degree gives about 69.09 miles.
          dist *= 60 * 1.1515
          return dist
     }

     /* Updates the date node of the history once per day and saves the location to the history.*/
     private fun updateLocationHistory(location: Location) {

          val uid = FirebaseAuth.getInstance().uid
          if (uid != null) {
               val calendar = Calendar.getInstance()
               val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
               // The first 10 characters of this pattern are the date alone, which keys the daily
               // nodes.
               formattedDate = sdf.format(calendar.time)
               formattedDate = formattedDate?.substring(0, 10)
               // The date node is written and the previous values are cleared only on the first
               // update of a new day.
               if (Utils.getStringValue("locationHistoryDate", "na") != formattedDate) {
                    //the current date has been updated so show the history of this
                    //date, this will be updated only one per day by this one instance

                    Utils.putStringValue("locationHistoryDate", formattedDate)
                    //update the date node
                    val databaseReference = FirebaseDatabase.getInstance().reference.child("userLocationHistory")
                            .child(uid).child("dates")
                    val dateRef = databaseReference.child(formattedDate!!)
                    dateRef.setValue(formattedDate)

                    //reset the previous values
                    val pref = Utils.getPrefs()
                    val editor = pref.edit()
                    // With previousAddress cleared, the first point of the new day is pushed
                    // without a distance check.
                    editor.putString("previousAddress", null).apply()
                    editor.putString("previousPush", null).apply()
                    editor.putString("PreviousPlaceId", null).apply()

                    //check if there are extra days saved in the history, remove them
                    Extra.checkAndDeleteExtraHistory(uid)
               }


               //resolve the address and save the history point
               getAddressForLocation(location, uid)
          }


     }

     private fun saveLocToSharedPref(location: Location) {
          //save location to SharedPreferences
          val sp = context.getSharedPreferences("privatePrefs", Context.MODE_PRIVATE)
          val editor = sp.edit()

          editor.putString("longitude", location.longitude.toString())
          editor.putString("latitude", location.latitude.toString())
          editor.putFloat("speed", location.speed)
          editor.putFloat("accuracy", location.accuracy)
          editor.apply()
     }

     private fun updateCloudWithLocation(geoLocation: Location, onlyLastLocation: Boolean) {

          // An auth state listener is called with the current state when it is added. Each call
          // here adds another listener.
          FirebaseAuth.getInstance().addAuthStateListener { it ->
               if (it.currentUser != null) {

                    val uid = it.currentUser!!.uid


                    val timestamp = HashMap<String, Long>()
                    timestamp["updateTimeStamp"] = System.currentTimeMillis()


                    // The photo URL is sent only when the profile has one.
                    val location: ModelLocation = if (it.currentUser!!.photoUrl != null) {

                         ModelLocation(uid, geoLocation.longitude, geoLocation.latitude,
                                 it.currentUser!!.displayName, it.currentUser!!.photoUrl.toString(),
                                 timestamp, geoLocation.speed, geoLocation.accuracy, getBatteryStat(), Utils.getDeviceManufacturer())

                    } else {

                         ModelLocation(uid, geoLocation.longitude, geoLocation.latitude,
                                 it.currentUser!!.displayName, null,
                                 timestamp, geoLocation.speed, geoLocation.accuracy, getBatteryStat(), Utils.getDeviceManufacturer())

                    }


                    // The model is serialised and finished by the address job, and its result
                    // comes back to AddressResultReceiver.
                    setAddressAsynchronously(location, uid, onlyLastLocation)


               }
          }

     }

     /**
      * Enqueues the address job for the provided location
      */
     private fun setAddressAsynchronously(location: ModelLocation?, uid: String, onlyLastLocation: Boolean) {

          if (location != null) {
               Log.e(TAG, "Address async")
               val locationJson: String? = Gson().toJson(location)

               if (locationJson != null) {
                    val intent = Intent(context, AddressJob::class.java)
                    intent.putExtra("CURRENT_LOCATION_RECEIVER", mResultReceiver)
                    intent.putExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA", locationJson)
                    intent.putExtra("UID", uid)
                    intent.putExtra("ONLY_LAST_LOCATION", onlyLastLocation)
                    AddressJob.enqueueWork(context, intent)

               }
          }
     }


     private fun uploadLocationOffline(geoLocation: Location, gpsDisabled: Boolean) {

          //update the local database with the current location
          val firebaseAuth = FirebaseAuth.getInstance()
          if (firebaseAuth.uid != null) {

               // currentUser is treated as present because firebaseAuth.uid was just checked.
               val uid = firebaseAuth.currentUser!!.uid

               val timestamp = HashMap<String, Long>()
               timestamp["updateTimeStamp"] = System.currentTimeMillis()


               val location: ModelLocation = if (firebaseAuth.currentUser!!.photoUrl != null) {
                    ModelLocation(uid, geoLocation.longitude, geoLocation.latitude,
                            firebaseAuth.currentUser!!.displayName, firebaseAuth.currentUser!!.photoUrl.toString(),
                            timestamp, geoLocation.speed, geoLocation.accuracy, getBatteryStat(), Utils.getDeviceManufacturer()).also {
                         if (gpsDisabled) {
                              it.address = context.getString(R.string.gps_locations_disabled_)

                         } else {
                              // The key uses the uid field set in startWork(), not the local uid
                              // above.
                              it.address = Utils.getPrefs().getString("lastAddress" + this.uid, context.getString(R.string.na))

                         }
                    }

               } else {
                    ModelLocation(uid, geoLocation.longitude, geoLocation.latitude,
                            firebaseAuth.currentUser!!.displayName, null,
                            timestamp, geoLocation.speed, geoLocation.accuracy, getBatteryStat(), Utils.getDeviceManufacturer()).also {
                         if (gpsDisabled) {
                              it.address = context.getString(R.string.gps_locations_disabled_)

                         } else {
                              it.address = Utils.getPrefs().getString("lastAddress" + this.uid, context.getString(R.string.na))

                         }
                    }

               }

               Log.i(TAG, "updating local db location")
               Utils.updateMyDBLocation(context, location)


          }
     }

     private fun getBatteryStat(): String {

          val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
          // Registering a null receiver for this sticky broadcast returns the last battery intent
          // without subscribing.
          val batteryStatus = context.registerReceiver(null, ifilter)

          // Are we charging / charged?
          val status: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
          val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                  status == BatteryManager.BATTERY_STATUS_FULL

          val batteryLevel: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
          val batteryScale: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
          // Integer division gives a whole percentage. For example, level 45 on scale 50 gives 90.
          val batteryStat = (batteryLevel!! * 100 / batteryScale!!)
          return "$batteryStat %"
     }

     inner class AddressResultReceiver(handler: Handler?) : ResultReceiver(handler) {

          override fun onReceiveResult(resultCode: Int, resultData: Bundle) {

               val userLocation = resultData.getString("MODEL_LOCATION")
               if (userLocation != null) {
                    val location = Gson().fromJson(userLocation, ModelLocation::class.java)
                    val uid = resultData.getString("UID")
                    locationService.updateOtherPlaces(location, uid)
               }
          }

     }

     inner class HistoryReceiver(handler: Handler?) : ResultReceiver(handler) {
          override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
               // HistoryReceiver needs a location and a uid before saving. A missing address is
               // passed on as null.
               val location: Location? = resultData.getParcelable("MODEL_LOCATION")
               val uid = resultData.getString("UID")
               val address = resultData.getString("ADDRESS")
               if (location != null && uid != null) {
                    Presenter.proceedWithHistorySaving(location, uid, address)
               }
          }
     }

     private fun cleanUp() {
          // This stops the continuous updates started in locationSetup(), so processLocation() is
          // not called after the work ends.
          SmartLocation.with(context).location().stop()
          // This calls the parent onStopped(), not the empty override in this class.
          super.onStopped()
     }

     private fun deg2rad(deg: Double): Double {
          return deg * Math.PI / 180.0
     }

     private fun rad2deg(rad: Double): Double {
          return rad * 180.0 / Math.PI
     }

     private fun isGPSServiceRunning(): Boolean {
          val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
          // Integer.MAX_VALUE asks for every running service so that GpsService cannot be missed.
          for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
               if (GpsService::class.java.name == service.service.className) {
                    Log.d(TAG, "The GPS Service is running, standby!")
                    return true
               }
          }
          return false
     }

     companion object {
          private val TAG = BackgroundWork::class.java.simpleName
     }

}
