package com.norvano.family360.ui.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvano.family360.R;

/**
 * Navigation actions available from the settings menu screen (Safe Args, written by hand): the action to the circle
 * settings of one circle.
 */
public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static ToCircleSettings actionMenuFragmentToCircleSettings(@Nullable String circleId) {
    return new ToCircleSettings(R.id.action_menuFragment_to_circleSettings, circleId);
  }
}
