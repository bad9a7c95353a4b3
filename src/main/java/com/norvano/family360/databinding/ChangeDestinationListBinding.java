/*
 * Holds typed references into the change_destination_list layout: a RelativeLayout root, two
 * medium-weight text views (addPlaces and head) and a ListView of places. Both inflate overloads
 * end in bind. bind checks addPlaces, head and placesListView in that order and stops at the first
 * one missing, naming it in the exception. Nothing here sets an adapter or listener; the holder
 * only exposes the views.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class ChangeDestinationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMediumTextView addPlaces;

  @NonNull
  public final CustomMediumTextView head;

  /**
   * No adapter is set on this list by the binding, so it shows nothing until one is assigned.
   */
  @NonNull
  public final ListView placesListView;

  private ChangeDestinationListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMediumTextView addPlaces, @NonNull CustomMediumTextView head,
      @NonNull ListView placesListView) {
    this.rootView = rootView;
    this.addPlaces = addPlaces;
    this.head = head;
    this.placesListView = placesListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeDestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeDestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.change_destination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeDestinationListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // If both head and placesListView are absent, the id left at the break is head's, because head
    // is checked first.
    missingId: {
      id = R.id.addPlaces;
      CustomMediumTextView addPlaces = ViewBindings.findChildViewById(rootView, id);
      if (addPlaces == null) {
        break missingId;
      }

      id = R.id.head;
      CustomMediumTextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.placesListView;
      ListView placesListView = ViewBindings.findChildViewById(rootView, id);
      if (placesListView == null) {
        break missingId;
      }

      // All three children were found, and the root is cast to RelativeLayout as the layout's top
      // element.
      return new ChangeDestinationListBinding((RelativeLayout) rootView, addPlaces, head,
          placesListView);
    }
    // The numeric id is turned into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
