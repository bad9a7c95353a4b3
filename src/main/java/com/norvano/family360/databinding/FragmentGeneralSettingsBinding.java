/*
 * Binds the general settings layout, whose root is a LinearLayout, to typed fields for its
 * toolbar, its setting rows and the text views that show current values. Either inflate overload
 * inflates the tree and delegates to bind. bind looks up the seventeen children one by one in a
 * fixed order and calls the private constructor only after every lookup has succeeded. A missing
 * view ends the lookups and throws a NullPointerException carrying that view's resource name, so a
 * returned binding never holds null fields.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout batteryOptimization;

  /**
   * Typed as a plain TextView here, so the layout only needs a TextView or a subclass at this id.
   */
  @NonNull
  public final TextView circleNameInToolbar;

  @NonNull
  public final LinearLayout displayNotification;

  @NonNull
  public final LinearLayout fullScreenNotification;

  @NonNull
  public final CustomRegularTextView fullScreenNotificationStatus;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final CustomRegularTextView selectedLanguage;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomRegularTextView unit;

  @NonNull
  public final LinearLayout unitChangeBox;

  @NonNull
  public final CustomRegularTextView unitValue;

  @NonNull
  public final LinearLayout updateFrequency;

  @NonNull
  public final CustomRegularTextView version;

  @NonNull
  public final LinearLayout versionInfo;

  /**
   * Private, so instances come only from bind, which supplies non-null values for every parameter.
   */
  private FragmentGeneralSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout batteryOptimization, @NonNull TextView circleNameInToolbar,
      @NonNull LinearLayout displayNotification, @NonNull LinearLayout fullScreenNotification,
      @NonNull CustomRegularTextView fullScreenNotificationStatus, @NonNull LinearLayout language,
      @NonNull CustomRegularTextView selectedLanguage, @NonNull LinearLayout shareApp,
      @NonNull LinearLayout signOut, @NonNull Toolbar toolbar, @NonNull CustomRegularTextView unit,
      @NonNull LinearLayout unitChangeBox, @NonNull CustomRegularTextView unitValue,
      @NonNull LinearLayout updateFrequency, @NonNull CustomRegularTextView version,
      @NonNull LinearLayout versionInfo) {
    this.rootView = rootView;
    this.back = back;
    this.batteryOptimization = batteryOptimization;
    this.circleNameInToolbar = circleNameInToolbar;
    this.displayNotification = displayNotification;
    this.fullScreenNotification = fullScreenNotification;
    this.fullScreenNotificationStatus = fullScreenNotificationStatus;
    this.language = language;
    this.selectedLanguage = selectedLanguage;
    this.shareApp = shareApp;
    this.signOut = signOut;
    this.toolbar = toolbar;
    this.unit = unit;
    this.unitChangeBox = unitChangeBox;
    this.unitValue = unitValue;
    this.updateFrequency = updateFrequency;
    this.version = version;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters for the root, and attachToParent is applied
    // separately below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which view is reported when several are missing. For example, if
    // both language and sign_out are absent, the break happens at language, so id holds
    // R.id.language and the message names it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.battery_optimization;
      LinearLayout batteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimization == null) {
        break missingId;
      }

      id = R.id.circleNameInToolbar;
      TextView circleNameInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circleNameInToolbar == null) {
        break missingId;
      }

      id = R.id.display_notification;
      LinearLayout displayNotification = ViewBindings.findChildViewById(rootView, id);
      if (displayNotification == null) {
        break missingId;
      }

      id = R.id.full_screen_notification;
      LinearLayout fullScreenNotification = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenNotification == null) {
        break missingId;
      }

      id = R.id.full_screen_notification_status;
      // Each lookup's result is assigned to the declared type without a check, so a view of
      // another type at this id would fail with ClassCastException rather than with the
      // missing-view message.
      CustomRegularTextView fullScreenNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenNotificationStatus == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.selected_language;
      CustomRegularTextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.shareApp;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this constant comes from the io.nlopez.smartlocation
      // R class, so the layout's toolbar has to use the id that constant resolves to.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unit;
      CustomRegularTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_change_box;
      LinearLayout unitChangeBox = ViewBindings.findChildViewById(rootView, id);
      if (unitChangeBox == null) {
        break missingId;
      }

      id = R.id.unit_value;
      CustomRegularTextView unitValue = ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      id = R.id.update_frequency;
      LinearLayout updateFrequency = ViewBindings.findChildViewById(rootView, id);
      if (updateFrequency == null) {
        break missingId;
      }

      id = R.id.version;
      CustomRegularTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionInfo;
      LinearLayout versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which lists the views
      // alphabetically by field name rather than in lookup order; swapping two views of the same
      // type would compile but bind the wrong views.
      return new FragmentGeneralSettingsBinding((LinearLayout) rootView, back, batteryOptimization,
          circleNameInToolbar, displayNotification, fullScreenNotification,
          fullScreenNotificationStatus, language, selectedLanguage, shareApp, signOut, toolbar, unit,
          unitChangeBox, unitValue, updateFrequency, version, versionInfo);
    }
    // At this point id holds the id of the lookup that failed, and getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
