/*
 * Binds the sample_item_view layout, whose root is a RelativeLayout, and exposes its groupName
 * text view as a final field. The inflate methods create the view and pass it to bind, which
 * performs the one lookup and throws an exception naming groupName if it is absent.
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
import com.norvano.family360.customfonts.CustomLightTextView;

public final class SampleItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLightTextView groupName;

  private SampleItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLightTextView groupName) {
    this.rootView = rootView;
    this.groupName = groupName;
  }

  /**
   * Returns the root as a RelativeLayout, matching the type that bind casts to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only contributes layout parameters; addView
    // runs only when asked, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.sample_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single failed lookup jump to the error path with id set to
    // R.id.groupName.
    missingId: {
      id = R.id.groupName;
      CustomLightTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast needs a RelativeLayout root; any other
      // root type throws ClassCastException.
      return new SampleItemViewBinding((RelativeLayout) rootView, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
