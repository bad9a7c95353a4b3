/*
 * Declares the views that callers use from the activity_child_account_setup layout: name, email
 * and password fields, a sign-up button, a sign-in text, a privacy label and a progress holder
 * frame. Because it extends ViewDataBinding, the data binding library creates instances from the
 * layout id, and a subclass such as ChildAccountSetupBindingImpl supplies the binding behaviour.
 * The non-deprecated inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads do the work through inflateInternal and
 * ViewDataBinding.bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public abstract class ChildAccountSetupBinding extends ViewDataBinding {
  @NonNull
  public final CustomMediumButton childAccountSignUp;

  @NonNull
  public final LatoRegular privacy;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final CustomRegularTextView signIn;

  @NonNull
  public final RobotoRegularEditText userEmail;

  @NonNull
  public final RobotoRegularEditText userName;

  @NonNull
  public final RobotoRegularEditText userPassword;

  /**
   * Protected, so only subclasses construct it. _localFieldCount goes straight to ViewDataBinding,
   * and each view argument is stored in its matching final field.
   */
  protected ChildAccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMediumButton childAccountSignUp, LatoRegular privacy, FrameLayout progressBarHolder,
      CustomRegularTextView signIn, RobotoRegularEditText userEmail,
      RobotoRegularEditText userName, RobotoRegularEditText userPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childAccountSignUp = childAccountSignUp;
    this.privacy = privacy;
    this.progressBarHolder = progressBarHolder;
    this.signIn = signIn;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPassword = userPassword;
  }

  @NonNull
  public static ChildAccountSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_child_account_setup and returns the binding for its root,
    // typed as this class. Attaching to root is left to the library.
    return ViewDataBinding.<ChildAccountSetupBinding>inflateInternal(inflater, R.layout.activity_child_account_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChildAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildAccountSetupBinding>inflateInternal(inflater, R.layout.activity_child_account_setup, null, false, component);
  }

  public static ChildAccountSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildAccountSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view. The result comes
    // back as a ViewDataBinding and is cast to this type.
    return (ChildAccountSetupBinding)bind(component, view, R.layout.activity_child_account_setup);
  }
}
