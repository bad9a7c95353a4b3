package com.norvano.family360.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

/**
 * The action to one circle's settings (CircleSettingsArgs: circleId, blinkView false unless set),
 * shared by the screens whose Directions lead there; each gives its own action id.
 */
public class ToCircleSettings implements NavDirections {
  private final int actionId;
  @Nullable private final String circleId;
  private boolean blinkView = false;

  ToCircleSettings(int actionId, @Nullable String circleId) {
    this.actionId = actionId;
    this.circleId = circleId;
  }

  @NonNull
  public ToCircleSettings setBlinkView(boolean blinkView) {
    this.blinkView = blinkView;
    return this;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putString("circleId", circleId);
    result.putBoolean("blinkView", blinkView);
    return result;
  }

  @Override
  public int getActionId() {
    return actionId;
  }
}
