/*
 * Wraps the toolbar_title layout as a view binding, with a Toolbar as its root. inflate creates
 * the view tree, and bind looks up three children by id and returns an object whose fields hold
 * them. Apart from these references it keeps no state.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView daysLeft;

  @NonNull
  public final ImageView imgBack;

  private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull CustomRegularTextView daysLeft, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.back = back;
    this.daysLeft = daysLeft;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the addView below does the attaching; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child for the error message.
    int id;
    // Lookups run in order back, daysLeft, imgBack, and the first null jumps past the return. For
    // example, if only imgBack is absent, id ends as R.id.imgBack.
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a Toolbar.
      return new ToolbarTitleBinding((Toolbar) rootView, back, daysLeft, imgBack);
    }
    // This point is reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
