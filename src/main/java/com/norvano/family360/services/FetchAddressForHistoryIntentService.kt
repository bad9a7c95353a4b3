package com.norvano.family360.services

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log

import com.norvano.family360.R

import java.io.IOException
import java.util.Locale

/**
 * Looks up the address of a location with a Geocoder and
 * sends it back through a ResultReceiver. Runs on its own
 * worker thread as an IntentService.
 */
class FetchAddressForHistoryIntentService : IntentService("History Address") {

  private var mReceiver: ResultReceiver? = null


  companion object {
    private val TAG = FetchAddressIntentService::class.java.simpleName
  }
  /**
   * Delivers the result of geo coding to the receiver.
   * @param resultCode The result code from this service
   *                   e.g. success (1) or failure (0)
   * @param address The geo coded address based on the
   *                latitude and longitude of the
   *                location
   */
  private fun deliverResultToReceiver(resultCode: Int, location: Location?,
                                      uid: String?, address: String, savePlace: Boolean){
    // The location is put as a Parcelable, unlike the JSON string the other services send under
    // the same key.
    val bundle = Bundle()
    bundle.putParcelable("MODEL_LOCATION", location)
    bundle.putString("UID", uid)
    bundle.putString("ADDRESS", address)
    bundle.putBoolean("savePlace", savePlace)
    // The receiver is forced non-null, so an intent without a receiver extra throws here.
    mReceiver!!.send(resultCode, bundle)
  }

  override fun onHandleIntent(intent: Intent?) {
    var errorMessage = ""

    // Geocoder used to look up the address of the location
    val geocoder = Geocoder(this, Locale.getDefault())

    // Get the location passed to this service through an extra
    var locationData: Location? = null
    // An empty uid is kept when the intent is null, while a missing extra gives null.
    var uid:String? = ""
    var savePlace = false
    if(intent != null) {
      locationData = intent.getParcelableExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA")
      mReceiver = intent.getParcelableExtra("CURRENT_LOCATION_RECEIVER")
      uid = intent.getStringExtra("UID")
      savePlace = intent.getBooleanExtra("savePlace", false)
    }
    var addresses: List<Address>? = null
    try {
      // Without a location the lookup is skipped and addresses stay null, leading to the unknown
      // address result.
      if(locationData != null)
      addresses = geocoder.getFromLocation(
          locationData.latitude,
          locationData.longitude,
          1 // Get just a single address.
      )
    } catch (ioException: IOException) {
      // Catch network or other I/O problems
      errorMessage = "service not available"
      Log.e(TAG, errorMessage, ioException)
    } catch (illegalArgumentException: IllegalArgumentException) {
      errorMessage = "invalid lat long used"
      // The lookup only runs with a non-null location, so forcing it here holds whenever this
      // exception is thrown.
      Log.e(TAG, errorMessage + ". " +
          "Latitude = " + locationData!!.latitude +
          ", Longitude = " + locationData.longitude, illegalArgumentException)
    }

    // Handle case where no address was found.
    if (addresses == null || addresses.isEmpty()) {
      // An error was already logged for caught exceptions, so this only logs the plain case of no
      // match.
      if (errorMessage.isEmpty()) {
        Log.e(TAG, "no address found")
      }
      // Result code 0 still carries the location, uid and a readable fallback address to the
      // receiver.
      deliverResultToReceiver(0, locationData, uid,
          resources.getString(R.string.unknown_address), savePlace)
    } else {
      val address = addresses[0]
      Log.i(TAG, "address found")
      deliverResultToReceiver(1,
          locationData,
          uid,
          address.getAddressLine(0),
          savePlace)
    }
  }

}
