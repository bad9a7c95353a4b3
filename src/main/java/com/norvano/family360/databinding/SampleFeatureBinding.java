/*
 * Binds the sample_feature layout by resolving the action and desc text views and the ll container
 * under a LinearLayout root into final public fields. The inflate methods build the view tree and
 * pass it to bind, which looks the children up in a fixed order. The first child it cannot find
 * stops binding with an exception that names that child.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class SampleFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumTextView action;

  @NonNull
  public final CustomMediumTextView desc;

  @NonNull
  public final LinearLayout ll;

  private SampleFeatureBinding(@NonNull LinearLayout rootView, @NonNull CustomMediumTextView action,
      @NonNull CustomMediumTextView desc, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.action = action;
    this.desc = desc;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent's layout parameters are applied without attaching; the
    // explicit addView then runs only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sample_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its identifier in id before searching. For example, if action is found
    // but desc is null, id equals R.id.desc when the break happens, so the message names desc.
    missingId: {
      id = R.id.action;
      CustomMediumTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomMediumTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the cast still fails if the root is
      // not a LinearLayout.
      return new SampleFeatureBinding((LinearLayout) rootView, action, desc, ll);
    }
    // getResourceName turns the integer identifier into its readable resource name, which is then
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
