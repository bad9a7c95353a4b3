/*
 * Wraps the slide_screen2 layout, whose root is a ScrollView, and exposes typed references to its
 * headI and logo text views and its image view. Callers either inflate the layout with one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child once and fails fast if any is absent.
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

public final class SlideScreen2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomBoldTextView headI;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomBoldTextView logo;

  /**
   * Private, so instances come only from bind, which has already checked that every child view was
   * found.
   */
  private SlideScreen2Binding(@NonNull ScrollView rootView, @NonNull CustomBoldTextView headI,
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
  public static SlideScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout parameters from
    // parent without adding the view yet; attaching is done by hand on the next lines. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.slide_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideScreen2Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported by name
    int id;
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

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new SlideScreen2Binding((ScrollView) rootView, headI, image, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only logo is missing, id still holds R.id.logo and the message ends with
    // that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
