/*
 * Binds the selected_place_options layout, rooted in a ConstraintLayout, to six TextView fields.
 * Inflate builds the tree and hands its root to bind. Bind resolves each id in order and builds
 * the binding only when all six are found; otherwise it throws, naming the first missing id. Field
 * names follow the ids in camel case; for example, get_directions becomes getDirections.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class SelectedPlaceOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceFromMe;

  @NonNull
  public final TextView getDirections;

  @NonNull
  public final TextView managePlace;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView4;

  private SelectedPlaceOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceFromMe, @NonNull TextView getDirections,
      @NonNull TextView managePlace, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.distanceFromMe = distanceFromMe;
    this.getDirections = getDirections;
    this.managePlace = managePlace;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedPlaceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no outside layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedPlaceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes root the layout's own top view, which bind needs. A supplied parent
    // still affects layout parameters.
    View root = inflater.inflate(R.layout.selected_place_options, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedPlaceOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so when one returns null and breaks out, id identifies that
    // view and the constructor is never reached.
    missingId: {
      id = R.id.distanceFromMe;
      TextView distanceFromMe = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromMe == null) {
        break missingId;
      }

      id = R.id.get_directions;
      TextView getDirections = ViewBindings.findChildViewById(rootView, id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.manage_place;
      TextView managePlace = ViewBindings.findChildViewById(rootView, id);
      if (managePlace == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, after all lookups
      // succeeded.
      return new SelectedPlaceOptionsBinding((ConstraintLayout) rootView, distanceFromMe,
          getDirections, managePlace, textView13, textView14, textView4);
    }
    // If distanceFromMe and get_directions exist but manage_place is missing, the message carries
    // manage_place's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
