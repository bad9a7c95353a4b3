/*
 * Wraps the view tree of the activity_trip_details layout and gives typed, non-null access to its
 * root RelativeLayout and thirteen named child views. Callers either inflate the layout through
 * one of the inflate overloads or hand an already inflated tree to bind. Both routes end in bind,
 * which looks up every child by id and only then calls the private constructor. Once built, the
 * object just holds those references, so each field refers to the same view for as long as the
 * tree it came from is in use.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomMediumTextView;

public final class ActivityTripDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view object that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMediumTextView addressI;

  @NonNull
  public final CustomMediumTextView addressII;

  @NonNull
  public final CustomMediumTextView averageSpeed;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout blockII;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final CustomMediumTextView maxSpeed;

  @NonNull
  public final CustomMediumTextView nameI;

  @NonNull
  public final LinearLayout speedBox;

  @NonNull
  public final CustomBoldTextView timeI;

  @NonNull
  public final CustomBoldTextView timeII;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldTextView toolbarTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityTripDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMediumTextView addressI, @NonNull CustomMediumTextView addressII,
      @NonNull CustomMediumTextView averageSpeed, @NonNull ImageView back,
      @NonNull LinearLayout blockII, @NonNull LinearLayout head,
      @NonNull CustomMediumTextView maxSpeed, @NonNull CustomMediumTextView nameI,
      @NonNull LinearLayout speedBox, @NonNull CustomBoldTextView timeI,
      @NonNull CustomBoldTextView timeII, @NonNull Toolbar toolbar,
      @NonNull CustomBoldTextView toolbarTitle) {
    this.rootView = rootView;
    this.addressI = addressI;
    this.addressII = addressII;
    this.averageSpeed = averageSpeed;
    this.back = back;
    this.blockII = blockII;
    this.head = head;
    this.maxSpeed = maxSpeed;
    this.nameI = nameI;
    this.speedBox = speedBox;
    this.timeI = timeI;
    this.timeII = timeII;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The tree is created without a parent and left
   * detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that suit it, but
    // attachToRoot is always false here. Adding is done separately below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. The root must be a
   * RelativeLayout, or the cast in the final return throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it still holds the id that failed. For
      // example, if addressI is found but addressII is not, the message carries the resource name
      // of R.id.addressII and the later views are never searched.
      id = R.id.addressI;
      CustomMediumTextView addressI = ViewBindings.findChildViewById(rootView, id);
      if (addressI == null) {
        break missingId;
      }

      id = R.id.addressII;
      CustomMediumTextView addressII = ViewBindings.findChildViewById(rootView, id);
      if (addressII == null) {
        break missingId;
      }

      id = R.id.averageSpeed;
      CustomMediumTextView averageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeed == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blockII;
      LinearLayout blockII = ViewBindings.findChildViewById(rootView, id);
      if (blockII == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.maxSpeed;
      CustomMediumTextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.nameI;
      CustomMediumTextView nameI = ViewBindings.findChildViewById(rootView, id);
      if (nameI == null) {
        break missingId;
      }

      id = R.id.speedBox;
      LinearLayout speedBox = ViewBindings.findChildViewById(rootView, id);
      if (speedBox == null) {
        break missingId;
      }

      id = R.id.timeI;
      CustomBoldTextView timeI = ViewBindings.findChildViewById(rootView, id);
      if (timeI == null) {
        break missingId;
      }

      id = R.id.timeII;
      CustomBoldTextView timeII = ViewBindings.findChildViewById(rootView, id);
      if (timeII == null) {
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

      // Reached only when all thirteen lookups succeeded, so every field of the new object is
      // non-null.
      return new ActivityTripDetailsBinding((RelativeLayout) rootView, addressI, addressII,
          averageSpeed, back, blockII, head, maxSpeed, nameI, speedBox, timeI, timeII, toolbar,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException here rather than left as a null field,
    // so a layout and binding that disagree fail at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
