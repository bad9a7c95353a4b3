/*
 * Binds a place icon row layout: inflate builds the view tree from place_icon_item, optionally
 * attaches it, and hands it to bind. bind looks up the text and image children by id and wraps
 * them together with the root. The root RelativeLayout doubles as the touch target, so touchView
 * and getRoot return the same object. A missing child stops construction with a
 * NullPointerException naming its resource.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class PlaceIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRegularTextView desc;

  @NonNull
  public final ImageView icon;

  /**
   * This is the root view itself, not a separate child, so listeners set here act on the whole
   * row.
   */
  @NonNull
  public final RelativeLayout touchView;

  private PlaceIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRegularTextView desc, @NonNull ImageView icon,
      @NonNull RelativeLayout touchView) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives the layout's own root rather than
    // the parent; attaching is done by hand below, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.place_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceIconItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing child,
    // with desc checked before icon; a root that is not a RelativeLayout fails the casts below
    // with ClassCastException.
    missingId: {
      id = R.id.desc;
      CustomRegularTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      RelativeLayout touchView = (RelativeLayout) rootView;

      return new PlaceIconItemBinding((RelativeLayout) rootView, desc, icon, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
