/*
 * Exposes the views of the activity_track layout as public final fields, plus a nested
 * TrackActivityHeadBinding for the slider. Static factories either inflate that layout or bind a
 * view that already exists. Each short overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload, which passes R.layout.activity_track to the ViewDataBinding
 * helper and casts the result. The fields are filled once, by the protected constructor, which a
 * subclass calls after looking the views up.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.matteobattilana.weather.WeatherView;
import com.google.android.material.card.MaterialCardView;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

/**
 * The class is abstract, so the fields can only be filled by a subclass that matches the views to
 * the constructor arguments.
 */
public abstract class TrackActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView InfoCard;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final ImageButton addNewPlace;

  @NonNull
  public final CustomMediumTextView addressMini;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CustomRegularTextView changeDestination;

  @NonNull
  public final ImageButton chat;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView dismissInfoCard;

  @NonNull
  public final CustomMediumTextView distance;

  @NonNull
  public final CustomMediumTextView distanceAwayMini;

  @NonNull
  public final CustomMediumTextView duration;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final CustomRegularTextView infoText;

  @NonNull
  public final ImageButton mapType;

  @NonNull
  public final CardView miniModeAwayDistance;

  @NonNull
  public final CardView miniModeInfo;

  @NonNull
  public final CustomRegularTextView myDistance;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final CustomMediumTextView nameMini;

  @NonNull
  public final LinearLayout otherDistanceSection;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final CustomRegularTextView othersDistance;

  @NonNull
  public final ImageButton resumeTracking;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Holds a binding object for the slider's subtree rather than a view, so the views inside the
   * slider are reached through its own fields.
   */
  @NonNull
  public final TrackActivityHeadBinding slider;

  @NonNull
  public final CustomMediumTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton updateFrequency;

  @NonNull
  public final CustomRegularTextView weatherInfo;

  @NonNull
  public final WeatherView weatherView;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Parameters are positional and each is assigned to the field of the same name. Swapping two
   * arguments of the same type, such as two ImageButtons, would still compile but would wire the
   * wrong views.
   */
  protected TrackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView InfoCard, LinearLayout actionButtons, ImageButton addNewPlace,
      CustomMediumTextView addressMini, ImageView back, MaterialCardView card,
      CustomRegularTextView changeDestination, ImageButton chat, ImageButton delete,
      ImageView dismiss, ImageView dismissInfoCard, CustomMediumTextView distance,
      CustomMediumTextView distanceAwayMini, CustomMediumTextView duration,
      LinearLayout extraInfo, CustomRegularTextView infoText, ImageButton mapType,
      CardView miniModeAwayDistance, CardView miniModeInfo, CustomRegularTextView myDistance,
      ImageView myImage, CustomMediumTextView nameMini, LinearLayout otherDistanceSection,
      ImageView otherImage, CustomRegularTextView othersDistance, ImageButton resumeTracking,
      RelativeLayout rl, TrackActivityHeadBinding slider, CustomMediumTextView titleText,
      Toolbar toolbar, ImageButton updateFrequency, CustomRegularTextView weatherInfo,
      WeatherView weatherView, ImageButton zoomOut) {
    // The base constructor runs first and receives the root, the component and the count of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.InfoCard = InfoCard;
    this.actionButtons = actionButtons;
    this.addNewPlace = addNewPlace;
    this.addressMini = addressMini;
    this.back = back;
    this.card = card;
    this.changeDestination = changeDestination;
    this.chat = chat;
    this.delete = delete;
    this.dismiss = dismiss;
    this.dismissInfoCard = dismissInfoCard;
    this.distance = distance;
    this.distanceAwayMini = distanceAwayMini;
    this.duration = duration;
    this.extraInfo = extraInfo;
    this.infoText = infoText;
    this.mapType = mapType;
    this.miniModeAwayDistance = miniModeAwayDistance;
    this.miniModeInfo = miniModeInfo;
    this.myDistance = myDistance;
    this.myImage = myImage;
    this.nameMini = nameMini;
    this.otherDistanceSection = otherDistanceSection;
    this.otherImage = otherImage;
    this.othersDistance = othersDistance;
    this.resumeTracking = resumeTracking;
    this.rl = rl;
    this.slider = slider;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.updateFrequency = updateFrequency;
    this.weatherInfo = weatherInfo;
    this.weatherView = weatherView;
    this.zoomOut = zoomOut;
  }

  @NonNull
  public static TrackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Forwards to the deprecated four-argument overload with the default component, which may be
    // null.
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TrackActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_track instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_track under viewGroup and returns the binding for it,
    // which the cast narrows to this type.
    return (TrackActivityBinding)inflateInternal(inflater, R.layout.activity_track, viewGroup, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TrackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but with a null parent and attachToParent false, so no
    // parent layout parameters apply.
    return (TrackActivityBinding)inflateInternal(inflater, R.layout.activity_track, null, false, component);
  }

  @Deprecated
  public static TrackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding is created for activity_track, then casts it to this
    // type.
    return (TrackActivityBinding)bind(component, view, R.layout.activity_track);
  }
}
