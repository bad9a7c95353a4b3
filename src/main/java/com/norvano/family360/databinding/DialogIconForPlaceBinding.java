/*
 * Binds dialog_icon_for_place, a RelativeLayout root holding a CustomBoldTextView and a
 * RecyclerView, and gives callers both through public fields after bind has confirmed that each
 * exists.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;

public final class DialogIconForPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView head;

  /**
   * Returned as found; the binding assigns no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView iconRecyclerView;

  private DialogIconForPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBoldTextView head, @NonNull RecyclerView iconRecyclerView) {
    this.rootView = rootView;
    this.head = head;
    this.iconRecyclerView = iconRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconForPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconForPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the RelativeLayout root pick up LayoutParams
    // that match parent. The optional addView then attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_icon_for_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconForPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // head is looked up first, so when both children are missing the exception names head.
      id = R.id.head;
      CustomBoldTextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iconRecyclerView;
      RecyclerView iconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconRecyclerView == null) {
        break missingId;
      }

      // The unchecked cast ties this class to the layout's root type: a root that is not a
      // RelativeLayout throws ClassCastException.
      return new DialogIconForPlaceBinding((RelativeLayout) rootView, head, iconRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
