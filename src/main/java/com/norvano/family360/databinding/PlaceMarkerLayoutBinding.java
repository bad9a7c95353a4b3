/*
 * Wraps the place marker layout, a LinearLayout with no referenced children, so bind only checks
 * the root and casts it; inflate creates the view from place_marker_layout, attaches it if asked,
 * and returns this wrapper.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvano.family360.R;

public final class PlaceMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlaceMarkerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the layout root; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.place_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceMarkerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new PlaceMarkerLayoutBinding((LinearLayout) rootView);
  }
}
