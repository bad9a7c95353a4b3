/*
 * Inflates alert_custom_dialog and holds its RelativeLayout root together with two required text
 * views, a bold heading and a regular body. inflate always goes through bind. bind looks up head
 * and then text by id, and throws an exception naming the first one missing rather than returning
 * a partial holder.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class AlertCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView head;

  @NonNull
  public final CustomRegularTextView text;

  private AlertCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBoldTextView head, @NonNull CustomRegularTextView text) {
    this.rootView = rootView;
    this.head = head;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.alert_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCustomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.head;
      CustomBoldTextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The body view is looked up with the text id from com.mukesh.R, not the id from the app's
      // own R class.
      id = com.mukesh.R.id.text;
      CustomRegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both locals are non-null at this point, and the cast requires the layout's root to be a
      // RelativeLayout.
      return new AlertCustomDialogBinding((RelativeLayout) rootView, head, text);
    }
    // The id left by the failed step becomes its resource name, so the message names either head
    // or text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
