/*
 * Binds the driving-form layout: a RelativeLayout root with three RobotoRegularEditText inputs, a
 * CustomMediumButton, an ImageView and a toolbar. The inflate overloads create the tree and end in
 * bind. bind looks up the six children in a fixed order, stops at the first missing one and
 * reports it by resource name, and otherwise passes them all to the private constructor.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public final class ActivityDrivingFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names start with an uppercase letter, matching IDs that begin with an underscore, such
   * as _editTextDrivingForm.
   */
  @NonNull
  public final RobotoRegularEditText EditTextDrivingForm;

  @NonNull
  public final RobotoRegularEditText EditTextDrivingTo;

  @NonNull
  public final RobotoRegularEditText EditTextDrivingWith;

  @NonNull
  public final CustomMediumButton FabSend;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDrivingFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularEditText EditTextDrivingForm,
      @NonNull RobotoRegularEditText EditTextDrivingTo,
      @NonNull RobotoRegularEditText EditTextDrivingWith, @NonNull CustomMediumButton FabSend,
      @NonNull ImageView back, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.EditTextDrivingForm = EditTextDrivingForm;
    this.EditTextDrivingTo = EditTextDrivingTo;
    this.EditTextDrivingWith = EditTextDrivingWith;
    this.FabSend = FabSend;
    this.back = back;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflate would otherwise return the parent; the add below
    // keeps root pointing at the new layout.
    View root = inflater.inflate(R.layout.activity_driving_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingFormBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its ID.
    int id;
    // Because id is set before each lookup, the exception after this block names the view that was
    // not found; if the first two edits are both absent, it names _editTextDrivingForm.
    missingId: {
      id = R.id._editTextDrivingForm;
      RobotoRegularEditText EditTextDrivingForm = ViewBindings.findChildViewById(rootView, id);
      if (EditTextDrivingForm == null) {
        break missingId;
      }

      id = R.id._editTextDrivingTo;
      RobotoRegularEditText EditTextDrivingTo = ViewBindings.findChildViewById(rootView, id);
      if (EditTextDrivingTo == null) {
        break missingId;
      }

      id = R.id._editTextDrivingWith;
      RobotoRegularEditText EditTextDrivingWith = ViewBindings.findChildViewById(rootView, id);
      if (EditTextDrivingWith == null) {
        break missingId;
      }

      id = R.id._fabSend;
      CustomMediumButton FabSend = ViewBindings.findChildViewById(rootView, id);
      if (FabSend == null) {
        break missingId;
      }

      // The back image's ID is a literal here, the same value used for back in the other bindings.
      id = 2131361970;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Toolbar ID comes from the smartlocation library's R class.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityDrivingFormBinding((RelativeLayout) rootView, EditTextDrivingForm,
          EditTextDrivingTo, EditTextDrivingWith, FabSend, back, toolbar);
    }
    // Converts the failing ID to a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
