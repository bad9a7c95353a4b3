/*
 * Binds the sample_space_post layout to nine view fields, eight of them found as children of a
 * LinearLayout root. The ninth field, layoutContainer, is the root itself. Inflate creates the
 * tree unattached, optionally adds it to a parent, then delegates to bind. Bind walks the ids in a
 * fixed order, building the binding only if all are found. The first id that is absent is turned
 * into its resource name and thrown as NullPointerException.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class SampleSpacePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ShowMore;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout actionLL;

  @NonNull
  public final ImageView exclaim;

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

  private SampleSpacePostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ShowMore,
      @NonNull TextView actionButton, @NonNull LinearLayout actionLL, @NonNull ImageView exclaim,
      @NonNull LinearLayout layoutContainer, @NonNull ImageView memberImage,
      @NonNull CustomRegularTextView memberStatus, @NonNull CustomRegularTextView memberTimeStamp,
      @NonNull CustomBoldTextView nameOfMember) {
    this.rootView = rootView;
    this.ShowMore = ShowMore;
    this.actionButton = actionButton;
    this.actionLL = actionLL;
    this.exclaim = exclaim;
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
  public static SampleSpacePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are applied from outside and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSpacePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects. When a parent
    // is given, it still shapes layout parameters.
    View root = inflater.inflate(R.layout.sample_space_post, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSpacePostBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so it always names the view that failed when control
    // leaves the block.
    missingId: {
      id = R.id._show_more;
      ImageView ShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ShowMore == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionLL;
      LinearLayout actionLL = ViewBindings.findChildViewById(rootView, id);
      if (actionLL == null) {
        break missingId;
      }

      id = R.id.exclaim;
      ImageView exclaim = ViewBindings.findChildViewById(rootView, id);
      if (exclaim == null) {
        break missingId;
      }

      // The container cannot be missing because it is the root. The cast throws ClassCastException
      // if the root is not a LinearLayout, before the last four lookups run. id is left unchanged
      // here, but each later lookup sets it again.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.memberImage;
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

      // The root is passed twice, as rootView and as layoutContainer.
      return new SampleSpacePostBinding((LinearLayout) rootView, ShowMore, actionButton, actionLL,
          exclaim, layoutContainer, memberImage, memberStatus, memberTimeStamp, nameOfMember);
    }
    // Reports the first absent id in the order above, by resource name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
