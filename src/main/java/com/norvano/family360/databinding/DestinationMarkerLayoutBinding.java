/*
 * Binds destination_marker_layout, exposing no child views, only its LinearLayout root through
 * getRoot.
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

public final class DestinationMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DestinationMarkerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only shapes the root's LayoutParams. Adding the root to parent
    // requires attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.destination_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationMarkerLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else in bind would dereference rootView, and casting null
    // succeeds in Java. This check is what stops a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DestinationMarkerLayoutBinding((LinearLayout) rootView);
  }
}
