/*
 * Binds the sample_geofence layout, exposing eight descendants of its LinearLayout root as final
 * fields: two SwitchCompat toggles, image views, a bold title, and two container layouts. The
 * inflate methods create the view tree and hand it to bind. bind looks up each child in a fixed
 * order and stops at the first one that is missing, throwing an exception that names it. A
 * successful bind fills every field, and none of them can be null afterwards.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;

public final class SampleGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alertsSwitch;

  @NonNull
  public final ImageView del;

  @NonNull
  public final AppCompatImageView morePlaceData;

  @NonNull
  public final CustomBoldTextView name;

  @NonNull
  public final LinearLayout placeContainer;

  @NonNull
  public final SwitchCompat showPlaceSwitch;

  @NonNull
  public final ImageView staticImage;

  @NonNull
  public final LinearLayout touch;

  private SampleGeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alertsSwitch, @NonNull ImageView del,
      @NonNull AppCompatImageView morePlaceData, @NonNull CustomBoldTextView name,
      @NonNull LinearLayout placeContainer, @NonNull SwitchCompat showPlaceSwitch,
      @NonNull ImageView staticImage, @NonNull LinearLayout touch) {
    this.rootView = rootView;
    this.alertsSwitch = alertsSwitch;
    this.del = del;
    this.morePlaceData = morePlaceData;
    this.name = name;
    this.placeContainer = placeContainer;
    this.showPlaceSwitch = showPlaceSwitch;
    this.staticImage = staticImage;
    this.touch = touch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so parent's layout parameters still apply; the view
    // is attached only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.sample_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleGeofenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight lookups one shared failure exit; id carries the identifier
    // of whichever lookup failed.
    missingId: {
      id = R.id.alertsSwitch;
      SwitchCompat alertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertsSwitch == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      // The resource id more_place_data and the field morePlaceData are paired here, so renaming
      // the id in the layout requires changing this line as well.
      id = R.id.more_place_data;
      AppCompatImageView morePlaceData = ViewBindings.findChildViewById(rootView, id);
      if (morePlaceData == null) {
        break missingId;
      }

      id = R.id.name;
      CustomBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeContainer;
      LinearLayout placeContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeContainer == null) {
        break missingId;
      }

      // Like alertsSwitch, this is a SwitchCompat, and both are resolved by separate ids, so
      // swapping the two ids in the layout would silently swap the fields.
      id = R.id.showPlaceSwitch;
      SwitchCompat showPlaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showPlaceSwitch == null) {
        break missingId;
      }

      id = R.id.staticImage;
      ImageView staticImage = ViewBindings.findChildViewById(rootView, id);
      if (staticImage == null) {
        break missingId;
      }

      id = R.id.touch;
      LinearLayout touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      // This runs only after all eight lookups return non-null; the root cast still requires a
      // LinearLayout.
      return new SampleGeofenceBinding((LinearLayout) rootView, alertsSwitch, del, morePlaceData,
          name, placeContainer, showPlaceSwitch, staticImage, touch);
    }
    // getResourceName converts id to its readable resource name. For example, if touch is the only
    // child absent, the message ends with the name for R.id.touch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
