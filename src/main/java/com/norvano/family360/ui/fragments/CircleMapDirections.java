/*
 * Navigation actions that leave the circle map destination, for use with androidx Navigation.
 * Static factories return NavDirections objects; each object's getActionId names the action and
 * getArguments packs its values into a Bundle. Each action class keeps its arguments in a private
 * HashMap, filled by its constructor and by chainable setters. A caller gets an action from a
 * factory, optionally sets extras, and passes it to a NavController. The global tracking action is
 * delegated to NavGraphDirections.
 */
package com.norvano.family360.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.norvano.family360.NavGraphDirections;
import com.norvano.family360.R;

import java.util.HashMap;

public class CircleMapDirections {
  /**
   * Private so that actions can be obtained only through the static factories.
   */
  private CircleMapDirections() {
  }

  @NonNull
  public static ActionCircleMapToCircleSettings actionCircleMapToCircleSettings(
      @Nullable String circleId) {
    // circleId is required by the factory but may be null; blinkView stays unset until
    // setBlinkView is called.
    return new ActionCircleMapToCircleSettings(circleId);
  }

  @NonNull
  public static ActionCircleMapToProfileSettingsFragment actionCircleMapToProfileSettingsFragment(
      ) {
    return new ActionCircleMapToProfileSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTrackingFragment() {
    // Delegates so the graph-wide tracking action can also be reached from this class.
    return NavGraphDirections.actionGlobalTrackingFragment();
  }

  public static class ActionCircleMapToCircleSettings implements NavDirections {
    /**
     * A key exists only once it has been put, which lets getArguments and equals tell an unset
     * argument from one that was set.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCircleMapToCircleSettings setCircleId(@Nullable String circleId) {
      this.arguments.put("circleId", circleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCircleMapToCircleSettings setBlinkView(boolean blinkView) {
      this.arguments.put("blinkView", blinkView);
      return this;
    }

    private ActionCircleMapToCircleSettings(@Nullable String circleId) {
      this.arguments.put("circleId", circleId);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts circleId, so this branch always writes it, possibly as a null
      // string.
      if (arguments.containsKey("circleId")) {
        String circleId = (String) arguments.get("circleId");
        __result.putString("circleId", circleId);
      }
      if (arguments.containsKey("blinkView")) {
        boolean blinkView = (boolean) arguments.get("blinkView");
        __result.putBoolean("blinkView", blinkView);
      } else {
        // An unset blinkView is written as false, so
        // actionCircleMapToCircleSettings("c1").getArguments() yields circleId "c1" and blinkView
        // false.
        __result.putBoolean("blinkView", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_circleMap_to_circleSettings;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCircleMapToCircleSettings that = (ActionCircleMapToCircleSettings) object;
      // Key presence is compared before values, so an action with blinkView set explicitly to
      // false is not equal to one where it was never set.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines circleId, blinkView and the action id with factor 31, covering the same values
      // that equals compares.
      result = 31 * result + (getCircleId() != null ? getCircleId().hashCode() : 0);
      result = 31 * result + (getBlinkView() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCircleMapToCircleSettings(actionId=" + getActionId() + "){"
          + "circleId=" + getCircleId()
          + ", blinkView=" + getBlinkView()
          + "}";
    }
  }

  public static class ActionCircleMapToProfileSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCircleMapToProfileSettingsFragment setEditContact(boolean editContact) {
      this.arguments.put("editContact", editContact);
      return this;
    }

    /**
     * This action has no required argument; editContact is optional.
     */
    private ActionCircleMapToProfileSettingsFragment() {
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("editContact")) {
        boolean editContact = (boolean) arguments.get("editContact");
        __result.putBoolean("editContact", editContact);
      } else {
        // An unset editContact is written as false, so the destination always receives the key.
        __result.putBoolean("editContact", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_circleMap_to_profileSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getEditContact() {
      return (boolean) arguments.get("editContact");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCircleMapToProfileSettingsFragment that = (ActionCircleMapToProfileSettingsFragment) object;
      // As in the settings action, presence must match before values are compared.
      if (arguments.containsKey("editContact") != that.arguments.containsKey("editContact")) {
        return false;
      }
      if (getEditContact() != that.getEditContact()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEditContact() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCircleMapToProfileSettingsFragment(actionId=" + getActionId() + "){"
          + "editContact=" + getEditContact()
          + "}";
    }
  }
}
