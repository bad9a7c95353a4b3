/*
 * Binds the anywhere-distance layout, whose RelativeLayout root holds the nine exposed children:
 * text views, image views, a card, a linear layout, an image button and a toolbar. inflate builds
 * the view tree without attaching it, optionally adds it to the parent, and hands it to bind. bind
 * resolves the nine children one by one in a fixed order and only then calls the private
 * constructor, so every public field is set and non-null once a binding exists.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityAnywhereDistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMediumTextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final CustomRegularTextView dist;

  @NonNull
  public final CustomMediumTextView distance;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final ImageView imgLocationPinUp;

  @NonNull
  public final ImageButton mapType;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAnywhereDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMediumTextView address, @NonNull ImageView back, @NonNull CardView card,
      @NonNull CustomRegularTextView dist, @NonNull CustomMediumTextView distance,
      @NonNull LinearLayout extraInfo, @NonNull ImageView imgLocationPinUp,
      @NonNull ImageButton mapType, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.card = card;
    this.dist = dist;
    this.distance = distance;
    this.extraInfo = extraInfo;
    this.imgLocationPinUp = imgLocationPinUp;
    this.mapType = mapType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnywhereDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnywhereDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflating, since inflating with attachment on would
    // return the parent instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_anywhere_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnywhereDistanceBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its ID.
    int id;
    // id is assigned before each lookup so that, on a break, it still holds the ID that failed;
    // the first missing view in this order is the one reported, e.g. if both card and dist are
    // absent the message names card.
    missingId: {
      id = R.id.address;
      CustomMediumTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // This ID is written as a literal rather than an R constant; the error path still resolves
      // it to a name through getResourceName.
      id = 2131361970;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dist;
      CustomRegularTextView dist = ViewBindings.findChildViewById(rootView, id);
      if (dist == null) {
        break missingId;
      }

      id = 2131362179;
      CustomMediumTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.extra_info;
      LinearLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.imgLocationPinUp;
      ImageView imgLocationPinUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationPinUp == null) {
        break missingId;
      }

      id = R.id.map_type;
      ImageButton mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      // The toolbar ID is read from the smartlocation library's R class rather than the app's.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityAnywhereDistanceBinding((RelativeLayout) rootView, address, back, card,
          dist, distance, extraInfo, imgLocationPinUp, mapType, toolbar);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
