/*
 * Gives typed access to the identified views of the activity_edit_user_info layout through public
 * final fields. Static inflate and bind methods produce instances: the overloads without a
 * component supply DataBindingUtil's default, and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout. EditUserInfoBindingImpl
 * chooses which inflated view fills each field.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.RobotoRegularEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is assigned once in the constructor and never replaced.
 */
public abstract class EditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView circleNameInToolbar;

  @NonNull
  public final TextInputLayout contactNumber;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final RobotoRegularEditText number;

  @NonNull
  public final FrameLayout progressBarHolder;

  /**
   * Root of the layout; EditUserInfoBindingImpl passes the same view here and as the binding root.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final CustomMediumButton submit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final RobotoRegularEditText userName;

  /**
   * A subclass supplies the views positionally, so this order must match what it passes. Two
   * TextInputLayout and two RobotoRegularEditText parameters sit side by side by type, and
   * swapping them would still compile.
   */
  protected EditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CustomRegularTextView circleNameInToolbar, TextInputLayout contactNumber,
      ImageView editImage, RelativeLayout imageContainer, ProgressBar loadingImage,
      TextInputLayout nameContainer, RobotoRegularEditText number, FrameLayout progressBarHolder,
      RelativeLayout rl, View shadow, CustomMediumButton submit, Toolbar toolbar,
      CircleImageView userImage, RobotoRegularEditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.circleNameInToolbar = circleNameInToolbar;
    this.contactNumber = contactNumber;
    this.editImage = editImage;
    this.imageContainer = imageContainer;
    this.loadingImage = loadingImage;
    this.nameContainer = nameContainer;
    this.number = number;
    this.progressBarHolder = progressBarHolder;
    this.rl = rl;
    this.shadow = shadow;
    this.submit = submit;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast depends on R.layout.activity_edit_user_info being registered to a subclass of this
    // type.
    return (EditUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a view group
    // itself.
    return (EditUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  public static EditUserInfoBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for activity_edit_user_info and casts the result.
    return (EditUserInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_edit_user_info);
  }
}
