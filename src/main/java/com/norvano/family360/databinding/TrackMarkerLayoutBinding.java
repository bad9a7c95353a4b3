/*
 * Gives typed access to the views of the track_marker_layout layout, a LinearLayout root with
 * seven required child views. The inflate overloads inflate the layout, optionally attach it, and
 * pass the root to bind. bind checks the children one after another and constructs the immutable
 * holder only if every one is present. The first absent child stops binding with a
 * NullPointerException that names its id.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TrackMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView battery;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomRegularTextView lastUpdate;

  @NonNull
  public final CircleImageView markerImage;

  @NonNull
  public final CustomRegularTextView markerName;

  @NonNull
  public final CustomRegularTextView speedLabel;

  private TrackMarkerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CustomRegularTextView battery, @NonNull RelativeLayout container,
      @NonNull CustomRegularTextView lastUpdate, @NonNull CircleImageView markerImage,
      @NonNull CustomRegularTextView markerName, @NonNull CustomRegularTextView speedLabel) {
    this.rootView = rootView;
    this.back = back;
    this.battery = battery;
    this.container = container;
    this.lastUpdate = lastUpdate;
    this.markerImage = markerImage;
    this.markerName = markerName;
    this.speedLabel = speedLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent below instead,
    // so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.track_marker_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackMarkerLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path after a break can name the missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.battery;
      CustomRegularTextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource name uses an underscore, last_update, while the field is named lastUpdate.
      id = R.id.last_update;
      CustomRegularTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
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

      // The cast assumes the root is a LinearLayout. Binding any other view type fails with
      // ClassCastException, but only after all seven lookups succeed.
      return new TrackMarkerLayoutBinding((LinearLayout) rootView, back, battery, container,
          lastUpdate, markerImage, markerName, speedLabel);
    }
    // Example: if speedLabel is absent, the six earlier lookups succeed and id remains
    // R.id.speedLabel. The exception message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
