/*
 * Binds the sample_users_in_circles layout, rooted in a RelativeLayout, to an image, a name text
 * view and a remove image. Inflate creates the views and passes the root to bind. Bind verifies
 * the three children in order and constructs the binding only if all exist.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class SampleUsersInCirclesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomMediumTextView name;

  @NonNull
  public final ImageView remove;

  private SampleUsersInCirclesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CustomMediumTextView name, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.remove = remove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleUsersInCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleUsersInCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root; the parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.sample_users_in_circles, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleUsersInCirclesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // After a break, id names the view whose lookup returned null; later lookups are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      CustomMediumTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type.
      return new SampleUsersInCirclesBinding((RelativeLayout) rootView, image, name, remove);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
