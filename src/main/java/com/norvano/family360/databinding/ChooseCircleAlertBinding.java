/*
 * Holds typed references to a RelativeLayout root and its two children, a bold heading and a
 * regular text, from the choose_circle_alert layout. Both inflate methods end in bind, which finds
 * each child by id and throws if either is missing.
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

public final class ChooseCircleAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView head;

  @NonNull
  public final CustomRegularTextView text;

  private ChooseCircleAlertBinding(@NonNull RelativeLayout rootView,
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
  public static ChooseCircleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCircleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView then
    // attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_circle_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCircleAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still naming the view that was not found.
    // For example, when head exists but text does not, the message reports the text id.
    missingId: {
      id = R.id.head;
      CustomBoldTextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own, so the text view
      // in the layout must carry that id.
      id = com.mukesh.R.id.text;
      CustomRegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type fails with a
      // ClassCastException.
      return new ChooseCircleAlertBinding((RelativeLayout) rootView, head, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
