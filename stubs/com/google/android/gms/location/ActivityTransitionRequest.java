// Stand-in for Google Play services' ActivityTransitionRequest (play-services-location): the
// transitions one registration of ActivityRecognitionClient.requestActivityTransitionUpdates wants.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionRequest {
    final List<ActivityTransition> transitions;
    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = new ArrayList<>(transitions);
    }
}
