/*
 * Holds public references to thirteen views of the activity_see_on_map layout and supplies static
 * factories that create the binding. The public inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with that layout id. A subclass passes the views into the protected
 * constructor, after which each field stays fixed.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

@SuppressWarnings("unchecked")
public abstract class HistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView LocationHistoryRecyclerView;

  @NonNull
  public final CustomMediumButton addPlace;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final ImageButton mapType;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final ImageButton refreshMap;

  @NonNull
  public final ImageView reloadHistoryFromCloud;

  @NonNull
  public final CustomRegularTextView setAddress;

  @NonNull
  public final CustomMediumTextView titleText;

  @NonNull
  public final LinearLayout whatAreYouUptoLayout;

  /**
   * Parameter order matches the field order, with the uppercase LocationHistoryRecyclerView first,
   * and a caller must supply the views in exactly this order. _localFieldCount goes to
   * ViewDataBinding.
   */
  protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView LocationHistoryRecyclerView, CustomMediumButton addPlace, ImageView back,
      CoordinatorLayout cl, ImageButton mapType, ImageButton next, ImageButton prev,
      FrameLayout progressBarHolder, ImageButton refreshMap, ImageView reloadHistoryFromCloud,
      CustomRegularTextView setAddress, CustomMediumTextView titleText,
      LinearLayout whatAreYouUptoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores a reference; the fields are final, so they cannot be reassigned after
    // construction.
    this.LocationHistoryRecyclerView = LocationHistoryRecyclerView;
    this.addPlace = addPlace;
    this.back = back;
    this.cl = cl;
    this.mapType = mapType;
    this.next = next;
    this.prev = prev;
    this.progressBarHolder = progressBarHolder;
    this.refreshMap = refreshMap;
    this.reloadHistoryFromCloud = reloadHistoryFromCloud;
    this.setAddress = setAddress;
    this.titleText = titleText;
    this.whatAreYouUptoLayout = whatAreYouUptoLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller must attach the returned root.
   */
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from activity_see_on_map rather than creating views.
   */
  public static HistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the next overload, each fixed to activity_see_on_map. The
   * component is passed on as an untyped Object.
   */
  @Deprecated
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryBinding>inflateInternal(inflater, R.layout.activity_see_on_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HistoryBinding>inflateInternal(inflater, R.layout.activity_see_on_map, null, false, component);
  }

  @Deprecated
  public static HistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind takes the component first and the layout id last, and the result is cast to
    // HistoryBinding.
    return (HistoryBinding)bind(component, view, R.layout.activity_see_on_map);
  }
}
