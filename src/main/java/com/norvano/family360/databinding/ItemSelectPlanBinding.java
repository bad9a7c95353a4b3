/*
 * Binds the item_select_plan layout, a LinearLayout holding four CustomRegularTextView fields for
 * the current subscription, cut price, payment mode and premium. liSelect is the root view itself,
 * so it needs no lookup and always equals getRoot. Both inflate overloads create the root and end
 * in bind. bind throws with the missing view's resource name if any of the text views is absent.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ItemSelectPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRegularTextView currentSubscription;

  @NonNull
  public final LinearLayout liSelect;

  @NonNull
  public final CustomRegularTextView tvCutPrice;

  @NonNull
  public final CustomRegularTextView tvPaymentMode;

  @NonNull
  public final CustomRegularTextView tvPremium;

  private ItemSelectPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRegularTextView currentSubscription, @NonNull LinearLayout liSelect,
      @NonNull CustomRegularTextView tvCutPrice, @NonNull CustomRegularTextView tvPaymentMode,
      @NonNull CustomRegularTextView tvPremium) {
    this.rootView = rootView;
    this.currentSubscription = currentSubscription;
    this.liSelect = liSelect;
    this.tvCutPrice = tvCutPrice;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root for bind; adding it to the parent is a
    // separate step done only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPlanBinding bind(@NonNull View rootView) {
    int id;
    // current_subscription is looked up before the root cast, so a missing text view is reported
    // even when the root type is correct.
    missingId: {
      id = R.id.current_subscription;
      CustomRegularTextView currentSubscription = ViewBindings.findChildViewById(rootView, id);
      if (currentSubscription == null) {
        break missingId;
      }

      // No id lookup is made here: the root itself serves as liSelect, and a root of another type
      // throws ClassCastException.
      LinearLayout liSelect = (LinearLayout) rootView;

      id = R.id.tvCutPrice;
      CustomRegularTextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      CustomRegularTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      CustomRegularTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // rootView and liSelect are passed as the same LinearLayout, once as the private root and
      // once as a public field.
      return new ItemSelectPlanBinding((LinearLayout) rootView, currentSubscription, liSelect,
          tvCutPrice, tvPaymentMode, tvPremium);
    }
    // id names the view whose lookup failed; if tvPremium alone is missing, the three earlier
    // lookups succeed and the message ends in id/tvPremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
