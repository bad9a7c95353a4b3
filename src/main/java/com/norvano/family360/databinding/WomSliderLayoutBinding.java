/*
 * Binds the wom_slider_layout layout, whose root is a ConstraintLayout, to six text views. The
 * root is also exposed as bottomSheet. inflate inflates detached, optionally adds the view to a
 * parent, then calls bind. bind takes the root as bottomSheet, finds each text view by id in
 * order, and throws a NullPointerException naming the first absent one.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class WomSliderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed in as the same object that becomes bottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind casts the root into it, so bottomSheet and the root are one view.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView specialMessage;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView toAddress;

  /**
   * Reached only from bind, after all six text views were found.
   */
  private WomSliderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView specialMessage,
      @NonNull TextView startAddress, @NonNull TextView textView11, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView toAddress) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.specialMessage = specialMessage;
    this.startAddress = startAddress;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toAddress = toAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand afterwards. This needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wom_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomSliderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // From here on each lookup records its id first, so breaking out of the block leaves id
      // pointing at the missing view.
      id = R.id.specialMessage;
      TextView specialMessage = ViewBindings.findChildViewById(rootView, id);
      if (specialMessage == null) {
        break missingId;
      }

      id = R.id.startAddress;
      TextView startAddress = ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toAddress;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      return new WomSliderLayoutBinding((ConstraintLayout) rootView, bottomSheet, specialMessage,
          startAddress, textView11, textView5, textView6, toAddress);
    }
    // Looks up the name of the failed id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
