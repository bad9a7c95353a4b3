// Stand-in for Google Play services' ActivityTransitionResult (play-services-location): the
// transitions the stand-in detector (ActivityRecognition.detect) sends to a transition registration.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult implements Parcelable {
    static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";
    private final List<ActivityTransitionEvent> events;

    public ActivityTransitionResult(List<ActivityTransitionEvent> events) { this.events = new ArrayList<>(events); }
    public static boolean hasResult(Intent intent) { return intent != null && intent.hasExtra(EXTRA); }

    public static ActivityTransitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) return null;
        intent.setExtrasClassLoader(ActivityTransitionResult.class.getClassLoader());
        return intent.getParcelableExtra(EXTRA);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() { return events; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeTypedList(events); }

    public static final Creator<ActivityTransitionResult> CREATOR = new Creator<ActivityTransitionResult>() {
        @Override public ActivityTransitionResult createFromParcel(Parcel in) {
            return new ActivityTransitionResult(in.createTypedArrayList(ActivityTransitionEvent.CREATOR));
        }
        @Override public ActivityTransitionResult[] newArray(int size) { return new ActivityTransitionResult[size]; }
    };
}
