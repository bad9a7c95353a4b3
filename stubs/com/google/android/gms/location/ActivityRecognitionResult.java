// Stand-in for Google Play services' ActivityRecognitionResult (play-services-location): the
// activities the stand-in detector (ActivityRecognition.detect) sends to a registered PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Parcelable {
    static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";
    private final ArrayList<DetectedActivity> probable;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time, long elapsedRealtimeMillis) {
        if (probableActivities.isEmpty()) throw new IllegalArgumentException("Must have at least 1 detected activity");
        probable = new ArrayList<>(probableActivities);
    }

    public static boolean hasResult(Intent intent) { return intent != null && intent.hasExtra(EXTRA); }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) return null;
        intent.setExtrasClassLoader(ActivityRecognitionResult.class.getClassLoader());
        return intent.getParcelableExtra(EXTRA);
    }

    /** The list as detected (an ArrayList, as callers cast it). */
    public List<DetectedActivity> getProbableActivities() { return probable; }

    public DetectedActivity getMostProbableActivity() {
        DetectedActivity best = probable.get(0);
        for (DetectedActivity a : probable) if (a.getConfidence() > best.getConfidence()) best = a;
        return best;
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(probable);
    }

    public static final Creator<ActivityRecognitionResult> CREATOR = new Creator<ActivityRecognitionResult>() {
        @Override public ActivityRecognitionResult createFromParcel(Parcel in) {
            return new ActivityRecognitionResult(in.createTypedArrayList(DetectedActivity.CREATOR), 0, 0);
        }
        @Override public ActivityRecognitionResult[] newArray(int size) { return new ActivityRecognitionResult[size]; }
    };
}
