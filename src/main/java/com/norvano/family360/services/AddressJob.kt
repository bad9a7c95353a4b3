package com.norvano.family360.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver

import androidx.core.app.JobIntentService

import com.google.gson.Gson
import com.norvano.family360.dataModels.ModelLocation

class AddressJob: JobIntentService() {

  private var mReceiver: ResultReceiver? = null

  companion object{
    const val JOB_ID = 12
    private val TAG = AddressJob::class.java.simpleName
    fun enqueueWork(context: Context?, work: Intent?){
      // Both arguments are forced non-null here, so a null context or intent throws before any
      // work is queued under JOB_ID 12.
      enqueueWork(context!!, AddressJob::class.java, JOB_ID, work!!)
    }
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
    // Only when the JSON is non-null is a result sent; mReceiver must have been set from the
    // intent first or the send throws.
    if (modelLocation != null) {
      bundle.putString("MODEL_LOCATION", modelLocation)
      bundle.putString("UID", uid)
      mReceiver!!.send(resultCode, bundle)
    }
  }

  override fun onHandleWork(intent: Intent) {
    val data = intent.getStringExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA")
    val gson = Gson()
    val location = gson.fromJson(data, ModelLocation::class.java)
    mReceiver = intent.getParcelableExtra("CURRENT_LOCATION_RECEIVER")
    // toString() turns a missing UID extra into the text "null" rather than a null value.
    val uid = intent.getStringExtra("UID").toString()

    // Result code 1 is always sent, as no lookup here can fail.
    deliverResultToReceiver(1, location, uid)


  }
}
