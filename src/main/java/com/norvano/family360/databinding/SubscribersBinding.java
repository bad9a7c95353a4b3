/*
 * Declares the data-binding view holder for activity_subscribers_list. It keeps seven view
 * references, one of them a nested SampleSubBinding, all fixed at construction. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and the result is cast to this type. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldEdittext;
import com.norvano.family360.customfonts.CustomBoldTextView;

public abstract class SubscribersBinding extends ViewDataBinding {
  @NonNull
  public final TextView addSubscription;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView listView;

  @NonNull
  public final CustomBoldEdittext searchUid;

  @NonNull
  public final SampleSubBinding singleItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldTextView toolbarTitle;

  /**
   * _localFieldCount sizes the base class's table of observed fields; SubscribersBindingImpl
   * passes 0.
   */
  protected SubscribersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addSubscription, ImageView back, ListView listView, CustomBoldEdittext searchUid,
      SampleSubBinding singleItem, Toolbar toolbar, CustomBoldTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubscription = addSubscription;
    this.back = back;
    this.listView = listView;
    this.searchUid = searchUid;
    this.singleItem = singleItem;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static SubscribersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the default component is looked up in one place
    // for this path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation for the parent-aware path: root supplies layout parameters and, when
    // attachToRoot is true, receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passed here becomes the binding component the new binding is constructed with.
    return (SubscribersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribers_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller must add it to a
    // container.
    return (SubscribersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribers_list, null, false, component);
  }

  public static SubscribersBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that omit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribersBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of creating one; the layout id tells the
    // library which binding to build for it.
    return (SubscribersBinding)ViewDataBinding.bind(component, view, R.layout.activity_subscribers_list);
  }
}
