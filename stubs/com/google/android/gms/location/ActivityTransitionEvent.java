// Stand-in for Google Play services' ActivityTransitionEvent (play-services-location): an activity
// type entered or left. The stand-in detector (ActivityRecognition.detect) sends activity updates
// only, so it makes none.
package com.google.android.gms.location;

public class ActivityTransitionEvent {
    private final int activityType;

    ActivityTransitionEvent(int activityType) { this.activityType = activityType; }

    public int getActivityType() { return activityType; }
}
