/*
 * Binds the dialog_box layout: a LinearLayout root containing a RobotoRegularEditText and a
 * Material TextInputLayout. bind checks both IDs in turn and builds the binding only when each is
 * present, so the two public fields are never null on a returned instance.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public final class DialogBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the snake_case ID dialog_enter_circle_name; the field name is its camel-case form.
   */
  @NonNull
  public final RobotoRegularEditText dialogEnterCircleName;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  private DialogBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText dialogEnterCircleName,
      @NonNull TextInputLayout etPasswordLayout) {
    this.rootView = rootView;
    this.dialogEnterCircleName = dialogEnterCircleName;
    this.etPasswordLayout = etPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached and its root layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_enter_circle_name;
      RobotoRegularEditText dialogEnterCircleName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnterCircleName == null) {
        break missingId;
      }

      // Reached only when the edit text was found. A miss here leaves id on etPasswordLayout for
      // the exception message.
      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      return new DialogBoxBinding((LinearLayout) rootView, dialogEnterCircleName, etPasswordLayout);
    }
    // Resolving the name lets the thrown NullPointerException say which ID was absent, for example
    // package:id/etPasswordLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
