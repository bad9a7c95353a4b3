/*
 * Exposes the five views of the activity_temp_screen layout as public final fields and offers
 * static factories that either inflate that layout or bind a view that is already inflated. The
 * short bind and inflate overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those call the ViewDataBinding helpers with the layout id and cast the result to
 * TempBinding. A subclass supplies the views through the protected constructor.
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
import com.norvano.family360.customfonts.CustomMediumTextView;

public abstract class TempBinding extends ViewDataBinding {
  @NonNull
  public final CustomMediumButton action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final CustomBoldTextView heading;

  @NonNull
  public final CustomLightTextView skip;

  @NonNull
  public final CustomMediumTextView subtext;

  /**
   * The views arrive already looked up; after the base class records the root and component, this
   * constructor only stores them.
   */
  protected TempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMediumButton action, ImageView dismiss, CustomBoldTextView heading,
      CustomLightTextView skip, CustomMediumTextView subtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.dismiss = dismiss;
    this.heading = heading;
    this.skip = skip;
    this.subtext = subtext;
  }

  public static TempBinding bind(@NonNull View view) {
    // The default component may be null when none has been set, and it is passed along unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // attachToParent is handed on as given, so the inflated root joins viewGroup only when it is
    // true.
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempBinding bind(@NonNull View view, @Nullable Object component) {
    return (TempBinding)bind(component, view, R.layout.activity_temp_screen);
  }

  @Deprecated
  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id under viewGroup, and the cast narrows the returned
    // binding to this type.
    return (TempBinding)inflateInternal(inflater, R.layout.activity_temp_screen, viewGroup, attachToParent, component);
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and without attaching, so no layout parameters from a
    // parent are applied.
    return (TempBinding)inflateInternal(inflater, R.layout.activity_temp_screen, null, false, component);
  }
}
