/*
 * Holds typed references for the custom_place_marker_i layout: a LinearLayout root and its
 * CustomMediumTextView placeTag. It has the same shape as the binding for custom_place_marker and
 * differs only in the layout resource it inflates. The layout's root type and child ID must stay
 * as this class expects for bind to succeed.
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

public final class CustomPlaceMarkerIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumTextView placeTag;

  private CustomPlaceMarkerIBinding(@NonNull LinearLayout rootView,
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
  public static CustomPlaceMarkerIBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a view rendered on its own. Without a parent, the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceMarkerIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_place_marker_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaceMarkerIBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, so an ID set on the root
      // itself would not be found here.
      id = R.id.placeTag;
      CustomMediumTextView placeTag = ViewBindings.findChildViewById(rootView, id);
      if (placeTag == null) {
        break missingId;
      }

      return new CustomPlaceMarkerIBinding((LinearLayout) rootView, placeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
