/*
 * Holds typed references to the custom_marker_2 layout: a RelativeLayout root and its
 * location_number text view. Both inflate methods end in bind, which looks up that one child and
 * throws when it is absent.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class CustomMarker2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationNumber;

  private CustomMarker2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationNumber) {
    this.rootView = rootView;
    this.locationNumber = locationNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView then
    // attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarker2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, any failure here reports location_number.
    missingId: {
      id = R.id.location_number;
      TextView locationNumber = ViewBindings.findChildViewById(rootView, id);
      if (locationNumber == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type fails with a
      // ClassCastException.
      return new CustomMarker2Binding((RelativeLayout) rootView, locationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
