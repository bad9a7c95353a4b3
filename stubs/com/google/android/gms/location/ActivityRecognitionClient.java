// Stand-in for Google Play services' ActivityRecognitionClient (play-services-location): keeps the
// registrations that the stand-in detector (ActivityRecognition.detect) sends its results to.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {
    private final Context context;

    ActivityRecognitionClient(Context context) { this.context = context; }
    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        return task(ActivityRecognition.register(context, callbackIntent, null));
    }
    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent callbackIntent) {
        return task(ActivityRecognition.register(context, callbackIntent, request));
    }
    private static Task<Void> task(SecurityException failure) {
        return failure == null ? Tasks.forResult(null) : Tasks.forException(failure);
    }
}
