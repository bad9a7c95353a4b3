/*
 * Binds the browsing layout, whose ConstraintLayout root is the only view it exposes, since it
 * declares no child fields. inflate creates the tree, optionally attaches it, and passes it to
 * bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvano.family360.R;

public final class ActivityBrowsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBrowsingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingBinding bind(@NonNull View rootView) {
    // With no children to look up, nothing else would touch rootView, and casting null succeeds in
    // Java, so this check keeps a null root from yielding a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBrowsingBinding((ConstraintLayout) rootView);
  }
}
