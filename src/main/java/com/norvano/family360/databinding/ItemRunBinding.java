/*
 * Binds the item_run layout: a ConstraintLayout row with one image and five MaterialTextView
 * fields for average speed, calories, date, distance and time. Callers get a binding from inflate
 * or bind, then write values into the public fields; the binding holds views only, not any data.
 * bind checks the six ids in a fixed order and stops at the first one that is missing.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvano.family360.R;

public final class ItemRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRunImage;

  @NonNull
  public final MaterialTextView tvAvgSpeed;

  @NonNull
  public final MaterialTextView tvCalories;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDistance;

  @NonNull
  public final MaterialTextView tvTime;

  private ItemRunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRunImage,
      @NonNull MaterialTextView tvAvgSpeed, @NonNull MaterialTextView tvCalories,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDistance,
      @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.ivRunImage = ivRunImage;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvCalories = tvCalories;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself, which bind needs; the parent
    // only supplies layout params, and the row is added below when requested.
    View root = inflater.inflate(R.layout.item_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, so the
    // constructor runs only when all six views were found.
    missingId: {
      id = R.id.iv_run_image;
      ImageView ivRunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRunImage == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      MaterialTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      MaterialTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      MaterialTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // tv_time is checked last, so it is reported as missing only when the other five views are
      // all present.
      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemRunBinding((ConstraintLayout) rootView, ivRunImage, tvAvgSpeed, tvCalories,
          tvDate, tvDistance, tvTime);
    }
    // Example: with tv_date absent, the loop exits after tv_calories succeeds and id still holds
    // tv_date, so the message ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
