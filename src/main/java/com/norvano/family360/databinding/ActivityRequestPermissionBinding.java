/*
 * Gives typed access to the views of R.layout.activity_request_permission, whose root is a
 * ScrollView: a back image, a button, three text views and a toolbar. Both inflate overloads end
 * in bind. bind looks up the six children by id in the listed order and returns a holder only when
 * all are present. Otherwise it throws an exception naming the first id that is absent.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityRequestPermissionBinding implements ViewBinding {
  /**
   * The ScrollView bind was given, returned unchanged by getRoot; bind's cast means a layout with
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomMediumButton givePermission;

  @NonNull
  public final CustomRegularTextView requestPermissionText;

  @NonNull
  public final CustomRegularTextView setPermissionManually;

  @NonNull
  public final CustomBoldTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRequestPermissionBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull CustomMediumButton givePermission,
      @NonNull CustomRegularTextView requestPermissionText,
      @NonNull CustomRegularTextView setPermissionManually,
      @NonNull CustomBoldTextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.givePermission = givePermission;
    this.requestPermissionText = requestPermissionText;
    this.setPermissionManually = setPermissionManually;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not applied, so the caller must set layout
    // params when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params yet return the layout's own
    // root, which bind requires; the parent is attached below only when asked, and must then be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after any break it holds exactly the id whose
    // lookup returned null, and lookups after that one never run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.give_permission;
      CustomMediumButton givePermission = ViewBindings.findChildViewById(rootView, id);
      if (givePermission == null) {
        break missingId;
      }

      id = R.id.requestPermissionText;
      CustomRegularTextView requestPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionText == null) {
        break missingId;
      }

      id = R.id.setPermissionManually;
      CustomRegularTextView setPermissionManually = ViewBindings.findChildViewById(rootView, id);
      if (setPermissionManually == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityRequestPermissionBinding((ScrollView) rootView, back, givePermission,
          requestPermissionText, setPermissionManually, titleText, toolbar);
    }
    // Only a break reaches this line; the missing id is turned into its resource name so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
