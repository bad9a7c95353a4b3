/*
 * Exposes the six views of the activity_give_free_access layout as public final fields and
 * provides static inflate and bind factories for it. The public overloads add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding with the
 * fixed layout id. GFABindingImpl fills the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldEdittext;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomButton;

@SuppressWarnings("unchecked")
public abstract class GFABinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomButton clear;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CustomBoldEdittext searchUid;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomBoldTextView toolbarTitle;

  /**
   * GFABindingImpl passes 0 local fields and views cast from slots 1 to 6.
   */
  protected GFABinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back,
      CustomButton clear, RecyclerView listView, CustomBoldEdittext searchUid, Toolbar toolbar,
      CustomBoldTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clear = clear;
    this.listView = listView;
    this.searchUid = searchUid;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static GFABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root view itself.
   */
  @NonNull
  public static GFABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from activity_give_free_access; no new views are created.
   */
  public static GFABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GFABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GFABinding>inflateInternal(inflater, R.layout.activity_give_free_access, root, attachToRoot, component);
  }

  /**
   * Works as the four-argument overload with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static GFABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GFABinding>inflateInternal(inflater, R.layout.activity_give_free_access, null, false, component);
  }

  @Deprecated
  public static GFABinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's binding being a GFABinding.
    return (GFABinding)bind(component, view, R.layout.activity_give_free_access);
  }
}
