/*
 * Wraps the sample_destination layout so callers reach its single placeName text view through a
 * typed field instead of repeated lookups. Both inflate methods end in bind, and bind can also be
 * handed a root that was inflated elsewhere.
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

public final class SampleDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumTextView placeName;

  private SampleDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMediumTextView placeName) {
    this.rootView = rootView;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false so that parent only supplies layout
    // parameters; it is added below only on request, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.sample_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleDestinationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path while id still
    // holds the identifier that was not found.
    missingId: {
      id = R.id.placeName;
      CustomMediumTextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type makes bind throw
      // ClassCastException.
      return new SampleDestinationBinding((LinearLayout) rootView, placeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
