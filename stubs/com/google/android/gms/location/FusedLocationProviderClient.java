// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location). The
// phone's fused provider is played by Android's LocationManager (which Robolectric drives: a test
// feeds a fix with shadowOf(locationManager).simulateLocation(location)): a request listens to every
// provider but "passive" (PRIORITY_NO_POWER: "passive" only), honours smallestDisplacement and
// numUpdates, and delivers each fix on the given looper (null: the main looper). The last location is
// the newest last-known fix of the enabled providers. Missing location permission fails the task.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<Object, Feed> FEEDS = new HashMap<>();
    private final Context context;

    FusedLocationProviderClient(Context context) { this.context = context.getApplicationContext(); }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastLocation(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            start(context, callback, request, looper,
                    l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l))));
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) { stop(callback); return Tasks.forResult(null); }

    static Location lastLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String p : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    static synchronized void start(Context context, Object key, LocationRequest request, Looper looper,
                                   android.location.LocationListener sink) {
        stop(key);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Feed feed = new Feed(lm, key, request, sink);
        FEEDS.put(key, feed);
        Looper on = looper != null ? looper : Looper.getMainLooper();
        try {
            for (String p : lm.getAllProviders()) {
                boolean passive = LocationManager.PASSIVE_PROVIDER.equals(p);
                if (passive == (request.getPriority() == LocationRequest.PRIORITY_NO_POWER)) {
                    lm.requestLocationUpdates(p, 0L, 0f, feed, on);
                }
            }
        } catch (SecurityException e) {
            stop(key);
            throw e;
        }
    }

    static synchronized void stop(Object key) {
        Feed feed = FEEDS.remove(key);
        if (feed != null) feed.lm.removeUpdates(feed);
    }

    private static final class Feed implements android.location.LocationListener {
        final LocationManager lm;
        final Object key;
        final LocationRequest request;
        final android.location.LocationListener sink;
        int left;
        Location last;

        Feed(LocationManager lm, Object key, LocationRequest request, android.location.LocationListener sink) {
            this.lm = lm;
            this.key = key;
            this.request = request;
            this.sink = sink;
            left = request.getNumUpdates();
        }

        @Override
        public void onLocationChanged(Location l) {
            if (left <= 0 || last != null && l.distanceTo(last) < request.getSmallestDisplacement()) return;
            last = l;
            if (--left == 0) stop(key);
            sink.onLocationChanged(l);
        }
    }
}
