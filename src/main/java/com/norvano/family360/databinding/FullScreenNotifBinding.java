/*
 * Holds public references to the seventeen views of the activity_full_screen layout and offers
 * static factories that build the binding. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and pass through to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id. A concrete subclass supplies the
 * views through the protected constructor, and because the fields are final each is set once and
 * never changes.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;

@SuppressWarnings("unchecked")
public abstract class FullScreenNotifBinding extends ViewDataBinding {
  @NonNull
  public final CustomMediumTextView body;

  @NonNull
  public final CustomMediumTextView bottom;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final LatoRegular distance;

  @NonNull
  public final LatoRegular distance1;

  @NonNull
  public final ImageView distanceLogo;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final ImageView image;

  /**
   * In FullScreenNotifBindingImpl this is the root view, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout manageAlerts;

  @NonNull
  public final LinearLayout navigate;

  @NonNull
  public final LinearLayout realtimeTracking;

  /**
   * FullScreenNotifBindingImpl fills this from slot 1, which is keyed by a raw number rather than
   * a named id.
   */
  @NonNull
  public final ImageView settings;

  @NonNull
  public final CustomRegularTextView timestamp;

  @NonNull
  public final CustomBoldTextView title;

  @NonNull
  public final LinearLayout tray;

  /**
   * Parameters arrive in alphabetical order of the field names. _localFieldCount goes to
   * ViewDataBinding, and FullScreenNotifBindingImpl passes 0.
   */
  protected FullScreenNotifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMediumTextView body, CustomMediumTextView bottom, LinearLayout chat,
      ImageView closeScreen, LatoRegular distance, LatoRegular distance1, ImageView distanceLogo,
      LinearLayout history, ImageView image, RelativeLayout layout, RelativeLayout manageAlerts,
      LinearLayout navigate, LinearLayout realtimeTracking, ImageView settings,
      CustomRegularTextView timestamp, CustomBoldTextView title, LinearLayout tray) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigns the views as passed in, so the subclass's casts decide what each field holds.
    this.body = body;
    this.bottom = bottom;
    this.chat = chat;
    this.closeScreen = closeScreen;
    this.distance = distance;
    this.distance1 = distance1;
    this.distanceLogo = distanceLogo;
    this.history = history;
    this.image = image;
    this.layout = layout;
    this.manageAlerts = manageAlerts;
    this.navigate = navigate;
    this.realtimeTracking = realtimeTracking;
    this.settings = settings;
    this.timestamp = timestamp;
    this.title = title;
    this.tray = tray;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FullScreenNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static FullScreenNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from activity_full_screen instead of inflating a new one.
   */
  public static FullScreenNotifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in this method or the next, and both are fixed to
   * activity_full_screen.
   */
  @Deprecated
  @NonNull
  public static FullScreenNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullScreenNotifBinding>inflateInternal(inflater, R.layout.activity_full_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FullScreenNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FullScreenNotifBinding>inflateInternal(inflater, R.layout.activity_full_screen, null, false, component);
  }

  @Deprecated
  public static FullScreenNotifBinding bind(@NonNull View view, @Nullable Object component) {
    // bind takes the component first and the layout id last, unlike the public overloads; a
    // binding of another type would fail this cast.
    return (FullScreenNotifBinding)bind(component, view, R.layout.activity_full_screen);
  }
}
