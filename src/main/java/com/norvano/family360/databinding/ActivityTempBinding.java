/*
 * Gives typed access to the two children of R.layout.activity_temp, a button and a text view under
 * a ConstraintLayout root. Both inflate overloads end in bind, which either finds both by id or
 * throws naming the first missing one.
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

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomButton;

public final class ActivityTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton clear;

  @NonNull
  public final TextView text;

  private ActivityTempBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton clear,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.clear = clear;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not applied and the caller must supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching waits for the next step so that
    // bind gets the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that came back null;
    // text is not looked up if clear is missing.
    missingId: {
      id = R.id.clear;
      CustomButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityTempBinding((ConstraintLayout) rootView, clear, text);
    }
    // Reached only through a break, since the block otherwise returns; the numeric id becomes its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
