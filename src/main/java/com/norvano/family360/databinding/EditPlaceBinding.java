/*
 * Gives typed access to every identified view in the edit_my_place layout, so callers reach the
 * views through public fields instead of looking them up by id. Callers get an instance through
 * the static inflate or bind methods, which all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout and a binding component. The overloads without a component
 * fill in DataBindingUtil's default one. The abstract class itself only stores the views;
 * EditPlaceBindingImpl decides which inflated view goes into each field and tracks rebinding
 * state.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;
import com.norvano.family360.customfonts.RobotoRegularEditText;

/**
 * Fields are final and set once in the constructor, so a binding's view references never change
 * after it is built.
 */
public abstract class EditPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView box;

  @NonNull
  public final CustomMediumTextView createdBy;

  @NonNull
  public final CustomMediumButton delete;

  @NonNull
  public final CustomMediumTextView errorMessage;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final RelativeLayout iconForPlace;

  @NonNull
  public final ImageView imgLocationPinUp;

  /**
   * Holds the root of the inflated layout; EditPlaceBindingImpl passes the same view both as this
   * field and as the binding root.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final LatoRegular manageHead;

  @NonNull
  public final RelativeLayout mapFrame;

  @NonNull
  public final ImageButton mapType;

  @NonNull
  public final RobotoRegularEditText name;

  @NonNull
  public final CustomMediumButton next;

  @NonNull
  public final RelativeLayout notifyAll;

  @NonNull
  public final SwitchCompat notifyAllSwitch;

  @NonNull
  public final FrameLayout progressBarHolder;

  /**
   * Kept next to radiusValue, the text view, so callers can read the SeekBar and write the value
   * shown beside it through the same binding.
   */
  @NonNull
  public final SeekBar radius;

  @NonNull
  public final CustomRegularTextView radiusValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomMediumButton saveButton;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final RelativeLayout showOnMap;

  @NonNull
  public final SwitchCompat showPlaceSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomMediumTextView toolbarTitle;

  /**
   * The view parameters must arrive in exactly this order, because a subclass passes them
   * positionally and a swapped pair of the same type would compile but bind the wrong view.
   * _localFieldCount is forwarded unchanged to ViewDataBinding; EditPlaceBindingImpl passes 0.
   */
  protected EditPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CustomRegularTextView box, CustomMediumTextView createdBy,
      CustomMediumButton delete, CustomMediumTextView errorMessage, LinearLayout extraInfo,
      RelativeLayout iconForPlace, ImageView imgLocationPinUp, ScrollView mScrollView,
      LatoRegular manageHead, RelativeLayout mapFrame, ImageButton mapType,
      RobotoRegularEditText name, CustomMediumButton next, RelativeLayout notifyAll,
      SwitchCompat notifyAllSwitch, FrameLayout progressBarHolder, SeekBar radius,
      CustomRegularTextView radiusValue, RecyclerView recyclerView, CustomMediumButton saveButton,
      ImageView selectIcon, RelativeLayout showOnMap, SwitchCompat showPlaceSwitch,
      Toolbar toolbar, CustomMediumTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.box = box;
    this.createdBy = createdBy;
    this.delete = delete;
    this.errorMessage = errorMessage;
    this.extraInfo = extraInfo;
    this.iconForPlace = iconForPlace;
    this.imgLocationPinUp = imgLocationPinUp;
    this.mScrollView = mScrollView;
    this.manageHead = manageHead;
    this.mapFrame = mapFrame;
    this.mapType = mapType;
    this.name = name;
    this.next = next;
    this.notifyAll = notifyAll;
    this.notifyAllSwitch = notifyAllSwitch;
    this.progressBarHolder = progressBarHolder;
    this.radius = radius;
    this.radiusValue = radiusValue;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.selectIcon = selectIcon;
    this.showOnMap = showOnMap;
    this.showPlaceSwitch = showPlaceSwitch;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static EditPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with DataBindingUtil's default component, so the
    // view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, and passes parent and attachToParent through unchanged to
    // inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only while R.layout.edit_my_place maps to a subclass of this type.
    return (EditPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_my_place, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EditPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return (EditPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_my_place, null, false, component);
  }

  public static EditPlaceBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for edit_my_place, and the result is
    // cast to this type.
    return (EditPlaceBinding)ViewDataBinding.bind(component, view, R.layout.edit_my_place);
  }
}
