/*
 * Binds the slide_screen1 layout, rooted in a ScrollView, to two bold text views and an image.
 * Inflate builds the views, optionally attaches them, and calls bind. Bind requires all three
 * children before constructing the binding.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;

public final class SlideScreen1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomBoldTextView headI;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomBoldTextView logo;

  private SlideScreen1Binding(@NonNull ScrollView rootView, @NonNull CustomBoldTextView headI,
      @NonNull ImageView image, @NonNull CustomBoldTextView logo) {
    this.rootView = rootView;
    this.headI = headI;
    this.image = image;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is this layout's own top view, as bind expects.
    View root = inflater.inflate(R.layout.slide_screen1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideScreen1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A null lookup breaks out with id still holding that view's id, skipping the rest.
    missingId: {
      id = R.id.headI;
      CustomBoldTextView headI = ViewBindings.findChildViewById(rootView, id);
      if (headI == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      CustomBoldTextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new SlideScreen1Binding((ScrollView) rootView, headI, image, logo);
    }
    // The missing id is reported by resource name instead of number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
