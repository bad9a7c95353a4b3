/*
 * Wraps the marker_dialog layout in plain view binding: inflate produces the view tree and bind
 * resolves each required child by id into a final field. bind checks the children one at a time in
 * a fixed order and stops at the first one it cannot find. It turns that id into a resource name
 * for a NullPointerException message, and it builds the binding only when all children are
 * present. The root itself must be a LinearLayout because it is cast to that type twice, once as
 * rootView and once as individualInfoContainer, so both fields point to the same view.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;

@SuppressWarnings("unused")
public final class MarkerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final CustomRegularTextView distance;

  /**
   * A separate view from distance: this one comes from R.id.distance_1 and uses a different text
   * view class than the one from R.id.distance_.
   */
  @NonNull
  public final LatoRegular distance1;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final ImageView distanceLogo;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout individualInfoContainer;

  @NonNull
  public final SwitchMaterial movementDetection;

  @NonNull
  public final LinearLayout navigate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout realtimeTracking;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final CustomRegularTextView statusLabel;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private MarkerDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chat,
      @NonNull ImageView dismiss, @NonNull CustomRegularTextView distance, @NonNull LatoRegular distance1,
      @NonNull LinearLayout distanceContainer, @NonNull ImageView distanceLogo, @NonNull LinearLayout history,
      @NonNull LinearLayout individualInfoContainer, @NonNull SwitchMaterial movementDetection,
      @NonNull LinearLayout navigate, @NonNull ProgressBar progress, @NonNull LinearLayout realtimeTracking,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull CustomRegularTextView statusLabel) {
    this.rootView = rootView;
    this.chat = chat;
    this.dismiss = dismiss;
    this.distance = distance;
    this.distance1 = distance1;
    this.distanceContainer = distanceContainer;
    this.distanceLogo = distanceLogo;
    this.history = history;
    this.individualInfoContainer = individualInfoContainer;
    this.movementDetection = movementDetection;
    this.navigate = navigate;
    this.progress = progress;
    this.realtimeTracking = realtimeTracking;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters from any container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the explicit
    // addView below controls attachment; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.marker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the missing view, which is what
    // the error message reports.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path with a single break
    // instead of nested conditions.
    missingId: {
      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.distance_;
      CustomRegularTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_1;
      LatoRegular distance1 = ViewBindings.findChildViewById(rootView, id);
      if (distance1 == null) {
        break missingId;
      }

      id = R.id.distanceContainer;
      LinearLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distance_logo;
      ImageView distanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (distanceLogo == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // Not looked up: the root view is reused as this field, so if the root is some other type
      // the cast fails with ClassCastException rather than the missing-view error.
      LinearLayout individualInfoContainer = (LinearLayout) rootView;

      id = R.id.movementDetection;
      SwitchMaterial movementDetection = ViewBindings.findChildViewById(rootView, id);
      if (movementDetection == null) {
        break missingId;
      }

      id = R.id.navigate;
      LinearLayout navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.realtimeTracking;
      LinearLayout realtimeTracking = ViewBindings.findChildViewById(rootView, id);
      if (realtimeTracking == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.status_label;
      CustomRegularTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the private
      // constructor's parameters.
      return new MarkerDialogBinding((LinearLayout) rootView, chat, dismiss, distance, distance1,
          distanceContainer, distanceLogo, history, individualInfoContainer, movementDetection,
          navigate, progress, realtimeTracking, recyclerView, shimmer, statusLabel);
    }
    // getResourceName gives the package-qualified name, so a missing history view yields a message
    // ending in ":id/history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
