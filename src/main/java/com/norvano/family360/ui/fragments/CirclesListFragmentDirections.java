package com.norvano.family360.ui.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvano.family360.R;

/**
 * Navigation actions available from the circles list screen (Safe Args, written by hand): the action to the circle
 * settings of one circle.
 */
public class CirclesListFragmentDirections {
  private CirclesListFragmentDirections() {
  }

  @NonNull
  public static ToCircleSettings actionCirclesListFragmentToCircleSettings(@Nullable String circleId) {
    return new ToCircleSettings(R.id.action_circlesListFragment_to_circleSettings, circleId);
  }
}
