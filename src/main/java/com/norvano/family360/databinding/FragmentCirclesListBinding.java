/*
 * Binds the circles-list layout, whose root is a ConstraintLayout, to typed fields for its header,
 * list, empty-state and button views. inflate builds the view tree and hands it to bind, and bind
 * checks the children in order before calling the private constructor. The short name R is
 * imported from io.nlopez.smartlocation, so the app's own resource ids in this file are written
 * out in full.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.customfonts.CustomButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

import io.nlopez.smartlocation.R;

public final class FragmentCirclesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomButton customButton;

  @NonNull
  public final TextView emptyView;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomRegularTextView toolbarHeading;

  private FragmentCirclesListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CustomButton customButton, @NonNull TextView emptyView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CustomRegularTextView toolbarHeading) {
    this.rootView = rootView;
    this.back = back;
    this.customButton = customButton;
    this.emptyView = emptyView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarHeading = toolbarHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCirclesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCirclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified, because the bare R in this file names the library's resource class.
    View root = inflater.inflate(com.norvano.family360.R.layout.fragment_circles_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCirclesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.norvano.family360.R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.custom_button;
      CustomButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup because ViewBindings.findChildViewById
      // searches only beneath the given view. The cast has no null case, so this step has no
      // break.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.norvano.family360.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Here the bare R is the imported library class, so the toolbar id comes from
      // io.nlopez.smartlocation rather than from the app.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.toolbar_heading;
      CustomRegularTextView toolbarHeading = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeading == null) {
        break missingId;
      }

      // rootView and layout are the same object cast twice; if the root is not a ConstraintLayout,
      // the earlier cast already threw ClassCastException.
      return new FragmentCirclesListBinding((ConstraintLayout) rootView, back, customButton,
          emptyView, layout, recyclerView, toolbar, toolbarHeading);
    }
    // If several views are missing, the message names the first one in lookup order, because the
    // break happens at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
