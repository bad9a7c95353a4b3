package com.norvano.family360.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the members list arguments (Safe Args, written by hand in the generated style):
 * the circle, the action (REMOVE_MEMBERS_FROM_CIRCLE or UPDATE_ADMIN_ROLE) and the circle's admin,
 * each nullable.
 */
public class MembersInCircleListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MembersInCircleListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MembersInCircleListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MembersInCircleListFragmentArgs __result = new MembersInCircleListFragmentArgs();
    bundle.setClassLoader(MembersInCircleListFragmentArgs.class.getClassLoader());
    for (String key : new String[] {"circleId", "actionType", "adminUid"}) {
      if (bundle.containsKey(key)) {
        __result.arguments.put(key, bundle.getString(key));
      } else {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
    }
    return __result;
  }

  @Nullable
  public String getCircleId() {
    return (String) arguments.get("circleId");
  }

  @Nullable
  public String getActionType() {
    return (String) arguments.get("actionType");
  }

  @Nullable
  public String getAdminUid() {
    return (String) arguments.get("adminUid");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putString("circleId", getCircleId());
    __result.putString("actionType", getActionType());
    __result.putString("adminUid", getAdminUid());
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String circleId, @Nullable String actionType, @Nullable String adminUid) {
      this.arguments.put("circleId", circleId);
      this.arguments.put("actionType", actionType);
      this.arguments.put("adminUid", adminUid);
    }

    @NonNull
    public MembersInCircleListFragmentArgs build() {
      MembersInCircleListFragmentArgs result = new MembersInCircleListFragmentArgs();
      result.arguments.putAll(arguments);
      return result;
    }
  }
}
