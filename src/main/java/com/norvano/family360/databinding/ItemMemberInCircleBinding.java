/*
 * Wraps the item_member_in_circle layout, exposing its action text, display image, display name
 * and Flow helper as typed fields. Callers either use one of the inflate overloads or hand an
 * already inflated view to bind. Both paths run the same four id lookups and throw if any view is
 * missing.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class ItemMemberInCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final Flow flow;

  private ItemMemberInCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView displayImage, @NonNull TextView displayName,
      @NonNull Flow flow) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.displayImage = displayImage;
    this.displayName = displayName;
    this.flow = flow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberInCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberInCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so the inflater returns the layout root itself rather than the
    // parent; the root is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.item_member_in_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberInCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on the first null, which skips the constructor and
    // falls through to the exception below.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.displayImage;
      ImageView displayImage = ViewBindings.findChildViewById(rootView, id);
      if (displayImage == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper, so it is found by id like any other child under the
      // root.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      return new ItemMemberInCircleBinding((ConstraintLayout) rootView, actionText, displayImage,
          displayName, flow);
    }
    // id still holds the last id tried, so the message names the missing view; for example, a
    // missing flow yields a resource name ending in id/flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
