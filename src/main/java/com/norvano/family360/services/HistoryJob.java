/*
 * Reverse-geocodes one Location taken from the queued Intent into a single address line. It
 * reports the result through a ResultReceiver carried in the same Intent. onHandleWork reads the
 * location, receiver and UID extras and asks Geocoder for at most one result. It ends with one
 * call to deliverResultToReceiver: code 1 with the first address line, or code 0 with the na
 * string resource. enqueueWork is the entry point and always dispatches under JOB_ID.
 */
package com.norvano.family360.services;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.norvano.family360.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class HistoryJob extends JobIntentService {

    private static final String TAG = HistoryJob.class.getSimpleName();
    public static final int JOB_ID = 1;
    private ResultReceiver mReceiver;

    /**
     * Packs the location, uid and address under fixed keys, which a receiver must read back under
     * the same strings. mReceiver must already have been set by onHandleWork.
     */
    private void deliverResultToReceiver(int resultCode, Location message, String uid, String address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MODEL_LOCATION", message);
        bundle.putString("UID", uid);
        bundle.putString("ADDRESS", address);
        mReceiver.send(resultCode, bundle);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String errorMessage = "";
        // Stays null when the location extra is missing, which sends the flow straight to the
        // failure branch with a null location in the bundle.
        List<Address> addresses = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        Location mLocation = intent.getParcelableExtra("CURRENT_LOCATION_LOCATION_DATA_EXTRA");

        mReceiver = intent.getParcelableExtra("CURRENT_LOCATION_RECEIVER");

        String uid = intent.getStringExtra("UID");


        if (mLocation != null) {
            // Set before the lookup so that an IOException leaves it non-empty and the "no address
            // found" log below is skipped. It is cleared only when getFromLocation returns.
            errorMessage = "service not available";

            try {
                addresses = geocoder.getFromLocation(
                        mLocation.getLatitude(),
                        mLocation.getLongitude(),
                        1);
                errorMessage = "";

            } catch (IOException e) {
            }

            // Catch invalid latitude or longitude values.
            catch (IllegalArgumentException e) {
                errorMessage = "invalid lat long used";
                Log.e(TAG, "invalid lat long used. " + "Latitude = " + mLocation.getLatitude() +
                        ", Longitude = " +
                        mLocation.getLongitude(), e);
            }
        }

        // Handle case where no address was found.

        if (addresses == null || addresses.size() == 0) {
            if (errorMessage.isEmpty()) {
                Log.e(TAG, "no address found");
            }

            // Code 0 marks failure: the receiver gets the na string in place of an address, plus
            // the original (possibly null) location and the uid.
            deliverResultToReceiver(0, mLocation, uid, getString(R.string.na));

        } else {
            Address address = addresses.get(0);
            String addressFragments = address.getAddressLine(0);
            Log.i(TAG, "address found");
            deliverResultToReceiver(1, mLocation, uid, addressFragments);
        }
    }

    public static void enqueueWork(Context context, Intent work) {
        // Every enqueue of this class uses JOB_ID 1, since JobIntentService expects one fixed id
        // per service class.
        JobIntentService.enqueueWork(context, HistoryJob.class, JOB_ID, work);
    }
}
