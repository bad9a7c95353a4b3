/*
 * Holds the arguments a circle-settings destination receives: a required but nullable circleId,
 * and an optional blinkView that defaults to false. Instances come from fromBundle or
 * fromSavedStateHandle, which both throw when circleId is absent, or from the Builder. toBundle
 * and toSavedStateHandle write the values back under the same keys, so a round trip keeps them.
 * The keys match those written by
 * CircleMapDirections.ActionCircleMapToCircleSettings.getArguments, so that action's Bundle can be
 * read back here.
 */
package com.norvano.family360.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CircleSettingsArgs implements NavArgs {
  /**
   * Maps argument name to value; an absent key means the argument was never set.
   */
  private final HashMap arguments = new HashMap();

  private CircleSettingsArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later setter calls on a Builder do not
   * change an instance it already built.
   */
  private CircleSettingsArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CircleSettingsArgs fromBundle(@NonNull Bundle bundle) {
    CircleSettingsArgs __result = new CircleSettingsArgs();
    // Sets the class loader before any value is read, which Bundle needs in order to unparcel
    // values.
    bundle.setClassLoader(CircleSettingsArgs.class.getClassLoader());
    // A key that is present with a null value counts as present, so a null circleId is accepted;
    // only a missing key throws.
    if (bundle.containsKey("circleId")) {
      String circleId;
      circleId = bundle.getString("circleId");
      __result.arguments.put("circleId", circleId);
    } else {
      throw new IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("blinkView")) {
      boolean blinkView;
      blinkView = bundle.getBoolean("blinkView");
      __result.arguments.put("blinkView", blinkView);
    } else {
      // A missing blinkView defaults to false, so every instance built here holds both keys.
      __result.arguments.put("blinkView", false);
    }
    return __result;
  }

  @NonNull
  public static CircleSettingsArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CircleSettingsArgs __result = new CircleSettingsArgs();
    // Follows the same rule as fromBundle: only a missing key throws, and a stored null is kept.
    if (savedStateHandle.contains("circleId")) {
      String circleId;
      circleId = savedStateHandle.get("circleId");
      __result.arguments.put("circleId", circleId);
    } else {
      throw new IllegalArgumentException("Required argument \"circleId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("blinkView")) {
      boolean blinkView;
      blinkView = savedStateHandle.get("blinkView");
      __result.arguments.put("blinkView", blinkView);
    } else {
      __result.arguments.put("blinkView", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCircleId() {
    return (String) arguments.get("circleId");
  }

  @SuppressWarnings("unchecked")
  public boolean getBlinkView() {
    return (boolean) arguments.get("blinkView");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from fromBundle, fromSavedStateHandle or Builder(String) always hold circleId, so
    // in those cases it is always written.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("circleId")) {
      String circleId = (String) arguments.get("circleId");
      __result.set("circleId", circleId);
    }
    // Writes false when blinkView is unset, matching what toBundle does.
    if (arguments.containsKey("blinkView")) {
      boolean blinkView = (boolean) arguments.get("blinkView");
      __result.set("blinkView", blinkView);
    } else {
      __result.set("blinkView", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CircleSettingsArgs that = (CircleSettingsArgs) object;
    // Presence must match before values are compared, as in the action class.
    if (arguments.containsKey("circleId") != that.arguments.containsKey("circleId")) {
      return false;
    }
    if (getCircleId() != null ? !getCircleId().equals(that.getCircleId()) : that.getCircleId() != null) {
      return false;
    }
    if (arguments.containsKey("blinkView") != that.arguments.containsKey("blinkView")) {
      return false;
    }
    if (getBlinkView() != that.getBlinkView()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same 31-based mixing as equals' values, leaving out any action id.
    result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
    result = 31 * result + (getBlinkView() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CircleSettingsArgs{"
        + "circleId=" + getCircleId()
        + ", blinkView=" + getBlinkView()
        + "}";
  }

  /**
   * Starts either from an existing instance or from a circleId, so callers can adjust one argument
   * and build a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry, so only the setters called afterwards differ from the original.
     */
    public Builder(@NonNull CircleSettingsArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts blinkView false at the start, so build yields the same values as fromBundle given a
     * Bundle without blinkView.
     */
    public Builder(@Nullable String circleId) {
      this.arguments.put("circleId", circleId);
      this.arguments.put("blinkView", false);
    }

    @NonNull
    public CircleSettingsArgs build() {
      // Whatever the builder holds is passed through without checks. If blinkView was never set,
      // it keeps its false default, as in an instance created by fromBundle.
      CircleSettingsArgs result = new CircleSettingsArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCircleId(@Nullable String circleId) {
      this.arguments.put("circleId", circleId);
      return this;
    }

    @NonNull
    public Builder setBlinkView(boolean blinkView) {
      this.arguments.put("blinkView", blinkView);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCircleId() {
      return (String) arguments.get("circleId");
    }

    @SuppressWarnings("unchecked")
    public boolean getBlinkView() {
      return (boolean) arguments.get("blinkView");
    }
  }
}
