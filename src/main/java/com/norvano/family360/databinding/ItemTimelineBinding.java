/*
 * Binds the item_timeline layout, a LinearLayout holding a Google Maps MapView, a member image, a
 * divider view and text fields for date, distance, duration and an add-to-places action. bind
 * looks up seven children by id in a fixed order, takes layoutContainer from the root, and throws
 * on the first missing id. The MapView is only handed over here; nothing in this class calls its
 * lifecycle methods, which a MapView needs from whatever hosts it.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.mukesh.R;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRegularTextView addToPlaces;

  @NonNull
  public final LatoRegular dateTag;

  @NonNull
  public final CustomRegularTextView distance;

  @NonNull
  public final CustomRegularTextView duration;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final View line;

  @NonNull
  public final MapView mapImage;

  @NonNull
  public final ImageView memberImage;

  private ItemTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRegularTextView addToPlaces, @NonNull LatoRegular dateTag,
      @NonNull CustomRegularTextView distance, @NonNull CustomRegularTextView duration,
      @NonNull LinearLayout layoutContainer, @NonNull View line, @NonNull MapView mapImage,
      @NonNull ImageView memberImage) {
    this.rootView = rootView;
    this.addToPlaces = addToPlaces;
    this.dateTag = dateTag;
    this.distance = distance;
    this.duration = duration;
    this.layoutContainer = layoutContainer;
    this.line = line;
    this.mapImage = mapImage;
    this.memberImage = memberImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, so bind searches the item
    // tree; the parent only supplies layout params until it is added below.
    View root = inflater.inflate(com.norvano.family360.R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the error path with id still set to
    // that view's id.
    missingId: {
      id = com.norvano.family360.R.id.addToPlaces;
      CustomRegularTextView addToPlaces = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaces == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.dateTag;
      // LatoRegular is the declared type for dateTag; if the view under this id is of another
      // class, the assignment throws ClassCastException rather than reporting a missing id.
      LatoRegular dateTag = ViewBindings.findChildViewById(rootView, id);
      if (dateTag == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.distance;
      CustomRegularTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.duration;
      CustomRegularTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it needs no id and is the same object as getRoot; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // This id comes from the imported R class, while every other id in this method is written
      // with the app package in full.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.mapImage;
      // The MapView is found like a plain child; it is returned without any map setup.
      MapView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      return new ItemTimelineBinding((LinearLayout) rootView, addToPlaces, dateTag, distance,
          duration, layoutContainer, line, mapImage, memberImage);
    }
    // Example: if mapImage is missing, the lookups for addToPlaces through line succeed, id holds
    // mapImage's id, and the message ends in id/mapImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
