/*
 * Binds custom_place_marker_ii, a LinearLayout holding a plain TextView etaTv and a
 * CustomMediumTextView placeTag. bind resolves both before constructing the object, so both public
 * fields are set whenever an instance exists.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class CustomPlaceMarkerIiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etaTv;

  @NonNull
  public final CustomMediumTextView placeTag;

  private CustomPlaceMarkerIiBinding(@NonNull LinearLayout rootView, @NonNull TextView etaTv,
      @NonNull CustomMediumTextView placeTag) {
    this.rootView = rootView;
    this.etaTv = etaTv;
    this.placeTag = placeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaceMarkerIiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceMarkerIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root starts out detached, and bind runs on it whether or not it is then added
    // to parent.
    View root = inflater.inflate(R.layout.custom_place_marker_ii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaceMarkerIiBinding bind(@NonNull View rootView) {
    int id;
    // etaTv is checked before placeTag. If both are absent, only etaTv appears in the message,
    // since the break happens at the first miss.
    missingId: {
      id = R.id.etaTv;
      TextView etaTv = ViewBindings.findChildViewById(rootView, id);
      if (etaTv == null) {
        break missingId;
      }

      id = R.id.placeTag;
      CustomMediumTextView placeTag = ViewBindings.findChildViewById(rootView, id);
      if (placeTag == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root of another ViewGroup type still has its
      // children searched before failing with ClassCastException.
      return new CustomPlaceMarkerIiBinding((LinearLayout) rootView, etaTv, placeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
