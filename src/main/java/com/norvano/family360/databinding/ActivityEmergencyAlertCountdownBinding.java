/*
 * Wraps the inflated emergency countdown layout in an object that holds a typed reference to each
 * of its views, so callers skip repeated lookups. Both inflate methods end in bind, and a view
 * that is already inflated can go straight to bind. bind looks up each required child by id in a
 * fixed order, reuses the LinearLayout root as one field, and passes everything to the private
 * constructor. The first child it cannot find stops binding with an exception that names that id.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityEmergencyAlertCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumButton cancelSos;

  @NonNull
  public final CustomBoldTextView countDownTextView;

  @NonNull
  public final SwitchCompat feelingUnsafeSwitch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CustomRegularTextView sendNow;

  @NonNull
  public final SwitchCompat smsPermissionSwitch;

  @NonNull
  public final CustomRegularTextView smsPermissionTv;

  private ActivityEmergencyAlertCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMediumButton cancelSos, @NonNull CustomBoldTextView countDownTextView,
      @NonNull SwitchCompat feelingUnsafeSwitch, @NonNull LinearLayout ll,
      @NonNull CustomRegularTextView sendNow, @NonNull SwitchCompat smsPermissionSwitch,
      @NonNull CustomRegularTextView smsPermissionTv) {
    this.rootView = rootView;
    this.cancelSos = cancelSos;
    this.countDownTextView = countDownTextView;
    this.feelingUnsafeSwitch = feelingUnsafeSwitch;
    this.ll = ll;
    this.sendNow = sendNow;
    this.smsPermissionSwitch = smsPermissionSwitch;
    this.smsPermissionTv = smsPermissionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyAlertCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the view gets no layout params from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyAlertCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_emergency_alert_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyAlertCountdownBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cancel_sos;
      CustomMediumButton cancelSos = ViewBindings.findChildViewById(rootView, id);
      if (cancelSos == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      CustomBoldTextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.feelingUnsafeSwitch;
      SwitchCompat feelingUnsafeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (feelingUnsafeSwitch == null) {
        break missingId;
      }

      // No lookup for ll: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first three views were already found.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.send_now;
      CustomRegularTextView sendNow = ViewBindings.findChildViewById(rootView, id);
      if (sendNow == null) {
        break missingId;
      }

      id = R.id.smsPermissionSwitch;
      SwitchCompat smsPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.sms_permission_tv;
      CustomRegularTextView smsPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (smsPermissionTv == null) {
        break missingId;
      }

      return new ActivityEmergencyAlertCountdownBinding((LinearLayout) rootView, cancelSos,
          countDownTextView, feelingUnsafeSwitch, ll, sendNow, smsPermissionSwitch, smsPermissionTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, if
    // cancel_sos is absent, the message names that id and no later id is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
