/*
 * Binds the nav_header_main layout, rooted at a LinearLayout, to its two text views. bind looks up
 * app_motto and then name, and if one is missing it reports that view's resource name in a
 * NullPointerException; otherwise it builds the binding. inflate only produces the view tree and
 * hands it to bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

@SuppressWarnings("unused")
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appMotto;

  @NonNull
  public final TextView name;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appMotto,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.appMotto = appMotto;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_motto;
      TextView appMotto = ViewBindings.findChildViewById(rootView, id);
      if (appMotto == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, appMotto, name);
    }
    // id still holds the lookup that failed, so if app_motto is missing, name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
