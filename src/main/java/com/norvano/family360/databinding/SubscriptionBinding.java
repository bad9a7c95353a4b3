/*
 * Holds twenty-three typed view references for the subscriptions layout, all set once in the
 * constructor and final afterwards. Instances come from the static inflate and bind methods, which
 * pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type. The three methods that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to a sibling, so all six static methods end in
 * one of those two library calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;

public abstract class SubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomLightTextView annualLabel;

  @NonNull
  public final CustomRegularTextView annualOverPrice;

  @NonNull
  public final LinearLayout annualPack;

  @NonNull
  public final CustomRegularTextView annualRightPrice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView currentFamilySubscription;

  @NonNull
  public final CustomRegularTextView currentIndividualSubscription;

  /**
   * Typed as the app's LatoRegular view class, unlike the other text fields, which use the Custom*
   * view classes.
   */
  @NonNull
  public final LatoRegular displayText;

  @NonNull
  public final CustomRegularTextView dist;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CustomMediumButton managePremiums;

  @NonNull
  public final CustomRegularTextView monthlyCorrectPrice;

  @NonNull
  public final CustomLightTextView monthlyLabel;

  @NonNull
  public final CustomRegularTextView monthlyOverPrice;

  @NonNull
  public final LinearLayout monthlyPack;

  @NonNull
  public final LinearLayout pLL;

  @NonNull
  public final CustomMediumButton purchase;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView selectedAnnual;

  @NonNull
  public final ImageView selectedMonthly;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are ordered by field name, and a subclass must pass views in exactly this order.
   * Seven of them are CustomRegularTextView, so swapping two of those still compiles but makes the
   * fields point at the wrong views.
   */
  protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLightTextView annualLabel, CustomRegularTextView annualOverPrice,
      LinearLayout annualPack, CustomRegularTextView annualRightPrice, ImageView back,
      CustomRegularTextView currentFamilySubscription,
      CustomRegularTextView currentIndividualSubscription, LatoRegular displayText,
      CustomRegularTextView dist, LinearLayout extraInfo, LinearLayout ll,
      CustomMediumButton managePremiums, CustomRegularTextView monthlyCorrectPrice,
      CustomLightTextView monthlyLabel, CustomRegularTextView monthlyOverPrice,
      LinearLayout monthlyPack, LinearLayout pLL, CustomMediumButton purchase, RelativeLayout rl,
      ImageView selectedAnnual, ImageView selectedMonthly, View shadow, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.annualLabel = annualLabel;
    this.annualOverPrice = annualOverPrice;
    this.annualPack = annualPack;
    this.annualRightPrice = annualRightPrice;
    this.back = back;
    this.currentFamilySubscription = currentFamilySubscription;
    this.currentIndividualSubscription = currentIndividualSubscription;
    this.displayText = displayText;
    this.dist = dist;
    this.extraInfo = extraInfo;
    this.ll = ll;
    this.managePremiums = managePremiums;
    this.monthlyCorrectPrice = monthlyCorrectPrice;
    this.monthlyLabel = monthlyLabel;
    this.monthlyOverPrice = monthlyOverPrice;
    this.monthlyPack = monthlyPack;
    this.pLL = pLL;
    this.purchase = purchase;
    this.rl = rl;
    this.selectedAnnual = selectedAnnual;
    this.selectedMonthly = selectedMonthly;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated tree.
    return (SubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscriptions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and the caller must attach it.
    return (SubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscriptions, null, false, component);
  }

  public static SubscriptionBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that omit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of creating one; the layout id tells the
    // library which binding to build.
    return (SubscriptionBinding)ViewDataBinding.bind(component, view, R.layout.subscriptions);
  }
}
