/*
 * Declares the data binding type for R.layout.activity_start_limited_trial and exposes its nine
 * views, such as the dismiss image and the getPremium button, as final fields. Instances come from
 * ViewDataBinding. Every inflate overload calls inflateInternal with that layout, and bind asks
 * ViewDataBinding to bind a view that already exists. Both paths use DataBindingUtil's default
 * component unless a component is passed. The class is abstract, so the object returned is always
 * a concrete subclass.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public abstract class FreeTrialBinding extends ViewDataBinding {
  @NonNull
  public final CustomLightTextView alreadyPaid;

  @NonNull
  public final CustomLightTextView alreadyPaidHelp;

  @NonNull
  public final CustomLightTextView contactSupport;

  @NonNull
  public final CustomRegularTextView deleteMyData;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final CustomMediumButton getPremium;

  @NonNull
  public final CustomBoldTextView heading;

  @NonNull
  public final CustomLightTextView later;

  @NonNull
  public final CustomRegularTextView subText;

  /**
   * Protected and called with the views already found; _bindingComponent, the root and
   * _localFieldCount are passed unchanged to ViewDataBinding.
   */
  protected FreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLightTextView alreadyPaid, CustomLightTextView alreadyPaidHelp,
      CustomLightTextView contactSupport, CustomRegularTextView deleteMyData, ImageView dismiss,
      CustomMediumButton getPremium, CustomBoldTextView heading, CustomLightTextView later,
      CustomRegularTextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyPaid = alreadyPaid;
    this.alreadyPaidHelp = alreadyPaidHelp;
    this.contactSupport = contactSupport;
    this.deleteMyData = deleteMyData;
    this.dismiss = dismiss;
    this.getPremium = getPremium;
    this.heading = heading;
    this.later = later;
    this.subText = subText;
  }

  @NonNull
  public static FreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the component fixed to the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is the one this binding type belongs to; inflateInternal uses it
    // to pick which concrete binding to create.
    return ViewDataBinding.<FreeTrialBinding>inflateInternal(inflater, R.layout.activity_start_limited_trial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<FreeTrialBinding>inflateInternal(inflater, R.layout.activity_start_limited_trial, null, false, component);
  }

  public static FreeTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps the layout id to a binding for the given view, and the
    // result is cast to FreeTrialBinding.
    return (FreeTrialBinding)bind(component, view, R.layout.activity_start_limited_trial);
  }
}
