/*
 * Data-binding base for the activity_admin_screen layout, with nine public view fields: the
 * toolbar, its back image and title, and seven action buttons. A subclass constructor fills these
 * fields once. Every inflate and bind overload ends in ViewDataBinding's internal inflate or bind
 * with the same layout id. The overloads without a component argument supply DataBindingUtil's
 * default component. The concrete instance is created by the data-binding runtime from the layout
 * id, not in this class.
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
import com.norvano.family360.customfonts.CustomMediumButton;

public abstract class AdminBinding extends ViewDataBinding {
  @NonNull
  public final CustomMediumButton activityDetection;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomMediumButton deleteLocationHistory;

  @NonNull
  public final CustomMediumButton getUserInfo;

  @NonNull
  public final CustomMediumButton giveFreeAccess;

  @NonNull
  public final CustomMediumButton seeSubscribers;

  @NonNull
  public final CustomMediumButton seeUpdateLogs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldTextView toolbarTitle;

  /**
   * Does no view lookup itself: subclasses pass views they have already located, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected AdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMediumButton activityDetection, ImageView back, CustomMediumButton deleteLocationHistory,
      CustomMediumButton getUserInfo, CustomMediumButton giveFreeAccess,
      CustomMediumButton seeSubscribers, CustomMediumButton seeUpdateLogs, Toolbar toolbar,
      CustomBoldTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetection = activityDetection;
    this.back = back;
    this.deleteLocationHistory = deleteLocationHistory;
    this.getUserInfo = getUserInfo;
    this.giveFreeAccess = giveFreeAccess;
    this.seeSubscribers = seeSubscribers;
    this.seeUpdateLogs = seeUpdateLogs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AdminBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so this behaves like the three-argument form called with null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as AdminBinding. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<AdminBinding>inflateInternal(inflater, R.layout.activity_admin_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<AdminBinding>inflateInternal(inflater, R.layout.activity_admin_screen, null, false, component);
  }

  public static AdminBinding bind(@NonNull View view) {
    // Expects a view that was inflated from activity_admin_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdminBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the protected ViewDataBinding.bind, then narrows its
    // ViewDataBinding result to this type.
    return (AdminBinding)bind(component, view, R.layout.activity_admin_screen);
  }
}
