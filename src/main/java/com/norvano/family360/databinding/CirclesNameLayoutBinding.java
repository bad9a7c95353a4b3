/*
 * Holds typed references to a circles_name_layout row: a LinearLayout root, a selection image and
 * a text view. The root is also exposed as linearLayoutTouch. Both inflate methods end in bind,
 * which finds the two children by id and throws if either is missing.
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
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class CirclesNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTouch;

  @NonNull
  public final ImageView selectedCircle;

  @NonNull
  public final CustomRegularTextView text1;

  private CirclesNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutTouch, @NonNull ImageView selectedCircle,
      @NonNull CustomRegularTextView text1) {
    this.rootView = rootView;
    this.linearLayoutTouch = linearLayoutTouch;
    this.selectedCircle = selectedCircle;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclesNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclesNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView then
    // attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.circles_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclesNameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as linearLayoutTouch, so it needs no lookup and can never be the
      // missing view. rootView and linearLayoutTouch refer to the same object.
      LinearLayout linearLayoutTouch = (LinearLayout) rootView;

      id = R.id.selectedCircle;
      ImageView selectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (selectedCircle == null) {
        break missingId;
      }

      // Uses the platform's android.R.id.text1 rather than an app id, so the layout's text view
      // must carry that platform id.
      id = android.R.id.text1;
      CustomRegularTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new CirclesNameLayoutBinding((LinearLayout) rootView, linearLayoutTouch, selectedCircle,
          text1);
    }
    // Reports whichever lookup failed first: selectedCircle is tried before text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
