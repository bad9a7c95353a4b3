/*
 * Gives typed access to the views of R.layout.activity_show_circle_info, whose root is a
 * ScrollView. bind looks up nine children by id in a fixed order and also exposes the root itself
 * as ll. Both inflate overloads end in bind. It builds the holder only when every lookup succeeds,
 * and otherwise throws an exception naming the first missing id.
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
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityShowCircleInfoBinding implements ViewBinding {
  /**
   * Always the object bind received, cast to ScrollView; getRoot returns it, and it is the same
   * object as ll.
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
   * The root itself rather than a child, filled by a cast in bind, so it can never be reported
   * missing and is identical to getRoot().
   */
  @NonNull
  public final ScrollView ll;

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

  private ActivityShowCircleInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomRegularTextView RandomCodeTextView, @NonNull ImageView back,
      @NonNull CustomRegularTextView circleNameToolbar, @NonNull CustomLightTextView done,
      @NonNull ScrollView ll, @NonNull ImageView qrImage, @NonNull CustomMediumButton share,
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
  public static ActivityShowCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes have no container to apply to, so the caller
    // must set layout params when adding the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater a source for layout params, while false keeps the return
    // value the layout root that bind expects; attaching happens only on request, and then parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_show_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCircleInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id _randomCodeTextView fills the field RandomCodeTextView, spelled without the
      // underscore and starting in upper case.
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

      // No lookup and no id update here; if the root is not a ScrollView this throws
      // ClassCastException, and id still holds the last id that was found.
      ScrollView ll = (ScrollView) rootView;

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

      id = R.id.show_QR_code;
      CustomRegularTextView showQRCode = ViewBindings.findChildViewById(rootView, id);
      if (showQRCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views; ll and the first argument are the same
      // object.
      return new ActivityShowCircleInfoBinding((ScrollView) rootView, RandomCodeTextView, back,
          circleNameToolbar, done, ll, qrImage, share, showQRCode, toolbar, whatsapp);
    }
    // Reached only by a break; id is the id whose lookup returned null, and its resource name
    // makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
