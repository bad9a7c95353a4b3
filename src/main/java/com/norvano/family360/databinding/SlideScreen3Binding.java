/*
 * Gives typed access to the slide_screen3 layout: a ScrollView root holding the headI and logo
 * text views and an image view. inflate builds the view tree and delegates to bind, which resolves
 * the three children in order and stops at the first one it cannot find.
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

public final class SlideScreen3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomBoldTextView headI;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomBoldTextView logo;

  /**
   * Reached only from bind, so every field is known to be non-null and the root is the layout's
   * ScrollView.
   */
  private SlideScreen3Binding(@NonNull ScrollView rootView, @NonNull CustomBoldTextView headI,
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
  public static SlideScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps one path for both cases, while layout
    // parameters still come from parent when one is supplied.
    View root = inflater.inflate(R.layout.slide_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideScreen3Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported by name
    int id;
    // Lookups run headI, then image, then logo, so when several are missing, the first in this
    // order is the one reported.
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

      return new SlideScreen3Binding((ScrollView) rootView, headI, image, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by its resource name, for example the entry for image when
    // headI is present but image is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
