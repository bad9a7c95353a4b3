/*
 * Binds the drive-alert layout, whose root is a FrameLayout, to a single button field. inflate
 * creates the tree and passes it to bind, which either finds add_place or throws with that view's
 * resource name.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;

public final class FragmentDriveAlertFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomMediumButton addPlace;

  private FragmentDriveAlertFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMediumButton addPlace) {
    this.rootView = rootView;
    this.addPlace = addPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveAlertFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveAlertFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drive_alert_feature, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveAlertFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // add_place is the only child checked, so a failure always reports this id.
      id = R.id.add_place;
      CustomMediumButton addPlace = ViewBindings.findChildViewById(rootView, id);
      if (addPlace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentDriveAlertFeatureBinding((FrameLayout) rootView, addPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
