/*
 * Binds the sample_member_in_navigation layout, exposing member-related text views, three image
 * views and the root container as final fields. The inflate methods build the tree and call bind.
 * bind looks up eight children in a fixed order and takes the root itself as layoutContainer. The
 * binding is created only when every lookup succeeds, so the first missing child ends binding with
 * an exception that names it.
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

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class SampleMemberInNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRegularTextView BatteryPercent;

  @NonNull
  public final CustomRegularTextView addToPlaces;

  @NonNull
  public final ImageView exclaim;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same object as rootView, so layoutContainer and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final CustomRegularTextView memberStatus;

  @NonNull
  public final CustomRegularTextView memberTimeStamp;

  @NonNull
  public final CustomBoldTextView nameOfMember;

  private SampleMemberInNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRegularTextView BatteryPercent, @NonNull CustomRegularTextView addToPlaces,
      @NonNull ImageView exclaim, @NonNull ImageView image, @NonNull LinearLayout layoutContainer,
      @NonNull ImageView memberImage, @NonNull CustomRegularTextView memberStatus,
      @NonNull CustomRegularTextView memberTimeStamp, @NonNull CustomBoldTextView nameOfMember) {
    this.rootView = rootView;
    this.BatteryPercent = BatteryPercent;
    this.addToPlaces = addToPlaces;
    this.exclaim = exclaim;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.memberImage = memberImage;
    this.memberStatus = memberStatus;
    this.memberTimeStamp = memberTimeStamp;
    this.nameOfMember = nameOfMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleMemberInNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleMemberInNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that parent's layout parameters are used; it is
    // added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sample_member_in_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleMemberInNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id _batteryPercent feeds the capitalised field BatteryPercent; the two names
      // do not follow the same casing.
      id = R.id._batteryPercent;
      CustomRegularTextView BatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (BatteryPercent == null) {
        break missingId;
      }

      id = R.id.addToPlaces;
      CustomRegularTextView addToPlaces = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaces == null) {
        break missingId;
      }

      id = R.id.exclaim;
      ImageView exclaim = ViewBindings.findChildViewById(rootView, id);
      if (exclaim == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, and id is not changed, so this step
      // cannot trigger the missing-view path; a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // Lookups resume after the container; for example, if member_image is absent, id becomes
      // R.id.member_image before the break and the message names it.
      id = R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_status;
      CustomRegularTextView memberStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.member_time_stamp;
      CustomRegularTextView memberTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (memberTimeStamp == null) {
        break missingId;
      }

      id = R.id.name_of_member;
      CustomBoldTextView nameOfMember = ViewBindings.findChildViewById(rootView, id);
      if (nameOfMember == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutContainer, because the
      // container is not a separate child.
      return new SampleMemberInNavigationBinding((LinearLayout) rootView, BatteryPercent,
          addToPlaces, exclaim, image, layoutContainer, memberImage, memberStatus, memberTimeStamp,
          nameOfMember);
    }
    // Only a break reaches this line, so id always names one of the eight looked-up children and
    // never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
