/*
 * Binds the item_help_and_support layout to typed fields, so callers reach the action, message and
 * title texts, the status image and view6 without their own lookups. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It builds the binding only when every
 * child is found, and throws otherwise.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.R;

public final class ItemHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view6;

  private ItemHelpAndSupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView message, @NonNull ImageView statusImage, @NonNull TextView title,
      @NonNull View view6) {
    this.rootView = rootView;
    this.action = action;
    this.message = message;
    this.statusImage = statusImage;
    this.title = title;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.norvano.family360.R.layout.item_help_and_support, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpAndSupportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view rather than
    // the last one in the list.
    int id;
    missingId: {
      id = com.norvano.family360.R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // This id comes from the imported R class, while the action, status_image and view6 ids are
      // written with the app package in full.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.norvano.family360.R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemHelpAndSupportBinding((ConstraintLayout) rootView, action, message,
          statusImage, title, view6);
    }
    // Example: if status_image is absent, id still holds its value, and the message ends with a
    // resource name in package:id/status_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
