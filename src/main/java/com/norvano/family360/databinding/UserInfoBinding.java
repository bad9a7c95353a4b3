/*
 * Declares the data-binding class for the activity_user_info_for_admin layout, whose twelve public
 * view fields are filled once through the protected constructor by a concrete subclass. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When the caller supplies no component, DataBindingUtil's default component
 * is used. The result is cast to this type, so the layout must map to a subclass of it.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RobotoRegularEditText circleId;

  @NonNull
  public final CustomRegularTextView circleInfo;

  @NonNull
  public final RobotoRegularEditText enterUID;

  @NonNull
  public final CustomRegularTextView groupsOwnedJSON;

  @NonNull
  public final CustomRegularTextView populateMemberListJSON;

  @NonNull
  public final CustomRegularTextView time;

  @NonNull
  public final RobotoRegularEditText timeStamp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldTextView toolbarTitle;

  @NonNull
  public final CustomRegularTextView userInfoJSON;

  @NonNull
  public final CustomRegularTextView userLocationJSON;

  /**
   * The first three arguments go straight to ViewDataBinding, and _localFieldCount is the number
   * of observed fields the subclass tracks. The twelve views after them are stored exactly as
   * given.
   */
  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RobotoRegularEditText circleId, CustomRegularTextView circleInfo,
      RobotoRegularEditText enterUID, CustomRegularTextView groupsOwnedJSON,
      CustomRegularTextView populateMemberListJSON, CustomRegularTextView time,
      RobotoRegularEditText timeStamp, Toolbar toolbar, CustomBoldTextView toolbarTitle,
      CustomRegularTextView userInfoJSON, CustomRegularTextView userLocationJSON) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.circleId = circleId;
    this.circleInfo = circleInfo;
    this.enterUID = enterUID;
    this.groupsOwnedJSON = groupsOwnedJSON;
    this.populateMemberListJSON = populateMemberListJSON;
    this.time = time;
    this.timeStamp = timeStamp;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userInfoJSON = userInfoJSON;
    this.userLocationJSON = userLocationJSON;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This non-deprecated entry point fills in the default binding component and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument form, which does the binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, and the cast narrows
    // the result to this abstract type.
    return (UserInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_info_for_admin);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view comes back unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so with a non-null root and true the layout is added to
    // root during inflation.
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info_for_admin, root, attachToRoot, component);
  }
}
