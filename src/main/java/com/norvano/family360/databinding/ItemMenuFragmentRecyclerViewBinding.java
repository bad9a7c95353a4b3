/*
 * Binds the item_menu_fragment_recycler_view layout, a ConstraintLayout row holding an action icon
 * and a setting label. bind checks the two child ids in order and throws if either is absent.
 * contentView is not looked up at all; it is the root itself.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class ItemMenuFragmentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView settingLabel;

  private ItemMenuFragmentRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionIcon, @NonNull ConstraintLayout contentView,
      @NonNull TextView settingLabel) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.contentView = contentView;
    this.settingLabel = settingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true the inflater would
    // return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_menu_fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFragmentRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // contentView is the root cast, not a child lookup, so it needs no id check and is the same
      // object that getRoot returns.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.settingLabel;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      // The root is cast twice, once as contentView and once as rootView, and both fields refer to
      // one ConstraintLayout.
      return new ItemMenuFragmentRecyclerViewBinding((ConstraintLayout) rootView, actionIcon,
          contentView, settingLabel);
    }
    // Reached only after a break. For example, if the icon is absent, id names actionIcon, because
    // settingLabel has not been tried yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
