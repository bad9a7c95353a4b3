/*
 * Declares typed references to the views of the premium purchases screen
 * (activity_premium_purchases), including the plan list, the progress line and the subscription
 * action buttons, plus static factories to obtain them. Each inflate and bind overload ends in the
 * data binding library with a component, which defaults to DataBindingUtil's. The library builds
 * the concrete binding for that layout and returns it cast to this type. Fields are final and
 * assigned once from views the subclass has already found.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomButton;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public abstract class PurchasesBinding extends ViewDataBinding {
  @NonNull
  public final CustomMediumButton action;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomMediumTextView cancelSubscription;

  @NonNull
  public final CustomButton checkFamilyPack;

  @NonNull
  public final CustomRegularTextView contactSupport;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CustomRegularTextView daysLeft;

  @NonNull
  public final CustomButton havePromoCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CustomRegularTextView label;

  @NonNull
  public final CustomBoldTextView offersNews;

  @NonNull
  public final LinearProgressIndicator progressLine;

  @NonNull
  public final CustomMediumTextView restoreSubscription;

  @NonNull
  public final ScrollView rl;

  @NonNull
  public final RecyclerView rvSelectPlan;

  /**
   * Parameters are paired with fields purely by position, and several share a type: two
   * ImageViews, two CustomButtons, two CustomMediumTextViews and three CustomRegularTextViews.
   * Reordering arguments in the subclass would still compile but bind the wrong views.
   */
  protected PurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMediumButton action, ImageView back, CustomMediumTextView cancelSubscription,
      CustomButton checkFamilyPack, CustomRegularTextView contactSupport, CardView cv,
      CustomRegularTextView daysLeft, CustomButton havePromoCode, ImageView imgBack,
      CustomRegularTextView label, CustomBoldTextView offersNews,
      LinearProgressIndicator progressLine, CustomMediumTextView restoreSubscription, ScrollView rl,
      RecyclerView rvSelectPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.back = back;
    this.cancelSubscription = cancelSubscription;
    this.checkFamilyPack = checkFamilyPack;
    this.contactSupport = contactSupport;
    this.cv = cv;
    this.daysLeft = daysLeft;
    this.havePromoCode = havePromoCode;
    this.imgBack = imgBack;
    this.label = label;
    this.offersNews = offersNews;
    this.progressLine = progressLine;
    this.restoreSubscription = restoreSubscription;
    this.rl = rl;
    this.rvSelectPlan = rvSelectPlan;
  }

  @NonNull
  public static PurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, where attaching is handled by the library call
    // according to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library creates; the cast relies on that class
    // extending this type.
    return (PurchasesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_premium_purchases, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PurchasesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_premium_purchases, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_premium_purchases.
   */
  public static PurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasesBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchasesBinding)ViewDataBinding.bind(component, view, R.layout.activity_premium_purchases);
  }
}
