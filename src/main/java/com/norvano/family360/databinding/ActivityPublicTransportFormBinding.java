/*
 * Gives typed access to the views of R.layout.activity_public_transport_form: three text inputs, a
 * button, a spinner, a text view, two images and a toolbar. Both inflate overloads hand the
 * inflated root to bind. bind checks nine children by id in a fixed order and builds the holder
 * only if every one is present. Otherwise it throws an exception naming the first absent id, so
 * the layout and this class must list the same ids.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public final class ActivityPublicTransportFormBinding implements ViewBinding {
  /**
   * Always the object bind received, cast to RelativeLayout; getRoot returns it, so the layout's
   * root element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularEditText EditTextDrivingForm;

  @NonNull
  public final RobotoRegularEditText EditTextDrivingTo;

  @NonNull
  public final RobotoRegularEditText EditTextDrivingWith;

  @NonNull
  public final CustomMediumButton FabSend;

  /**
   * The field shares its name with its type; Java tells them apart by context, so inside this
   * class Spinner in a type position still means android.widget.Spinner.
   */
  @NonNull
  public final Spinner Spinner;

  @NonNull
  public final CustomRegularTextView VehicleNumberTextView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView infoVehicleNumber;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPublicTransportFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularEditText EditTextDrivingForm,
      @NonNull RobotoRegularEditText EditTextDrivingTo,
      @NonNull RobotoRegularEditText EditTextDrivingWith, @NonNull CustomMediumButton FabSend,
      @NonNull Spinner Spinner, @NonNull CustomRegularTextView VehicleNumberTextView,
      @NonNull ImageView back, @NonNull ImageView infoVehicleNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.EditTextDrivingForm = EditTextDrivingForm;
    this.EditTextDrivingTo = EditTextDrivingTo;
    this.EditTextDrivingWith = EditTextDrivingWith;
    this.FabSend = FabSend;
    this.Spinner = Spinner;
    this.VehicleNumberTextView = VehicleNumberTextView;
    this.back = back;
    this.infoVehicleNumber = infoVehicleNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicTransportFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to apply to and
    // the caller must give it layout params when adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicTransportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false makes the call return the
    // layout root that bind expects instead of the parent; attaching is done below only when
    // asked, and then parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_public_transport_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicTransportFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids with a leading underscore, such as _editTextDrivingForm, fill fields spelled without
      // it and starting in upper case, here EditTextDrivingForm.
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

      id = R.id._spinner;
      // The declared type is read as the class and the later uses as the local variable, which
      // then goes into the constructor's Spinner parameter.
      Spinner Spinner = ViewBindings.findChildViewById(rootView, id);
      if (Spinner == null) {
        break missingId;
      }

      id = R.id._vehicleNumberTextView;
      CustomRegularTextView VehicleNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (VehicleNumberTextView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.info_vehicle_number;
      ImageView infoVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoVehicleNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ActivityPublicTransportFormBinding((RelativeLayout) rootView, EditTextDrivingForm,
          EditTextDrivingTo, EditTextDrivingWith, FabSend, Spinner, VehicleNumberTextView, back,
          infoVehicleNumber, toolbar);
    }
    // Reached only by a break, because the block ends in a return; id still holds the id that came
    // back null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
