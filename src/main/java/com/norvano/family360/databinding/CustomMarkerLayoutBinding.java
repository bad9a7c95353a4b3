/*
 * Wraps the custom_marker_layout view tree, holding typed references to its RelativeLayout root
 * and five child views: an ImageView, a nested RelativeLayout, a CircleImageView and two
 * CustomRegularTextView labels. Both inflate overloads lead to bind, which resolves every child by
 * ID once, so callers can read the public fields. A layout lacking any of the five IDs makes bind
 * throw rather than return a partly filled object.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomMarkerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView markerImage;

  @NonNull
  public final CustomRegularTextView markerName;

  @NonNull
  public final CustomRegularTextView speedLabel;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private CustomMarkerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout container, @NonNull CircleImageView markerImage,
      @NonNull CustomRegularTextView markerName, @NonNull CustomRegularTextView speedLabel) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.markerImage = markerImage;
    this.markerName = markerName;
    this.speedLabel = speedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the add is done
    // by hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return while id still holds
    // that ID. For example, a layout lacking markerImage reports markerImage even though back and
    // container were found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.markerImage;
      CircleImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.markerName;
      CustomRegularTextView markerName = ViewBindings.findChildViewById(rootView, id);
      if (markerName == null) {
        break missingId;
      }

      id = R.id.speedLabel;
      CustomRegularTextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      return new CustomMarkerLayoutBinding((RelativeLayout) rootView, back, container, markerImage,
          markerName, speedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
