// Stand-in for Google Play services' LocationServices (play-services-location): the fused location
// provider (FusedLocationProviderClient and the old FusedLocationApi, both on Android's
// LocationManager) and the location settings check. SettingsApi answers SUCCESS when the providers a
// request needs are on (PRIORITY_HIGH_ACCURACY: gps; others: gps or network), SETTINGS_CHANGE_UNAVAILABLE
// when the device has no such provider, else RESOLUTION_REQUIRED whose resolution opens Play services' "turn on
// device location" dialog (LocationSettingsCheckerActivity).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class LocationServices {
    public static final Api<Void> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override public Location getLastLocation(GoogleApiClient client) {
            return FusedLocationProviderClient.lastLocation(client.getContext());
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            LocationListener listener) {
            try {
                FusedLocationProviderClient.start(client.getContext(), listener, request, Looper.myLooper(),
                        listener::onLocationChanged);
                return new PendingResult<>(Status.RESULT_SUCCESS);
            } catch (SecurityException e) {
                return new PendingResult<>(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage()));
            }
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            FusedLocationProviderClient.stop(listener);
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    public static final SettingsApi SettingsApi = (client, request) ->
            new PendingResult<>(new LocationSettingsResult(check(client.getContext(), request)));

    private LocationServices() { }
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    private static Status check(Context context, LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsNeeded = false;
        for (LocationRequest r : request.requests) {
            gpsNeeded |= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        String gps = LocationManager.GPS_PROVIDER, network = LocationManager.NETWORK_PROVIDER;
        if (lm.isProviderEnabled(gps) || !gpsNeeded && lm.isProviderEnabled(network)) return Status.RESULT_SUCCESS;
        List<String> all = lm.getAllProviders();
        if (!all.contains(gps) && (gpsNeeded || !all.contains(network))) {
            return new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "No location provider for this request");
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(context, LocationSettingsCheckerActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings);
    }
}
