/*
 * Binds the views of the realtime_update_freq layout to typed fields. The inflate overloads build
 * the view tree, optionally add it to a parent, and hand the root to bind. bind looks up each
 * required child by id and builds the binding only when all eight are found. A missing view ends
 * the lookup at that point and is reported by its resource name, so callers never receive a
 * binding with a null field.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norvano.family360.R;

public final class RealtimeUpdateFreqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton five;

  @NonNull
  public final MaterialRadioButton oneMin;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton ten;

  @NonNull
  public final MaterialRadioButton thirty;

  @NonNull
  public final MaterialRadioButton three;

  @NonNull
  public final MaterialRadioButton twenty;

  @NonNull
  public final MaterialRadioButton twoMin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RealtimeUpdateFreqBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton five,
      @NonNull MaterialRadioButton oneMin, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton ten, @NonNull MaterialRadioButton thirty,
      @NonNull MaterialRadioButton three, @NonNull MaterialRadioButton twenty,
      @NonNull MaterialRadioButton twoMin) {
    this.rootView = rootView;
    this.five = five;
    this.oneMin = oneMin;
    this.radioGroup = radioGroup;
    this.ten = ten;
    this.thirty = thirty;
    this.three = three;
    this.twenty = twenty;
    this.twoMin = twoMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout that bind received and cast, the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static RealtimeUpdateFreqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeUpdateFreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new root rather than the parent,
    // which bind then casts. The parent is still supplied so its layout params apply, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.realtime_update_freq, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeUpdateFreqBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the throw after the block can name it. For example, if ten is absent, id is R.id.ten
    // and thirty, three, twenty and twoMin are never searched.
    missingId: {
      id = R.id.five;
      MaterialRadioButton five = ViewBindings.findChildViewById(rootView, R.id.five);
      if (five == null) {
        break missingId;
      }

      id = R.id.one_min;
      MaterialRadioButton oneMin = ViewBindings.findChildViewById(rootView, R.id.one_min);
      if (oneMin == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.ten;
      MaterialRadioButton ten = ViewBindings.findChildViewById(rootView, R.id.ten);
      if (ten == null) {
        break missingId;
      }

      id = R.id.thirty;
      MaterialRadioButton thirty = ViewBindings.findChildViewById(rootView, R.id.thirty);
      if (thirty == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialRadioButton three = ViewBindings.findChildViewById(rootView, R.id.three);
      if (three == null) {
        break missingId;
      }

      id = R.id.twenty;
      MaterialRadioButton twenty = ViewBindings.findChildViewById(rootView, R.id.twenty);
      if (twenty == null) {
        break missingId;
      }

      id = R.id.two_min;
      MaterialRadioButton twoMin = ViewBindings.findChildViewById(rootView, R.id.two_min);
      if (twoMin == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RealtimeUpdateFreqBinding((LinearLayout) rootView, five, oneMin, radioGroup, ten,
          thirty, three, twenty, twoMin);
    }
    // getResourceName turns the int id into readable package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
