/*
 * Binds the views of the track_activity_head layout, whose root is a LinearLayout, to typed final
 * fields so callers reach them without their own lookups. The inflate overloads inflate that
 * layout, optionally add it to a parent, and pass the root to bind. bind looks up each required
 * child by id and builds the instance only when all of them are found. A missing child ends
 * binding with a NullPointerException that names the absent resource, and a built instance keeps
 * the same view references for its whole lifetime.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class TrackActivityHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumTextView addressI;

  @NonNull
  public final CustomMediumTextView addressII;

  @NonNull
  public final LinearLayout blockII;

  @NonNull
  public final LinearLayout drivingSteps;

  @NonNull
  public final ImageView exclaim;

  @NonNull
  public final LinearLayout head;

  /**
   * This is the same object as rootView: bind takes it from the root itself instead of looking it
   * up as a child.
   */
  @NonNull
  public final LinearLayout mBottomSheet;

  @NonNull
  public final CustomMediumTextView nameI;

  @NonNull
  public final CustomMediumTextView nameII;

  @NonNull
  public final SwitchMaterial showMyLocation;

  private TrackActivityHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMediumTextView addressI, @NonNull CustomMediumTextView addressII,
      @NonNull LinearLayout blockII, @NonNull LinearLayout drivingSteps,
      @NonNull ImageView exclaim, @NonNull LinearLayout head, @NonNull LinearLayout mBottomSheet,
      @NonNull CustomMediumTextView nameI, @NonNull CustomMediumTextView nameII,
      @NonNull SwitchMaterial showMyLocation) {
    this.rootView = rootView;
    this.addressI = addressI;
    this.addressII = addressII;
    this.blockII = blockII;
    this.drivingSteps = drivingSteps;
    this.exclaim = exclaim;
    this.head = head;
    this.mBottomSheet = mBottomSheet;
    this.nameI = nameI;
    this.nameII = nameII;
    this.showMyLocation = showMyLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the inflater applies no container layout
    // params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attachment is done by hand below, so bind receives this
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.track_activity_head, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackActivityHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names exactly the view
    // that was not found.
    int id;
    // Any null lookup breaks out of this block. Reaching its end means all nine looked-up children
    // exist, and the constructor runs.
    missingId: {
      id = R.id.addressI;
      CustomMediumTextView addressI = ViewBindings.findChildViewById(rootView, id);
      if (addressI == null) {
        break missingId;
      }

      id = R.id.addressII;
      CustomMediumTextView addressII = ViewBindings.findChildViewById(rootView, id);
      if (addressII == null) {
        break missingId;
      }

      id = R.id.blockII;
      LinearLayout blockII = ViewBindings.findChildViewById(rootView, id);
      if (blockII == null) {
        break missingId;
      }

      id = R.id.drivingSteps;
      LinearLayout drivingSteps = ViewBindings.findChildViewById(rootView, id);
      if (drivingSteps == null) {
        break missingId;
      }

      id = R.id.exclaim;
      ImageView exclaim = ViewBindings.findChildViewById(rootView, id);
      if (exclaim == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is cast directly. A root that is
      // not a LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout mBottomSheet = (LinearLayout) rootView;

      id = R.id.nameI;
      CustomMediumTextView nameI = ViewBindings.findChildViewById(rootView, id);
      if (nameI == null) {
        break missingId;
      }

      id = R.id.nameII;
      CustomMediumTextView nameII = ViewBindings.findChildViewById(rootView, id);
      if (nameII == null) {
        break missingId;
      }

      id = R.id.showMyLocation;
      SwitchMaterial showMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (showMyLocation == null) {
        break missingId;
      }

      return new TrackActivityHeadBinding((LinearLayout) rootView, addressI, addressII, blockII,
          drivingSteps, exclaim, head, mBottomSheet, nameI, nameII, showMyLocation);
    }
    // Example: if the exclaim view is absent, the five earlier lookups succeed and id still equals
    // R.id.exclaim. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
