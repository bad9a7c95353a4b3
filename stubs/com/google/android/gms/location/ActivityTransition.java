// Stand-in for Google Play services' ActivityTransition (play-services-location): one transition
// (entering or leaving an activity type) that a transition registration asks to be told about.
package com.google.android.gms.location;

public class ActivityTransition {
    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;
    private final int activityType;
    private final int transitionType;

    ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public static class Builder {
        private int activityType = -1;
        private int transitionType = -1;

        public Builder setActivityType(int activityType) { this.activityType = activityType; return this; }
        public Builder setActivityTransition(int transitionType) { this.transitionType = transitionType; return this; }

        public ActivityTransition build() {
            if (activityType < 0 || transitionType < 0) throw new IllegalStateException("Activity type and transition type must be set");
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
