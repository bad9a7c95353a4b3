/*
 * Holds typed references to the views of the fragment_circle_map layout and offers static
 * factories that either inflate that layout or bind an already inflated view. Every factory ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id and casts the
 * result to this abstract type. The concrete subclass fills the final view fields through the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component, so callers normally use those.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.matteobattilana.weather.WeatherView;
import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

@SuppressWarnings("unused")
public abstract class MapBinding extends ViewDataBinding {
  @NonNull
  public final MapView circleMap;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final CustomRegularTextView dist;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final ImageButton icHistory;

  @NonNull
  public final ImageButton mapType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final ImageButton refreshMap;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ImageButton sos;

  @NonNull
  public final CustomRegularTextView temp;

  @NonNull
  public final WeatherView weatherView;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Receives each view already resolved from the inflated tree; the subclass decides which slot of
   * its mapped array feeds each parameter, so the parameter order here must stay in step with that
   * subclass's super call.
   */
  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView circleMap, CoordinatorLayout cl, CustomRegularTextView dist,
      LinearLayout extraInfo, ImageButton icHistory, ImageButton mapType, ProgressBar progressBar,
      FrameLayout progressBarHolder, ImageButton refreshMap, ImageButton settings,
      SlidingUpPanelLayout slidingLayout, ImageButton sos, CustomRegularTextView temp,
      WeatherView weatherView, ImageButton zoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleMap = circleMap;
    this.cl = cl;
    this.dist = dist;
    this.extraInfo = extraInfo;
    this.icHistory = icHistory;
    this.mapType = mapType;
    this.progressBar = progressBar;
    this.progressBarHolder = progressBarHolder;
    this.refreshMap = refreshMap;
    this.settings = settings;
    this.slidingLayout = slidingLayout;
    this.sos = sos;
    this.temp = temp;
    this.weatherView = weatherView;
    this.zoomOut = zoomOut;
  }

  public static MapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // true the inflated tree is added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for the given layout id, and the cast
    // assumes that binding is a MapBinding.
    return (MapBinding)ViewDataBinding.bind(component, view, R.layout.fragment_circle_map);
  }

  @Deprecated
  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_map, root, attachToRoot, component);
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add it to a hierarchy itself.
    return (MapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_circle_map, null, false, component);
  }
}
