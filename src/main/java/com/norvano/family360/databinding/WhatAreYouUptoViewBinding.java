/*
 * Binds the what_are_you_upto_view layout, whose root is a LinearLayout, to a title text view,
 * three action images and a nested LinearLayout. inflate inflates the layout detached, adds it to
 * the parent only on request, then calls bind. bind resolves the five children in order and throws
 * a NullPointerException naming the first one it cannot find.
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

public final class WhatAreYouUptoViewBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id _navigation_circle_name. The field name starts with a capital letter,
   * unlike the other fields.
   */
  @NonNull
  public final CustomBoldTextView NavigationCircleName;

  @NonNull
  public final ImageView actionDriving;

  @NonNull
  public final ImageView actionHaveATask;

  @NonNull
  public final ImageView actionInPublicTransport;

  /**
   * Found by a child lookup, so it is a view inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout whatAreYouUptoLayout;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private WhatAreYouUptoViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBoldTextView NavigationCircleName, @NonNull ImageView actionDriving,
      @NonNull ImageView actionHaveATask, @NonNull ImageView actionInPublicTransport,
      @NonNull LinearLayout whatAreYouUptoLayout) {
    this.rootView = rootView;
    this.NavigationCircleName = NavigationCircleName;
    this.actionDriving = actionDriving;
    this.actionHaveATask = actionHaveATask;
    this.actionInPublicTransport = actionInPublicTransport;
    this.whatAreYouUptoLayout = whatAreYouUptoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatAreYouUptoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are inherited and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatAreYouUptoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.what_are_you_upto_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatAreYouUptoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    // Before each search id is set to the id being looked for, so a break leaves it naming the
    // missing view.
    missingId: {
      id = R.id._navigation_circle_name;
      CustomBoldTextView NavigationCircleName = ViewBindings.findChildViewById(rootView, id);
      if (NavigationCircleName == null) {
        break missingId;
      }

      id = R.id.action_driving;
      ImageView actionDriving = ViewBindings.findChildViewById(rootView, id);
      if (actionDriving == null) {
        break missingId;
      }

      id = R.id.action_have_a_task;
      ImageView actionHaveATask = ViewBindings.findChildViewById(rootView, id);
      if (actionHaveATask == null) {
        break missingId;
      }

      id = R.id.action_in_public_transport;
      ImageView actionInPublicTransport = ViewBindings.findChildViewById(rootView, id);
      if (actionInPublicTransport == null) {
        break missingId;
      }

      id = R.id.what_are_you_upto_layout;
      LinearLayout whatAreYouUptoLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatAreYouUptoLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // lookups have passed.
      return new WhatAreYouUptoViewBinding((LinearLayout) rootView, NavigationCircleName,
          actionDriving, actionHaveATask, actionInPublicTransport, whatAreYouUptoLayout);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
