/*
 * Gives typed access to the views of the premium management layout, rooted in a RelativeLayout.
 * inflate produces the tree and delegates to bind, which can also be called directly on a view
 * that is already inflated. bind finds eleven children by id in field order, fills rl with the
 * root itself, and passes all twelve views plus the root to the private constructor. The first id
 * whose lookup returns null stops the process, and its resource name goes into a
 * NullPointerException. The toolbar id comes from a library's R class.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityManagePremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * back and imgBack are two separate views found under two different ids. Both lookups must
   * succeed.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView daysLeft;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final CustomMediumButton inviteMembers;

  @NonNull
  public final CustomRegularTextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManagePremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CustomRegularTextView daysLeft, @NonNull LinearLayout emptyView,
      @NonNull ImageView imgBack, @NonNull LinearLayout info,
      @NonNull CustomMediumButton inviteMembers, @NonNull CustomRegularTextView label,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl,
      @NonNull View shadow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.daysLeft = daysLeft;
    this.emptyView = emptyView;
    this.imgBack = imgBack;
    this.info = info;
    this.inviteMembers = inviteMembers;
    this.label = label;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and false: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. When attachToParent is true, the root is
    // attached by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_manage_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePremiumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      CustomRegularTextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.invite_members;
      CustomMediumButton inviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteMembers == null) {
        break missingId;
      }

      id = R.id.label;
      CustomRegularTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rl is not looked up: the root is cast, so rl and getRoot() are the same object. The cast
      // throws ClassCastException if bind received some other view type.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // This id constant lives in the io.nlopez.smartlocation R class. The lookup finds the
      // toolbar only if the layout assigns it that same value.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null. For example, a layout with no
      // recycler_view but a valid back and daysLeft fails there, and the remaining ids go
      // unchecked.
      return new ActivityManagePremiumBinding((RelativeLayout) rootView, back, daysLeft, emptyView,
          imgBack, info, inviteMembers, label, progress, recyclerView, rl, shadow, toolbar);
    }
    // getResourceName gives the full package:type/name of the failing id, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
