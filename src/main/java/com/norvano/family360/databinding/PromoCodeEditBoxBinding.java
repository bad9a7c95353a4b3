/*
 * Binds the promo code input box: inflate creates promo_code_edit_box, optionally attaches it, and
 * passes the root to bind. bind looks up the edit text, its surrounding text input layout and the
 * title by id, then wraps them with the ConstraintLayout root. Lookups run in a fixed order, and
 * the first one that finds nothing ends binding with a NullPointerException naming that id's
 * resource, so no partially filled binding is returned.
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

public final class PromoCodeEditBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editMessageBox;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView title;

  private PromoCodeEditBoxBinding(@NonNull ConstraintLayout rootView,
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
  public static PromoCodeEditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.promo_code_edit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeEditBoxBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    // id is updated before every lookup, so if editMessageBox is found but textField is not, the
    // exception names textField's resource.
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

      id = com.mukesh.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PromoCodeEditBoxBinding((ConstraintLayout) rootView, editMessageBox, textField,
          title);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
