/*
 * Declares the typed view fields of the activity_main data-binding layout and the static entry
 * points that create a binding for it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one.
 * Those pass the activity_main layout id to ViewDataBinding, which builds or binds the concrete
 * binding and returns it cast to this type. Subclasses supply the views through the protected
 * constructor, which stores them after the base class has been set up.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

/**
 * Abstract, so the view lookup and rebind logic come from a subclass, such as
 * MainScreenBindingImpl; callers code against this field set.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addMembers;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomRegularTextView badge;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CustomRegularTextView chatBadge;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final FloatingActionButton checkinFab;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView dropDownArrow;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FloatingActionButton joinCircle;

  @NonNull
  public final TextView mainActivityToolbarTitle;

  @NonNull
  public final FloatingActionButton managePlaces;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View navi;

  @NonNull
  public final ImageView navigationArrow;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FloatingActionButton settingsFab;

  @NonNull
  public final CustomMediumTextView subTitile;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every parameter after the first three is stored in the field of the same name, so a subclass
   * must pass views in exactly this order. Swapping two arguments of the same type, such as two
   * FloatingActionButtons, would compile but attach the wrong widgets to the fields.
   */
  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addMembers, AppBarLayout appBar, CustomRegularTextView badge,
      BottomNavigationView bottomBar, View bottomView, CustomRegularTextView chatBadge,
      ImageView chatButton, RelativeLayout chatLayout, FloatingActionButton checkinFab,
      DrawerLayout drawerLayout, ImageView dropDownArrow, FrameLayout frameContainer,
      FloatingActionButton joinCircle, TextView mainActivityToolbarTitle,
      FloatingActionButton managePlaces, FloatingActionMenu menu, NavigationView navView, View navi,
      ImageView navigationArrow, ImageView notificationIcon, RelativeLayout notificationLayout,
      FrameLayout progressBarHolder, RelativeLayout relativeLayout,
      FloatingActionButton settingsFab, CustomMediumTextView subTitile, MaterialToolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMembers = addMembers;
    this.appBar = appBar;
    this.badge = badge;
    this.bottomBar = bottomBar;
    this.bottomView = bottomView;
    this.chatBadge = chatBadge;
    this.chatButton = chatButton;
    this.chatLayout = chatLayout;
    this.checkinFab = checkinFab;
    this.drawerLayout = drawerLayout;
    this.dropDownArrow = dropDownArrow;
    this.frameContainer = frameContainer;
    this.joinCircle = joinCircle;
    this.mainActivityToolbarTitle = mainActivityToolbarTitle;
    this.managePlaces = managePlaces;
    this.menu = menu;
    this.navView = navView;
    this.navi = navi;
    this.navigationArrow = navigationArrow;
    this.notificationIcon = notificationIcon;
    this.notificationLayout = notificationLayout;
    this.progressBarHolder = progressBarHolder;
    this.relativeLayout = relativeLayout;
    this.settingsFab = settingsFab;
    this.subTitile = subTitile;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout params and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainScreenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to MainScreenBinding, so R.layout.activity_main must be the layout whose
    // binding class extends this type. A null component is accepted by the annotation.
    return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attachment.
    return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static MainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the layout id last; the id lets the
    // library choose the binding class for activity_main.
    return (MainScreenBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
