/*
 * Binds the tracking screen layout: a ConstraintLayout root with three CustomButtons, an inner
 * ConstraintLayout, a Google Maps MapView and a MaterialTextView timer. Both inflate overloads
 * inflate R.layout.fragment_tracking without attaching it and then call bind. bind finds the six
 * children by id in declaration order and builds the binding only if all of them are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomButton;

public final class FragmentTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnFinishRun;

  @NonNull
  public final CustomButton btnToggleRun;

  @NonNull
  public final CustomButton cancelRun;

  @NonNull
  public final ConstraintLayout clInnerLayout;

  /**
   * Only a reference to the view; the Maps library expects the owner to forward lifecycle calls
   * such as onCreate, onResume and onDestroy to it, and this class does none of that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialTextView tvTimer;

  private FragmentTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnFinishRun, @NonNull CustomButton btnToggleRun,
      @NonNull CustomButton cancelRun, @NonNull ConstraintLayout clInnerLayout,
      @NonNull MapView mapView, @NonNull MaterialTextView tvTimer) {
    this.rootView = rootView;
    this.btnFinishRun = btnFinishRun;
    this.btnToggleRun = btnToggleRun;
    this.cancelRun = cancelRun;
    this.clInnerLayout = clInnerLayout;
    this.mapView = mapView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root and not parent; any attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so the error names btnFinishRun before any later id when
      // several are missing.
      id = R.id.btnFinishRun;
      CustomButton btnFinishRun = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRun == null) {
        break missingId;
      }

      id = R.id.btnToggleRun;
      CustomButton btnToggleRun = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleRun == null) {
        break missingId;
      }

      id = R.id.cancelRun;
      CustomButton cancelRun = ViewBindings.findChildViewById(rootView, id);
      if (cancelRun == null) {
        break missingId;
      }

      id = R.id.clInnerLayout;
      ConstraintLayout clInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clInnerLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      MaterialTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a ConstraintLayout, or
      // this cast throws.
      return new FragmentTrackingBinding((ConstraintLayout) rootView, btnFinishRun, btnToggleRun,
          cancelRun, clInnerLayout, mapView, tvTimer);
    }
    // The numeric id is turned into its resource name so that the exception message identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
