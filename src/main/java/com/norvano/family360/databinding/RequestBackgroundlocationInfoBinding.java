/*
 * Binds the two text views of the request_backgroundlocation_info layout. inflate builds the tree
 * and optionally adds it to a parent, then bind looks up head and text in that order. It throws,
 * naming the first view it cannot find, instead of returning a partly filled binding.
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

public final class RequestBackgroundlocationInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView head;

  @NonNull
  public final CustomRegularTextView text;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private RequestBackgroundlocationInfoBinding(@NonNull RelativeLayout rootView,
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
  public static RequestBackgroundlocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestBackgroundlocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind casts to
    // RelativeLayout. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.request_backgroundlocation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestBackgroundlocationInfoBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // On a failed lookup, id holds the id of that view, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.head;
      CustomBoldTextView head = ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        break missingId;
      }

      // This id is read from com.mukesh.R rather than the app's R class, and the lookup below uses
      // that same id.
      id = com.mukesh.R.id.text;
      CustomRegularTextView text = ViewBindings.findChildViewById(rootView, com.mukesh.R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RequestBackgroundlocationInfoBinding((RelativeLayout) rootView, head, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
