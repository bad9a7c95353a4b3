/*
 * Declares the data-binding class for the activity_xiaomi_support layout as an abstract
 * ViewDataBinding holding fifteen view fields. Every static factory goes through the data-binding
 * library, which creates the concrete subclass, fills these fields and returns it cast to this
 * type. The overloads without a component argument supply DataBindingUtil's default component. The
 * deprecated overloads let a caller pass a component explicitly.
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
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public abstract class XSBinding extends ViewDataBinding {
  @NonNull
  public final CustomRegularTextView alternateScreen;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomMediumButton batterySaverDirect;

  @NonNull
  public final CustomMediumButton contactSupport;

  @NonNull
  public final CustomMediumButton dontAskAgain;

  @NonNull
  public final ImageView imageI;

  @NonNull
  public final ImageView imageIi;

  @NonNull
  public final View line;

  @NonNull
  public final CustomMediumButton moreHelp;

  @NonNull
  public final CustomMediumButton nextScreen;

  @NonNull
  public final CustomMediumButton openSettings;

  @NonNull
  public final CustomRegularTextView successfullyDisabledOptimization;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomRegularTextView unsuccessfulDisabledOptimization;

  @NonNull
  public final CustomMediumButton video;

  /**
   * Subclasses pass the library's component, the root, and the number of observed local fields up
   * to ViewDataBinding. The remaining arguments are stored as-is in the public fields.
   * XSBindingImpl passes 0 for the count.
   */
  protected XSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRegularTextView alternateScreen, ImageView back,
      CustomMediumButton batterySaverDirect, CustomMediumButton contactSupport,
      CustomMediumButton dontAskAgain, ImageView imageI, ImageView imageIi, View line,
      CustomMediumButton moreHelp, CustomMediumButton nextScreen,
      CustomMediumButton openSettings, CustomRegularTextView successfullyDisabledOptimization,
      Toolbar toolbar, CustomRegularTextView unsuccessfulDisabledOptimization,
      CustomMediumButton video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternateScreen = alternateScreen;
    this.back = back;
    this.batterySaverDirect = batterySaverDirect;
    this.contactSupport = contactSupport;
    this.dontAskAgain = dontAskAgain;
    this.imageI = imageI;
    this.imageIi = imageIi;
    this.line = line;
    this.moreHelp = moreHelp;
    this.nextScreen = nextScreen;
    this.openSettings = openSettings;
    this.successfullyDisabledOptimization = successfullyDisabledOptimization;
    this.toolbar = toolbar;
    this.unsuccessfulDisabledOptimization = unsuccessfulDisabledOptimization;
    this.video = video;
  }

  @NonNull
  public static XSBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XSBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false. inflateInternal builds the binding
    // registered for this layout id, which is then cast.
    return (XSBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_xiaomi_support, null, false, component);
  }

  @NonNull
  public static XSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create. The cast holds because that
    // class extends this one.
    return (XSBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_xiaomi_support, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static XSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XSBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for activity_xiaomi_support over the
    // given view.
    return (XSBinding) ViewDataBinding.bind(component, view, R.layout.activity_xiaomi_support);
  }
}
