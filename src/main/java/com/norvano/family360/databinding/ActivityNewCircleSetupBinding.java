/*
 * Binds the new circle setup layout, whose root is a ScrollView, to typed fields for its views.
 * Either inflate method builds the tree and passes its root to bind. bind looks up all ten child
 * views by id in field order, including ll, and hands them with the root to the private
 * constructor. A null result from any lookup ends binding with a NullPointerException naming the
 * first missing id. One of the ids is read from a library's R class.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityNewCircleSetupBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. Unlike the other fields, it is not found by
   * id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomRegularTextView RandomCodeTextView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView circleNameToolbar;

  @NonNull
  public final CustomLightTextView done;

  /**
   * Unlike a root-backed field, ll here is a separate child looked up by its own id, and it must
   * exist inside the ScrollView.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final CustomMediumButton share;

  @NonNull
  public final CustomRegularTextView showQRCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView whatsapp;

  private ActivityNewCircleSetupBinding(@NonNull ScrollView rootView,
      @NonNull CustomRegularTextView RandomCodeTextView, @NonNull ImageView back,
      @NonNull CustomRegularTextView circleNameToolbar, @NonNull CustomLightTextView done,
      @NonNull LinearLayout ll, @NonNull ImageView qrImage, @NonNull CustomMediumButton share,
      @NonNull CustomRegularTextView showQRCode, @NonNull Toolbar toolbar,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.RandomCodeTextView = RandomCodeTextView;
    this.back = back;
    this.circleNameToolbar = circleNameToolbar;
    this.done = done;
    this.ll = ll;
    this.qrImage = qrImage;
    this.share = share;
    this.showQRCode = showQRCode;
    this.toolbar = toolbar;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCircleSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCircleSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's ScrollView root rather than the parent.
    // Attaching is done manually below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_new_circle_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCircleSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id._randomCodeTextView;
      CustomRegularTextView RandomCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (RandomCodeTextView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circle_name_toolbar;
      CustomRegularTextView circleNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circleNameToolbar == null) {
        break missingId;
      }

      id = R.id.done;
      CustomLightTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ll;
      // Searched among the root's descendants like every other field here, so a layout without an
      // ll child fails at this point.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.share;
      CustomMediumButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_qr_code;
      CustomRegularTextView showQRCode = ViewBindings.findChildViewById(rootView, id);
      if (showQRCode == null) {
        break missingId;
      }

      // The toolbar id comes from the io.nlopez.smartlocation R class, not the app's own.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the view
      // passed to bind is not a ScrollView.
      return new ActivityNewCircleSetupBinding((ScrollView) rootView, RandomCodeTextView, back,
          circleNameToolbar, done, ll, qrImage, share, showQRCode, toolbar, whatsapp);
    }
    // Reports only the first missing id in lookup order. For example, if both qr_image and
    // whatsapp are absent, the message names qr_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
