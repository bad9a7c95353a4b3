// Stand-in for Google Play services' ActivityTransitionEvent (play-services-location): the stand-in
// detector (ActivityRecognition.detect) entered or left an activity type at a time (elapsed realtime).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityTransitionEvent implements Parcelable {
    private final int activityType;
    private final int transitionType;
    private final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() { return activityType; }
    public int getTransitionType() { return transitionType; }
    public long getElapsedRealTimeNanos() { return elapsedRealTimeNanos; }
    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(activityType);
        out.writeInt(transitionType);
        out.writeLong(elapsedRealTimeNanos);
    }

    public static final Creator<ActivityTransitionEvent> CREATOR = new Creator<ActivityTransitionEvent>() {
        @Override public ActivityTransitionEvent createFromParcel(Parcel in) {
            return new ActivityTransitionEvent(in.readInt(), in.readInt(), in.readLong());
        }
        @Override public ActivityTransitionEvent[] newArray(int size) { return new ActivityTransitionEvent[size]; }
    };
}
