/*
 * Binds the custom_place_marker layout, whose LinearLayout root must contain one
 * CustomMediumTextView with ID placeTag. inflate builds the tree and hands it to bind, which
 * checks for that view and throws when it is absent.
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

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class CustomPlaceMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumTextView placeTag;

  private CustomPlaceMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMediumTextView placeTag) {
    this.rootView = rootView;
    this.placeTag = placeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaceMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply LayoutParams; attaching happens only
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_place_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaceMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeTag;
      CustomMediumTextView placeTag = ViewBindings.findChildViewById(rootView, id);
      if (placeTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // lookup has already succeeded.
      return new CustomPlaceMarkerBinding((LinearLayout) rootView, placeTag);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/placeTag for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
