/*
 * Wraps the sample_overspeed layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Either inflate overload loads the layout and hands the new
 * view to bind. Bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so every instance has all fields non-null. getRoot returns the outer LinearLayout
 * that bind received.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ramotion.fluidslider.FluidSlider;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class SampleOverspeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout blockI;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CustomMediumTextView name;

  @NonNull
  public final FluidSlider seekbar;

  @NonNull
  public final CustomMediumTextView speed;

  @NonNull
  public final SwitchCompat toggle;

  private SampleOverspeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull RelativeLayout blockI, @NonNull LinearLayout ll, @NonNull CustomMediumTextView name,
      @NonNull FluidSlider seekbar, @NonNull CustomMediumTextView speed,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blockI = blockI;
    this.ll = ll;
    this.name = name;
    this.seekbar = seekbar;
    this.speed = speed;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleOverspeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleOverspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching is done by hand below, so root stays the layout's
    // own top view rather than the parent; bind depends on that. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.sample_overspeed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleOverspeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labelled block lets each failed lookup skip the constructor call. Because id is set just
    // before each lookup, after a break it holds the id that was not found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blockI;
      RelativeLayout blockI = ViewBindings.findChildViewById(rootView, id);
      if (blockI == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name;
      CustomMediumTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seekbar;
      FluidSlider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.speed;
      CustomMediumTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // seven children were found.
      return new SampleOverspeedBinding((LinearLayout) rootView, avatar, blockI, ll, name, seekbar,
          speed, toggle);
    }
    // Converts the numeric id into its full resource name. For example, a missing seekbar is
    // reported by name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
