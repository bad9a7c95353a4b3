/*
 * Wraps the watch_over_me_details_form layout, whose root is a ScrollView, and holds each required
 * child view in a final field. Both inflate overloads inflate the layout, attach it by hand if
 * asked, and then hand the view to bind. bind looks up the children in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws a NullPointerException naming
 * the first id it could not find. No instance state changes after construction.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class WatchOverMeDetailsFormBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and it is the same object as containerView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  /**
   * This view is not looked up by id. bind casts the root view into it, so it is always identical
   * to the private rootView.
   */
  @NonNull
  public final ScrollView containerView;

  @NonNull
  public final TextInputEditText editTextFromField;

  @NonNull
  public final TextInputEditText editTextMessage;

  @NonNull
  public final TextInputEditText editTextToAddress;

  @NonNull
  public final CustomButton sendWatchOverMeAlert;

  @NonNull
  public final SwitchCompat smsPermissionSwitch;

  @NonNull
  public final CustomRegularTextView smsPermissionTv;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view7;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the
   * arguments are stored without further checks.
   */
  private WatchOverMeDetailsFormBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull ScrollView containerView, @NonNull TextInputEditText editTextFromField,
      @NonNull TextInputEditText editTextMessage, @NonNull TextInputEditText editTextToAddress,
      @NonNull CustomButton sendWatchOverMeAlert, @NonNull SwitchCompat smsPermissionSwitch,
      @NonNull CustomRegularTextView smsPermissionTv, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull Toolbar toolbar, @NonNull View view7) {
    this.rootView = rootView;
    this.back = back;
    this.containerView = containerView;
    this.editTextFromField = editTextFromField;
    this.editTextMessage = editTextMessage;
    this.editTextToAddress = editTextToAddress;
    this.sendWatchOverMeAlert = sendWatchOverMeAlert;
    this.smsPermissionSwitch = smsPermissionSwitch;
    this.smsPermissionTv = smsPermissionTv;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.toolbar = toolbar;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchOverMeDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchOverMeDetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the inflated view itself is
    // returned rather than the parent. A true attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.watch_over_me_details_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first required view that is absent, so a layout missing several views
   * reports only the earliest one in this order.
   */
  @NonNull
  public static WatchOverMeDetailsFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    // Each step assigns id before its lookup, so after any break the variable holds exactly the id
    // that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This cast runs before any other view is found. A root that is not a ScrollView therefore
      // throws ClassCastException instead of the missing-view error.
      ScrollView containerView = (ScrollView) rootView;

      id = R.id.editTextFromField;
      TextInputEditText editTextFromField = ViewBindings.findChildViewById(rootView, id);
      if (editTextFromField == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      TextInputEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextToAddress;
      TextInputEditText editTextToAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextToAddress == null) {
        break missingId;
      }

      id = R.id.send_watch_over_me_alert;
      CustomButton sendWatchOverMeAlert = ViewBindings.findChildViewById(rootView, id);
      if (sendWatchOverMeAlert == null) {
        break missingId;
      }

      id = R.id.sms_permission_switch;
      SwitchCompat smsPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.sms_permission_tv;
      CustomRegularTextView smsPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (smsPermissionTv == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      // This id is resolved through the io.nlopez.smartlocation R class, not the app's own R, so
      // the layout's toolbar must carry that id.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The same root is passed both as rootView and, through the earlier cast, as containerView.
      return new WatchOverMeDetailsFormBinding((ScrollView) rootView, back, containerView,
          editTextFromField, editTextMessage, editTextToAddress, sendWatchOverMeAlert,
          smsPermissionSwitch, smsPermissionTv, textInputLayout, textInputLayout2, textInputLayout3,
          toolbar, view7);
    }
    // The numeric id is turned into its resource name so the exception message is readable. For
    // example, if editTextMessage is absent, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
