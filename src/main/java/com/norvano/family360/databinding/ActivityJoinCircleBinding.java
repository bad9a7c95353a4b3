/*
 * Binds the join-circle layout, whose root is a RelativeLayout, to a set of typed view fields. The
 * inflate methods create the view tree and call bind. bind searches the tree for six children by
 * id in field order, and fills rl with the root itself. Any null lookup aborts with a
 * NullPointerException naming the first id that was not found. The toolbar id is taken from a
 * library's R class.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.norvano.family360.R;

public final class ActivityJoinCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OtpView EditTextEnterUniqueCode;

  @NonNull
  public final LinearLayout EnterRandomCodeLinearLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so no widget-specific methods are available through it.
   */
  @NonNull
  public final View view;

  private ActivityJoinCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull OtpView EditTextEnterUniqueCode,
      @NonNull LinearLayout EnterRandomCodeLinearLayout, @NonNull ImageView back,
      @NonNull FrameLayout progressBarHolder, @NonNull RelativeLayout rl,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.EditTextEnterUniqueCode = EditTextEnterUniqueCode;
    this.EnterRandomCodeLinearLayout = EnterRandomCodeLinearLayout;
    this.back = back;
    this.progressBarHolder = progressBarHolder;
    this.rl = rl;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root and not the parent.
    // Attaching happens just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinCircleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id._editTextEnterUniqueCode;
      OtpView EditTextEnterUniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (EditTextEnterUniqueCode == null) {
        break missingId;
      }

      id = R.id._enterRandomCodeLinearLayout;
      LinearLayout EnterRandomCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (EnterRandomCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressBarHolder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      // No lookup for rl: it is the root cast, so rl and getRoot() return the same object, and a
      // root of any other type throws ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      // The id comes from the io.nlopez.smartlocation R class, so it matches only if the layout's
      // toolbar uses that value.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The lookup order decides the error: if both
      // back and view are missing, back is reported.
      return new ActivityJoinCircleBinding((RelativeLayout) rootView, EditTextEnterUniqueCode,
          EnterRandomCodeLinearLayout, back, progressBarHolder, rl, toolbar, view);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
