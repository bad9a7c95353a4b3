/*
 * Gives typed access to the views of R.layout.activity_place_detail. Both inflate overloads end in
 * bind, which looks up six required children by id in a fixed order. It then either returns a
 * holder with all six or throws an exception naming the first id it could not find. Every field is
 * final, so a holder reflects the view tree only as it stood when bind ran.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityPlaceDetailBinding implements ViewBinding {
  /**
   * The view bind received, kept only so getRoot can return it; bind casts it to RelativeLayout,
   * so a layout whose root is another type fails with ClassCastException instead of producing a
   * holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLightTextView addToPlaces;

  @NonNull
  public final CustomRegularTextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomBoldTextView duration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldTextView toolbarTitle;

  private ActivityPlaceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLightTextView addToPlaces, @NonNull CustomRegularTextView address,
      @NonNull ImageView back, @NonNull CustomBoldTextView duration, @NonNull Toolbar toolbar,
      @NonNull CustomBoldTextView toolbarTitle) {
    this.rootView = rootView;
    this.addToPlaces = addToPlaces;
    this.address = address;
    this.back = back;
    this.duration = duration;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value the layout's own root rather than the parent, which is what bind needs;
    // attaching happens just below and only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_place_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so whenever a break leaves the block, id holds
    // exactly the id that came back null.
    missingId: {
      id = R.id.add_to_places;
      CustomLightTextView addToPlaces = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaces == null) {
        break missingId;
      }

      id = R.id.address;
      CustomRegularTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.duration;
      CustomBoldTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      CustomBoldTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityPlaceDetailBinding((RelativeLayout) rootView, addToPlaces, address, back,
          duration, toolbar, toolbarTitle);
    }
    // Only a break gets here, since the block otherwise returns; the numeric id is turned into its
    // resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
