/*
 * Exposes two views of the activity_help layout, back and titleText, and gives static inflate and
 * bind factories. The public overloads supply DataBindingUtil's default component and defer to
 * deprecated ones that call ViewDataBinding with the layout id.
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
import com.norvano.family360.customfonts.CustomMediumTextView;

@SuppressWarnings("unchecked")
public abstract class HelpScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomMediumTextView titleText;

  /**
   * HelpScreenBindingImpl calls this with 0 local fields, back from slot 1 and titleText from slot
   * 2.
   */
  protected HelpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CustomMediumTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.titleText = titleText;
  }

  /**
   * Passing attachToRoot true adds the new tree to root; false only uses root for layout
   * parameters.
   */
  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated activity_help view instead of inflating one.
   */
  public static HelpScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpScreenBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<HelpScreenBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  @Deprecated
  public static HelpScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type would fail this cast.
    return (HelpScreenBinding)bind(component, view, R.layout.activity_help);
  }
}
