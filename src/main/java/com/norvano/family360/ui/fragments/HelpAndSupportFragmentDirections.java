package com.norvano.family360.ui.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvano.family360.R;

/**
 * Navigation actions available from the help and support screen (Safe Args, written by hand): the action to the circle
 * settings of one circle.
 */
public class HelpAndSupportFragmentDirections {
  private HelpAndSupportFragmentDirections() {
  }

  @NonNull
  public static ToCircleSettings actionHelpAndSupportFragmentToCircleSettings(@Nullable String circleId) {
    return new ToCircleSettings(R.id.action_helpAndSupportFragment_to_circleSettings, circleId);
  }
}
