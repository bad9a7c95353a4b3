/*
 * Declares the views of the activity_child_signin layout that callers use: email and password
 * fields, a button, forgot-password and sign-up texts, a progress holder frame and the
 * RelativeLayout named rl. It extends ViewDataBinding, so the data binding library creates
 * instances from the layout id, with ChildSignupBindingImpl supplying the behaviour. The plain
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads,
 * which call inflateInternal or ViewDataBinding.bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public abstract class ChildSignupBinding extends ViewDataBinding {
  @NonNull
  public final CustomMediumButton childAccountSetup;

  @NonNull
  public final CustomRegularTextView forgotPassword;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CustomRegularTextView signUp;

  @NonNull
  public final RobotoRegularEditText userEmail;

  @NonNull
  public final RobotoRegularEditText userPassword;

  /**
   * Protected, so only subclasses construct it. _localFieldCount goes to ViewDataBinding
   * unchanged, and each view is stored in its final field.
   */
  protected ChildSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMediumButton childAccountSetup, CustomRegularTextView forgotPassword,
      FrameLayout progressBarHolder, RelativeLayout rl, CustomRegularTextView signUp,
      RobotoRegularEditText userEmail, RobotoRegularEditText userPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childAccountSetup = childAccountSetup;
    this.forgotPassword = forgotPassword;
    this.progressBarHolder = progressBarHolder;
    this.rl = rl;
    this.signUp = signUp;
    this.userEmail = userEmail;
    this.userPassword = userPassword;
  }

  @NonNull
  public static ChildSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every entry point here names activity_child_signin, so this binding type and that layout
    // stay paired. inflateInternal returns the binding for the inflated root.
    return ViewDataBinding.<ChildSignupBinding>inflateInternal(inflater, R.layout.activity_child_signin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChildSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildSignupBinding>inflateInternal(inflater, R.layout.activity_child_signin, null, false, component);
  }

  public static ChildSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is cast from
    // ViewDataBinding.
    return (ChildSignupBinding)bind(component, view, R.layout.activity_child_signin);
  }
}
