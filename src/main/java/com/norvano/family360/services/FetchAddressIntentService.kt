package com.norvano.family360.services

import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver

import com.google.gson.Gson
import com.norvano.family360.dataModels.ModelLocation

/**
 * Sends a location back through a ResultReceiver with its
 * address set to "Unknown Address". Runs on its own worker
 * thread as an IntentService.
 */
class FetchAddressIntentService : IntentService("Location Service") {

  private var mReceiver: ResultReceiver? = null

  companion object {
    private val TAG = FetchAddressIntentService::class.java.simpleName
  }

  /**
   * Delivers the location to the receiver.
   * @param resultCode The result code from this service
   *                   e.g. success (1) or failure (0)
   * @param location The location, sent as JSON
   * @param uid The user id sent along with the location
   */
  private fun deliverResultToReceiver(resultCode: Int, location: ModelLocation?, uid: String?) {
    val bundle = Bundle()
    val gson = Gson()
    val modelLocation = gson.toJson(location)
    if (modelLocation != null) {
      bundle.putString("MODEL_LOCATION", modelLocation)
      bundle.putString("UID", uid)
      // mReceiver must have come from the intent, otherwise the forced access throws.
      mReceiver!!.send(resultCode, bundle)
    }
  }

  override fun onHandleIntent(intent: Intent?) {
    if(intent != null) {
      val data = intent.getStringExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA")
      val gson = Gson()
      // A missing or empty extra makes fromJson return null, which throws on the next assignment.
      val location = gson.fromJson(data, ModelLocation::class.java)
      mReceiver = intent.getParcelableExtra("CURRENT_LOCATION_RECEIVER")
      // A missing UID extra becomes the text "null".
      val uid = intent.getStringExtra("UID").toString()

      // No address lookup is done; the address is always reported as unknown
      location.address = "Unknown Address"

      // Send the result to the receiver
      deliverResultToReceiver(1, location, uid)
    }
  }

}
