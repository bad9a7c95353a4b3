/*
 * Declares typed fields for the twenty views of the activity_circle_settings layout, plus the
 * static methods that inflate or bind it. The plain overloads look up DataBindingUtil's default
 * component and delegate to the deprecated component-taking overloads. Those hand the layout id to
 * ViewDataBinding and cast what it returns to this type. A subclass fills the fields through the
 * protected constructor, which only assigns them after the base class is initialised.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;

/**
 * Abstract; a subclass, such as ManageCircleBindingImpl, performs the view lookup and rebinding,
 * while this type fixes the fields callers use.
 */
public abstract class ManageCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomMediumButton button;

  @NonNull
  public final LinearLayout changeCircleCode;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final CustomRegularTextView code;

  @NonNull
  public final CustomRegularTextView daysLeft;

  @NonNull
  public final ImageView editCircleName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LatoRegular robotoBold;

  @NonNull
  public final CustomBoldTextView robotoBold3;

  @NonNull
  public final SwitchCompat sharingLocationSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomRegularTextView usersLocationAddress;

  @NonNull
  public final CustomRegularTextView usersWeather;

  /**
   * Views are assigned to fields purely by argument position after the first three parameters. A
   * subclass that passes two ImageViews or two CustomRegularTextViews in the wrong order still
   * compiles, but the fields then point at the wrong widgets.
   */
  protected ManageCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton add, ImageView back, CustomMediumButton button, LinearLayout changeCircleCode,
      ImageView circleImageView, CustomRegularTextView code, CustomRegularTextView daysLeft,
      ImageView editCircleName, ImageView imageView2, ImageView imageView3, ListView listview,
      ImageView refresh, RelativeLayout relative, RelativeLayout rl, LatoRegular robotoBold,
      CustomBoldTextView robotoBold3, SwitchCompat sharingLocationSwitch, Toolbar toolbar,
      CustomRegularTextView usersLocationAddress, CustomRegularTextView usersWeather) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.button = button;
    this.changeCircleCode = changeCircleCode;
    this.circleImageView = circleImageView;
    this.code = code;
    this.daysLeft = daysLeft;
    this.editCircleName = editCircleName;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.listview = listview;
    this.refresh = refresh;
    this.relative = relative;
    this.rl = rl;
    this.robotoBold = robotoBold;
    this.robotoBold3 = robotoBold3;
    this.sharingLocationSwitch = sharingLocationSwitch;
    this.toolbar = toolbar;
    this.usersLocationAddress = usersLocationAddress;
    this.usersWeather = usersWeather;
  }

  @NonNull
  public static ManageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout params only and does not receive the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManageCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ManageCircleBinding bind(@NonNull View view) {
    // Builds the binding over an existing activity_circle_settings view rather than a newly
    // inflated one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casting to ManageCircleBinding assumes that activity_circle_settings maps to a binding class
    // extending this type.
    return (ManageCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_circle_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ManageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return (ManageCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_circle_settings, null, false, component);
  }

  @Deprecated
  public static ManageCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed alongside the view lets the library pick the binding class for
    // activity_circle_settings.
    return (ManageCircleBinding) ViewDataBinding.bind(component, view, R.layout.activity_circle_settings);
  }
}
