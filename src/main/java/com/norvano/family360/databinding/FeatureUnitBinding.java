/*
 * Wraps the feature_unit layout, whose root view is itself a RecyclerView. inflate builds the view
 * without attaching it, adds it to the parent when requested, and returns the result of bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvano.family360.R;

public final class FeatureUnitBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, so either reference reaches the list.
   */
  @NonNull
  public final RecyclerView featureView;

  private FeatureUnitBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView featureView) {
    this.rootView = rootView;
    this.featureView = featureView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below does the attach, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feature_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureUnitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, because the list is the whole layout.
    RecyclerView featureView = (RecyclerView) rootView;

    // Both constructor arguments are the same RecyclerView; a non-RecyclerView root fails at the
    // cast above.
    return new FeatureUnitBinding((RecyclerView) rootView, featureView);
  }
}
