// Stand-in for Google Play services' ActivityRecognition (play-services-location). Registrations
// (activity updates, activity transitions, old ActivityRecognitionApi) need the ACTIVITY_RECOGNITION
// permission from Android 10 on; the update ones are kept in this process. The phone's detector is
// played by detect(context, activities...), e.g. from a test: it sends an ActivityRecognitionResult to
// every activity-update PendingIntent (a PendingIntent.getService one starts its service; Robolectric
// records the start). Transition registrations are sent nothing: the app's receiver reads updates only.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityRecognition {
    public static final Api<Void> API = new Api<>("ActivityRecognition.API");

    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi() {
        @Override
        public PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long interval, PendingIntent pi) {
            SecurityException e = register(client.getContext(), pi, null);
            return new PendingResult<>(e == null ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage()));
        }

        @Override
        public PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent pi) {
            removeUpdates(client.getContext(), pi);
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    /** One phone's state per application (a Robolectric test gets a fresh one). */
    private static final Map<Context, Registry> REGISTRIES = new WeakHashMap<>();

    private static final class Registry {
        final Set<PendingIntent> updates = new LinkedHashSet<>();
    }

    private static Registry of(Context context) {
        return REGISTRIES.computeIfAbsent(context.getApplicationContext(), c -> new Registry());
    }
    private ActivityRecognition() { }
    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }

    static synchronized SecurityException register(Context context, PendingIntent pi, ActivityTransitionRequest transitions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                != PackageManager.PERMISSION_GRANTED) {
                    return new SecurityException("Activity recognition permission (ACTIVITY_RECOGNITION) is not granted");
                }
        if (transitions == null) of(context).updates.add(pi);
        return null;
    }

    private static synchronized void removeUpdates(Context context, PendingIntent pi) {
        of(context).updates.remove(pi);
    }

    /** Plays the phone's activity detector: reports these activities (confidence 0-100) as detected now. */
    public static synchronized void detect(Context context, DetectedActivity... activities) {
        ActivityRecognitionResult result = new ActivityRecognitionResult(Arrays.asList(activities),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        Registry phone = of(context);
        for (PendingIntent pi : new ArrayList<>(phone.updates)) send(context, phone, pi, ActivityRecognitionResult.EXTRA, result);
    }

    private static void send(Context context, Registry phone, PendingIntent pi, String key, Parcelable value) {
        try {
            pi.send(context, 0, new Intent().putExtra(key, value));
        } catch (PendingIntent.CanceledException e) {
            phone.updates.remove(pi);
        }
    }
}
