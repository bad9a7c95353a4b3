package com.norvano.family360;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of nav_graph, reachable from every destination.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalTrackingFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_trackingFragment);
  }
}
