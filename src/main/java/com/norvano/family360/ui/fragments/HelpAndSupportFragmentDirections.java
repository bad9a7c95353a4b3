package com.norvano.family360.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.norvano.family360.R;

import java.util.HashMap;

/**
 * Navigation actions available from the help and support screen (Safe Args, written by hand in the
 * generated style): the action to the circle settings of one circle.
 */
public class HelpAndSupportFragmentDirections {
  private HelpAndSupportFragmentDirections() {
  }

  @NonNull
  public static ActionHelpAndSupportFragmentToCircleSettings actionHelpAndSupportFragmentToCircleSettings(@Nullable String circleId) {
    return new ActionHelpAndSupportFragmentToCircleSettings(circleId);
  }

  public static class ActionHelpAndSupportFragmentToCircleSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHelpAndSupportFragmentToCircleSettings(@Nullable String circleId) {
      this.arguments.put("circleId", circleId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHelpAndSupportFragmentToCircleSettings setCircleId(@Nullable String circleId) {
      this.arguments.put("circleId", circleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHelpAndSupportFragmentToCircleSettings setBlinkView(boolean blinkView) {
      this.arguments.put("blinkView", blinkView);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("circleId")) {
        String circleId = (String) arguments.get("circleId");
        __result.putString("circleId", circleId);
      }
      if (arguments.containsKey("blinkView")) {
        boolean blinkView = (boolean) arguments.get("blinkView");
        __result.putBoolean("blinkView", blinkView);
      } else {
        __result.putBoolean("blinkView", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_helpAndSupportFragment_to_circleSettings;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCircleId() {
      return (String) arguments.get("circleId");
    }
  }
}
