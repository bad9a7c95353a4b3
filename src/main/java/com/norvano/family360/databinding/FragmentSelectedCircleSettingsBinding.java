/*
 * Holds direct references to the child views of the circle settings layout, so callers read fields
 * instead of searching the view tree. Either inflate overload inflates
 * R.layout.fragment_selected_circle_settings and passes the root to bind. bind looks up each child
 * id in a fixed order and builds the instance only when all of them are found. The first id that
 * is not found stops the lookups and is reported in a NullPointerException, so a layout lacking
 * any of these ids cannot produce a binding. The root must be a ScrollView, and it is stored both
 * as rootView and as rl.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

/**
 * All fields are final and set once in the private constructor, so an instance always refers to
 * the views found by a single bind call; a re-inflated layout needs a new binding.
 */
public final class FragmentSelectedCircleSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rl, because bind passes the cast root view for
   * both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View circleNameDivider;

  @NonNull
  public final TextView circleNameHead;

  @NonNull
  public final TextView circlesUniqueCodeHead;

  @NonNull
  public final View createdOnDivider;

  @NonNull
  public final TextView deleteCircle;

  @NonNull
  public final TextView displayCircleAdminName;

  @NonNull
  public final TextView displayCircleCode;

  @NonNull
  public final TextView displayCircleName;

  @NonNull
  public final TextView displayCircleName2;

  @NonNull
  public final TextView displayCreatedBy;

  @NonNull
  public final TextView displayCreatedOn;

  @NonNull
  public final View dividerCircleCode;

  @NonNull
  public final TextView editCircleAdminName;

  @NonNull
  public final TextView editCircleCode;

  @NonNull
  public final TextView editCircleName;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout, not only to itself.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView leaveCircle;

  @NonNull
  public final TextView removeMembers;

  @NonNull
  public final ImageView removeMembersShowList;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final ScrollView rl;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Found through an id read from io.nlopez.smartlocation.R rather than the app's R, as bind
   * shows.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view10;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentSelectedCircleSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView back, @NonNull View circleNameDivider, @NonNull TextView circleNameHead,
      @NonNull TextView circlesUniqueCodeHead, @NonNull View createdOnDivider,
      @NonNull TextView deleteCircle, @NonNull TextView displayCircleAdminName,
      @NonNull TextView displayCircleCode, @NonNull TextView displayCircleName,
      @NonNull TextView displayCircleName2, @NonNull TextView displayCreatedBy,
      @NonNull TextView displayCreatedOn, @NonNull View dividerCircleCode,
      @NonNull TextView editCircleAdminName, @NonNull TextView editCircleCode,
      @NonNull TextView editCircleName, @NonNull Group group, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull TextView leaveCircle, @NonNull TextView removeMembers,
      @NonNull ImageView removeMembersShowList, @NonNull ScrollView rl, @NonNull TextView textView12,
      @NonNull TextView textView9, @NonNull ToggleButton toggleButton, @NonNull Toolbar toolbar,
      @NonNull View view10, @NonNull View view4, @NonNull View view5, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.back = back;
    this.circleNameDivider = circleNameDivider;
    this.circleNameHead = circleNameHead;
    this.circlesUniqueCodeHead = circlesUniqueCodeHead;
    this.createdOnDivider = createdOnDivider;
    this.deleteCircle = deleteCircle;
    this.displayCircleAdminName = displayCircleAdminName;
    this.displayCircleCode = displayCircleCode;
    this.displayCircleName = displayCircleName;
    this.displayCircleName2 = displayCircleName2;
    this.displayCreatedBy = displayCreatedBy;
    this.displayCreatedOn = displayCreatedOn;
    this.dividerCircleCode = dividerCircleCode;
    this.editCircleAdminName = editCircleAdminName;
    this.editCircleCode = editCircleCode;
    this.editCircleName = editCircleName;
    this.group = group;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.leaveCircle = leaveCircle;
    this.removeMembers = removeMembers;
    this.removeMembersShowList = removeMembersShowList;
    this.rl = rl;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.view10 = view10;
    this.view4 = view4;
    this.view5 = view5;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the outermost view of the layout, which the caller places in the view hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; it behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSelectedCircleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedCircleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params and the
    // returned view is the layout's own root rather than parent. bind needs that root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_selected_circle_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; it checks each required child in turn and throws on
   * the first one that is absent.
   */
  @NonNull
  public static FragmentSelectedCircleSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it still names the view that was missing, and the
    // error message below reads it.
    int id;
    // A null lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor. For example, if back exists but circleNameDivider does not, id equals
    // R.id.circleNameDivider when control reaches the throw.
    missingId: {
      id = R.id.back;
      // findChildViewById searches inside rootView's children, so how deeply a view is nested in
      // the layout does not matter.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circleNameDivider;
      View circleNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (circleNameDivider == null) {
        break missingId;
      }

      id = R.id.circleNameHead;
      TextView circleNameHead = ViewBindings.findChildViewById(rootView, id);
      if (circleNameHead == null) {
        break missingId;
      }

      id = R.id.circlesUniqueCodeHead;
      TextView circlesUniqueCodeHead = ViewBindings.findChildViewById(rootView, id);
      if (circlesUniqueCodeHead == null) {
        break missingId;
      }

      id = R.id.createdOnDivider;
      View createdOnDivider = ViewBindings.findChildViewById(rootView, id);
      if (createdOnDivider == null) {
        break missingId;
      }

      id = R.id.deleteCircle;
      TextView deleteCircle = ViewBindings.findChildViewById(rootView, id);
      if (deleteCircle == null) {
        break missingId;
      }

      id = R.id.displayCircleAdminName;
      TextView displayCircleAdminName = ViewBindings.findChildViewById(rootView, id);
      if (displayCircleAdminName == null) {
        break missingId;
      }

      id = R.id.displayCircleCode;
      TextView displayCircleCode = ViewBindings.findChildViewById(rootView, id);
      if (displayCircleCode == null) {
        break missingId;
      }

      id = R.id.displayCircleName;
      TextView displayCircleName = ViewBindings.findChildViewById(rootView, id);
      if (displayCircleName == null) {
        break missingId;
      }

      id = R.id.displayCircleName2;
      TextView displayCircleName2 = ViewBindings.findChildViewById(rootView, id);
      if (displayCircleName2 == null) {
        break missingId;
      }

      id = R.id.displayCreatedBy;
      TextView displayCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (displayCreatedBy == null) {
        break missingId;
      }

      id = R.id.displayCreatedOn;
      TextView displayCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (displayCreatedOn == null) {
        break missingId;
      }

      id = R.id.dividerCircleCode;
      View dividerCircleCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerCircleCode == null) {
        break missingId;
      }

      id = R.id.editCircleAdminName;
      TextView editCircleAdminName = ViewBindings.findChildViewById(rootView, id);
      if (editCircleAdminName == null) {
        break missingId;
      }

      id = R.id.editCircleCode;
      TextView editCircleCode = ViewBindings.findChildViewById(rootView, id);
      if (editCircleCode == null) {
        break missingId;
      }

      id = R.id.editCircleName;
      TextView editCircleName = ViewBindings.findChildViewById(rootView, id);
      if (editCircleName == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.leaveCircle;
      TextView leaveCircle = ViewBindings.findChildViewById(rootView, id);
      if (leaveCircle == null) {
        break missingId;
      }

      id = R.id.removeMembers;
      TextView removeMembers = ViewBindings.findChildViewById(rootView, id);
      if (removeMembers == null) {
        break missingId;
      }

      id = R.id.removeMembersShowList;
      ImageView removeMembersShowList = ViewBindings.findChildViewById(rootView, id);
      if (removeMembersShowList == null) {
        break missingId;
      }

      // The root is taken as a ScrollView with no lookup; a root of another type fails here with a
      // ClassCastException instead of the missing-id error.
      ScrollView rl = (ScrollView) rootView;

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Unlike every other id in this method, this one comes from the smartlocation library's R
      // class, not the app's R.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order, and the root is passed twice, once as rootView and once as rl.
      return new FragmentSelectedCircleSettingsBinding((ScrollView) rootView, back,
          circleNameDivider, circleNameHead, circlesUniqueCodeHead, createdOnDivider, deleteCircle,
          displayCircleAdminName, displayCircleCode, displayCircleName, displayCircleName2,
          displayCreatedBy, displayCreatedOn, dividerCircleCode, editCircleAdminName,
          editCircleCode, editCircleName, group, imageView10, imageView9, leaveCircle,
          removeMembers, removeMembersShowList, rl, textView12, textView9, toggleButton, toolbar,
          view10, view4, view5, view8, view9);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message; if the id has no entry in these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout and binding that are out of step fail here at bind time, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
