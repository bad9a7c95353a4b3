/*
 * Binds the sample_list_item layout by resolving a delete image, a bold name, the strikedBy text
 * view and the touch container under a LinearLayout root into final fields. The inflate methods
 * build the tree and call bind. bind checks the four lookups in order and constructs the binding
 * only when all succeed, otherwise it throws an exception naming the first missing view.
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
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class SampleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final CustomBoldTextView name;

  @NonNull
  public final CustomRegularTextView strikedBy;

  @NonNull
  public final LinearLayout touch;

  /**
   * Private, so instances come only from bind, which has already checked every child against null.
   */
  private SampleListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView del,
      @NonNull CustomBoldTextView name, @NonNull CustomRegularTextView strikedBy,
      @NonNull LinearLayout touch) {
    this.rootView = rootView;
    this.del = del;
    this.name = name;
    this.strikedBy = strikedBy;
    this.touch = touch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies parent's layout parameters without adding the view; the
    // explicit addView below makes attaching optional but needs a non-null parent when used.
    View root = inflater.inflate(R.layout.sample_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so the break leaves id pointing at the failed child.
    // For example, if del and name resolve but strikedBy does not, the message names strikedBy.
    missingId: {
      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.name;
      CustomBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.strikedBy;
      CustomRegularTextView strikedBy = ViewBindings.findChildViewById(rootView, id);
      if (strikedBy == null) {
        break missingId;
      }

      id = R.id.touch;
      LinearLayout touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      // All four children were found at this point; the root must still be a LinearLayout for the
      // cast to succeed.
      return new SampleListItemBinding((LinearLayout) rootView, del, name, strikedBy, touch);
    }
    // Only a break reaches here, so id is always the identifier of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
