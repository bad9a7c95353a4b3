/*
 * Binds the circle-space layout, whose SwipeRefreshLayout root also serves as the refreshSpace
 * field. Besides the root it exposes a button, an image, a text, two linear layouts, a plain view,
 * a SlidingUpPanelLayout, a RecyclerView and a toolbar. inflate produces the tree, and bind looks
 * up nine children in a fixed order, building the binding only when every one of them is found.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityCircleSpaceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomMediumButton addMembers;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView dist;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout extraInfo;

  /**
   * Same object as rootView, stored under a second name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshSpace;

  /**
   * Typed as a plain View, so a view of any class under this ID is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RecyclerView spaceRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCircleSpaceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomMediumButton addMembers, @NonNull ImageView back,
      @NonNull CustomRegularTextView dist, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout extraInfo, @NonNull SwipeRefreshLayout refreshSpace,
      @NonNull View shadow, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull RecyclerView spaceRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addMembers = addMembers;
    this.back = back;
    this.dist = dist;
    this.emptyView = emptyView;
    this.extraInfo = extraInfo;
    this.refreshSpace = refreshSpace;
    this.shadow = shadow;
    this.slidingLayout = slidingLayout;
    this.spaceRecyclerView = spaceRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching to the parent is done
    // afterwards, when requested.
    View root = inflater.inflate(R.layout.activity_circle_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSpaceBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its ID.
    int id;
    // A break leaves id set to the view that was not found; lookups run in this order, so if
    // add_members and shadow are both missing, the message names add_members.
    missingId: {
      id = R.id.add_members;
      CustomMediumButton addMembers = ViewBindings.findChildViewById(rootView, id);
      if (addMembers == null) {
        break missingId;
      }

      id = 2131361970;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dist;
      CustomRegularTextView dist = ViewBindings.findChildViewById(rootView, id);
      if (dist == null) {
        break missingId;
      }

      id = 2131362230;
      // emptyView is a LinearLayout here, while the chat binding reads the same literal ID as a
      // text view; the type comes from this layout.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.extra_info;
      LinearLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      // The root is the refresh container itself, so it is cast rather than searched for; a
      // different root type fails with ClassCastException before the later lookups run.
      SwipeRefreshLayout refreshSpace = (SwipeRefreshLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The generic lookup result is cast to SlidingUpPanelLayout on assignment, so a view of
      // another class under this ID throws ClassCastException.
      id = 2131362769;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = 2131362781;
      RecyclerView spaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (spaceRecyclerView == null) {
        break missingId;
      }

      // Toolbar ID taken from the smartlocation library's R class.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as refreshSpace.
      return new ActivityCircleSpaceBinding((SwipeRefreshLayout) rootView, addMembers, back, dist,
          emptyView, extraInfo, refreshSpace, shadow, slidingLayout, spaceRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
