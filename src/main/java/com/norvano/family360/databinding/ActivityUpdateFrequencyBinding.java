/*
 * Binds the activity_update_frequency layout: a LinearLayout root holding a back image, a toolbar,
 * a RadioGroup and nine MaterialRadioButton options, each exposed as a non-null public field. Both
 * inflate overloads create the tree and pass it to bind. bind finds every child by id in a set
 * order and builds the object only when none is missing; otherwise it throws, naming the first
 * absent id. The object keeps only references, so reading or changing a button acts directly on
 * the live view.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norvano.family360.R;

public final class ActivityUpdateFrequencyBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialRadioButton fifteen;

  @NonNull
  public final MaterialRadioButton five;

  @NonNull
  public final MaterialRadioButton never;

  /**
   * Held separately from the nine buttons. bind finds each button by id in the whole tree and does
   * not check that it sits inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton ten;

  @NonNull
  public final MaterialRadioButton thirty;

  @NonNull
  public final MaterialRadioButton three;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialRadioButton twenty;

  @NonNull
  public final MaterialRadioButton twentyfive;

  @NonNull
  public final MaterialRadioButton two;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityUpdateFrequencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialRadioButton fifteen, @NonNull MaterialRadioButton five,
      @NonNull MaterialRadioButton never, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton ten, @NonNull MaterialRadioButton thirty,
      @NonNull MaterialRadioButton three, @NonNull Toolbar toolbar,
      @NonNull MaterialRadioButton twenty, @NonNull MaterialRadioButton twentyfive,
      @NonNull MaterialRadioButton two) {
    this.rootView = rootView;
    this.back = back;
    this.fifteen = fifteen;
    this.five = five;
    this.never = never;
    this.radioGroup = radioGroup;
    this.ten = ten;
    this.thirty = thirty;
    this.three = three;
    this.toolbar = toolbar;
    this.twenty = twenty;
    this.twentyfive = twentyfive;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityUpdateFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, not the parent.
    // When attachToParent is true the root is added to parent afterwards, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_update_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the return casts it. Any other type throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityUpdateFrequencyBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id naming the view that
      // failed. With back present and fifteen absent, the error names R.id.fifteen and no further
      // ids are tried.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fifteen;
      MaterialRadioButton fifteen = ViewBindings.findChildViewById(rootView, id);
      if (fifteen == null) {
        break missingId;
      }

      id = R.id.five;
      MaterialRadioButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.never;
      MaterialRadioButton never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.ten;
      MaterialRadioButton ten = ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.thirty;
      MaterialRadioButton thirty = ViewBindings.findChildViewById(rootView, id);
      if (thirty == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialRadioButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twenty;
      MaterialRadioButton twenty = ViewBindings.findChildViewById(rootView, id);
      if (twenty == null) {
        break missingId;
      }

      id = R.id.twentyfive;
      MaterialRadioButton twentyfive = ViewBindings.findChildViewById(rootView, id);
      if (twentyfive == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialRadioButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed, so no field can be null.
      return new ActivityUpdateFrequencyBinding((LinearLayout) rootView, back, fifteen, five, never,
          radioGroup, ten, thirty, three, toolbar, twenty, twentyfive, two);
    }
    // Converts the failing numeric id to its resource name for the message. An id unknown to these
    // resources makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps the public fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
