/*
 * Abstract binding for the activity_create_or_join_circle layout, holding final references to four
 * of its views. The static factories either bind an existing view or inflate the layout, all
 * routing to ViewDataBinding with that layout id and casting the result to this type. The
 * overloads without a component pass DataBindingUtil's default component. The concrete subclass
 * resolves the views and passes them to the protected constructor.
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

import com.mukesh.OtpView;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomLightTextView;

@SuppressWarnings("unused")
public abstract class NewUserCircleBinding extends ViewDataBinding {
  @NonNull
  public final CustomLightTextView createCircle;

  @NonNull
  public final OtpView otp;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Parameter order must stay in step with the subclass's super call, which maps each slot of its
   * bindings array to one of these parameters.
   */
  protected NewUserCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLightTextView createCircle, OtpView otp, FrameLayout progressBarHolder,
      RelativeLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCircle = createCircle;
    this.otp = otp;
    this.progressBarHolder = progressBarHolder;
    this.rl = rl;
  }

  public static NewUserCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewUserCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewUserCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which assumes the view's layout id maps to this
    // binding class.
    return (NewUserCircleBinding)ViewDataBinding.bind(component, view, R.layout.activity_create_or_join_circle);
  }

  @Deprecated
  @NonNull
  public static NewUserCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewUserCircleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_or_join_circle, root, attachToRoot, component);
  }

  @NonNull
  public static NewUserCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUserCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // to a hierarchy.
    return (NewUserCircleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_or_join_circle, null, false, component);
  }
}
