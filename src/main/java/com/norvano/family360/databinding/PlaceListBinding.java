/*
 * Declares the typed view references for the places list screen (fragment_tab_places_list) and the
 * static factories that produce them. Every inflate and bind overload routes to the data binding
 * library, using the default component unless one is passed. The library creates the concrete
 * binding for that layout and returns it cast to this type. The fields are set once in the
 * constructor from views the subclass has already located, so callers read them directly after
 * inflate or bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomButton;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public abstract class PlaceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPlace;

  @NonNull
  public final CustomMediumButton addPlaceBt;

  @NonNull
  public final CustomButton addPlaceBtIi;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView dist;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  @NonNull
  public final CustomRegularTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomRegularTextView upgrade;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the concrete
   * subclass passes zero. Arguments are assigned by position, so swapped arguments of the same
   * type, such as the three text views, would compile and point fields at the wrong views.
   */
  protected PlaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPlace, CustomMediumButton addPlaceBt, CustomButton addPlaceBtIi, ImageView back,
      CustomRegularTextView dist, LinearLayout emptyView, LinearLayout extraInfo,
      RecyclerView recyclerView, View shadow, CustomRegularTextView title, Toolbar toolbar,
      CustomRegularTextView upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlace = addPlace;
    this.addPlaceBt = addPlaceBt;
    this.addPlaceBtIi = addPlaceBtIi;
    this.back = back;
    this.dist = dist;
    this.emptyView = emptyView;
    this.extraInfo = extraInfo;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.title = title;
    this.toolbar = toolbar;
    this.upgrade = upgrade;
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload without a root, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding the library
    // creates for it; the cast holds because that id maps to a subclass of this type.
    return (PlaceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_places_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlaceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_places_list, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_tab_places_list; using the default component
   * keeps the result consistent with the inflate overloads.
   */
  public static PlaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlaceListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_places_list);
  }
}
