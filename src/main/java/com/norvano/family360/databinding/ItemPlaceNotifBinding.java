/*
 * Binds the item_place_notif layout, whose LinearLayout root holds a member image, a bold name
 * text and two SwitchCompat controls for arrival and departure. inflate creates the root and hands
 * it to bind. bind looks up the four children in turn and builds the binding only when all of them
 * are found. layoutContainer is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;

public final class ItemPlaceNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat arrivalSwitch;

  @NonNull
  public final SwitchCompat departureSwitch;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final CustomBoldTextView nameOfMember;

  private ItemPlaceNotifBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat arrivalSwitch,
      @NonNull SwitchCompat departureSwitch, @NonNull LinearLayout layoutContainer,
      @NonNull ImageView memberImage, @NonNull CustomBoldTextView nameOfMember) {
    this.rootView = rootView;
    this.arrivalSwitch = arrivalSwitch;
    this.departureSwitch = departureSwitch;
    this.layoutContainer = layoutContainer;
    this.memberImage = memberImage;
    this.nameOfMember = nameOfMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so bind always receives the layout root; attaching
    // happens by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_place_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceNotifBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are missing:
    // arrivalSwitch is checked first.
    missingId: {
      id = R.id.arrivalSwitch;
      SwitchCompat arrivalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (arrivalSwitch == null) {
        break missingId;
      }

      id = R.id.departureSwitch;
      SwitchCompat departureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (departureSwitch == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id, so it cannot be missing; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      // The generic lookup returns the view typed as CustomBoldTextView; a view of another class
      // under this id fails with ClassCastException on assignment.
      id = R.id.name_of_member;
      CustomBoldTextView nameOfMember = ViewBindings.findChildViewById(rootView, id);
      if (nameOfMember == null) {
        break missingId;
      }

      return new ItemPlaceNotifBinding((LinearLayout) rootView, arrivalSwitch, departureSwitch,
          layoutContainer, memberImage, nameOfMember);
    }
    // id holds the id whose lookup returned null, so the message names exactly that view, for
    // example a resource name ending in id/member_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
