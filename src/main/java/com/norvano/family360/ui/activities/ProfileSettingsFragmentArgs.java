package com.norvano.family360.ui.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the profile settings arguments (Safe Args, written by hand in the generated
 * style). editContact defaults to false.
 */
public class ProfileSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ProfileSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileSettingsFragmentArgs __result = new ProfileSettingsFragmentArgs();
    bundle.setClassLoader(ProfileSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editContact")) {
      __result.arguments.put("editContact", bundle.getBoolean("editContact"));
    } else {
      __result.arguments.put("editContact", false);
    }
    return __result;
  }

  public boolean getEditContact() {
    return (boolean) arguments.get("editContact");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putBoolean("editContact", getEditContact());
    return __result;
  }
}
