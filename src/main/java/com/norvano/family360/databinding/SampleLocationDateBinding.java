/*
 * Binds the sample_location_date layout and exposes its single DateOfOuterLocationHistory text
 * view under a LinearLayout root. The inflate methods create the view and delegate to bind, which
 * throws an exception naming the view if the lookup fails.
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
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class SampleLocationDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name DateOfOuterLocationHistory while the resource id is
   * _date_of_outer_location_history, so the two names do not follow the same casing.
   */
  @NonNull
  public final CustomRegularTextView DateOfOuterLocationHistory;

  private SampleLocationDateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRegularTextView DateOfOuterLocationHistory) {
    this.rootView = rootView;
    this.DateOfOuterLocationHistory = DateOfOuterLocationHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleLocationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleLocationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sample_location_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleLocationDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that, if the lookup fails, the exception reports this
      // identifier by name.
      id = R.id._date_of_outer_location_history;
      CustomRegularTextView DateOfOuterLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (DateOfOuterLocationHistory == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even
      // though the child was found.
      return new SampleLocationDateBinding((LinearLayout) rootView, DateOfOuterLocationHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
