/*
 * Binds the sample_sub layout, rooted in a RelativeLayout, to two buttons and four text views held
 * in final fields. Inflate builds the tree, attaches it to a parent only on request, and then
 * calls bind. Bind checks the six ids in order. It constructs the binding only when every one
 * resolves; otherwise it throws with the first unresolved id's name.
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
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class SampleSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMediumButton ack;

  @NonNull
  public final CustomMediumButton delete;

  @NonNull
  public final CustomRegularTextView name;

  @NonNull
  public final CustomRegularTextView orderid;

  @NonNull
  public final CustomRegularTextView purchaseTime;

  @NonNull
  public final CustomRegularTextView userId;

  private SampleSubBinding(@NonNull RelativeLayout rootView, @NonNull CustomMediumButton ack,
      @NonNull CustomMediumButton delete, @NonNull CustomRegularTextView name,
      @NonNull CustomRegularTextView orderid, @NonNull CustomRegularTextView purchaseTime,
      @NonNull CustomRegularTextView userId) {
    this.rootView = rootView;
    this.ack = ack;
    this.delete = delete;
    this.name = name;
    this.orderid = orderid;
    this.purchaseTime = purchaseTime;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is neither sized by one nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.sample_sub, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first records its id; a failed lookup breaks out with that id still set,
    // skipping the remaining checks and the constructor.
    missingId: {
      id = R.id.ack;
      CustomMediumButton ack = ViewBindings.findChildViewById(rootView, id);
      if (ack == null) {
        break missingId;
      }

      id = R.id.delete;
      CustomMediumButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      CustomRegularTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderid;
      CustomRegularTextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.purchaseTime;
      CustomRegularTextView purchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTime == null) {
        break missingId;
      }

      id = R.id.userId;
      CustomRegularTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six children
      // were found.
      return new SampleSubBinding((RelativeLayout) rootView, ack, delete, name, orderid,
          purchaseTime, userId);
    }
    // With both buttons present but name absent, id is R.id.name, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
