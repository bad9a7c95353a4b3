/*
 * Holds typed references to the custom_dialog_edit_box layout under a ConstraintLayout root: a
 * text input layout, the edit box it wraps and a title text. Both inflate methods end in bind,
 * which looks up the three children by id in a fixed order. It throws on the first one it cannot
 * find.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvano.family360.R;

public final class CustomDialogEditBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editMessageBox;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView title;

  private CustomDialogEditBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editMessageBox, @NonNull TextInputLayout textField,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editMessageBox = editMessageBox;
    this.textField = textField;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogEditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView then
    // attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_edit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogEditBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order editMessageBox, textField, title, and the first failure breaks to
    // the throw with id still naming that view. For example, if both textField and title are
    // absent, only textField is reported.
    missingId: {
      id = R.id.editMessageBox;
      TextInputEditText editMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (editMessageBox == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The title id comes from another package's R class rather than the app's, so the layout's
      // title view must carry that id.
      id = com.mukesh.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails with a
      // ClassCastException instead of the missing-view error.
      return new CustomDialogEditBoxBinding((ConstraintLayout) rootView, editMessageBox, textField,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
