/*
 * Binds the mini_track_marker layout, whose root must be a RelativeLayout, to three text views
 * found by id. inflate creates the tree and passes it to bind. bind looks up each child in order
 * and throws a NullPointerException naming the first id it cannot find, and it creates the binding
 * object only when all three exist.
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
import com.norvano.family360.customfonts.CustomRegularTextView;

@SuppressWarnings("unused")
public final class MiniTrackMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRegularTextView battery;

  @NonNull
  public final CustomRegularTextView lastUpdate;

  @NonNull
  public final CustomRegularTextView speedLabel;

  private MiniTrackMarkerBinding(@NonNull RelativeLayout rootView, @NonNull CustomRegularTextView battery,
      @NonNull CustomRegularTextView lastUpdate, @NonNull CustomRegularTextView speedLabel) {
    this.rootView = rootView;
    this.battery = battery;
    this.lastUpdate = lastUpdate;
    this.speedLabel = speedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniTrackMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniTrackMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must be non-null since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.mini_track_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniTrackMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.battery;
      CustomRegularTextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.last_update;
      CustomRegularTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.speedLabel;
      CustomRegularTextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new MiniTrackMarkerBinding((RelativeLayout) rootView, battery, lastUpdate, speedLabel);
    }
    // For example, if last_update is absent the checks stop there and the message ends with that
    // id's resource name, battery having already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
