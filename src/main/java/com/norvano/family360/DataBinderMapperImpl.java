package com.norvano.family360;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvano.family360.databinding.*;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADMINSCREEN = 1;
  private static final int LAYOUT_ACTIVITYCHILDACCOUNTSETUP = 2;
  private static final int LAYOUT_ACTIVITYCHILDSIGNIN = 3;
  private static final int LAYOUT_ACTIVITYCIRCLESETTINGS = 4;
  private static final int LAYOUT_ACTIVITYCREATEORJOINCIRCLE = 5;
  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 6;
  private static final int LAYOUT_ACTIVITYFULLSCREEN = 7;
  private static final int LAYOUT_ACTIVITYGIVEFREEACCESS = 8;
  private static final int LAYOUT_ACTIVITYHELP = 9;
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  private static final int LAYOUT_ACTIVITYPREMIUMPURCHASES = 11;
  private static final int LAYOUT_ACTIVITYSAMSUNGSUPPORT = 12;
  private static final int LAYOUT_ACTIVITYSEEONMAP = 13;
  private static final int LAYOUT_ACTIVITYSTARTLIMITEDTRIAL = 14;
  private static final int LAYOUT_ACTIVITYSUBSCRIBERSLIST = 15;
  private static final int LAYOUT_ACTIVITYTEMPSCREEN = 16;
  private static final int LAYOUT_ACTIVITYTRACK = 17;
  private static final int LAYOUT_ACTIVITYUSERINFOFORADMIN = 18;
  private static final int LAYOUT_ACTIVITYXIAOMISUPPORT = 19;
  private static final int LAYOUT_EDITMYPLACE = 20;
  private static final int LAYOUT_FRAGMENTCIRCLEMAP = 21;
  private static final int LAYOUT_FRAGMENTSAFETY = 22;
  private static final int LAYOUT_FRAGMENTTABPLACESLIST = 23;
  private static final int LAYOUT_SUBSCRIPTIONS = 24;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_admin_screen, LAYOUT_ACTIVITYADMINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_child_account_setup, LAYOUT_ACTIVITYCHILDACCOUNTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_child_signin, LAYOUT_ACTIVITYCHILDSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_circle_settings, LAYOUT_ACTIVITYCIRCLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_create_or_join_circle, LAYOUT_ACTIVITYCREATEORJOINCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_full_screen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_give_free_access, LAYOUT_ACTIVITYGIVEFREEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_premium_purchases, LAYOUT_ACTIVITYPREMIUMPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_samsung_support, LAYOUT_ACTIVITYSAMSUNGSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_see_on_map, LAYOUT_ACTIVITYSEEONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_start_limited_trial, LAYOUT_ACTIVITYSTARTLIMITEDTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_subscribers_list, LAYOUT_ACTIVITYSUBSCRIBERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_temp_screen, LAYOUT_ACTIVITYTEMPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_track, LAYOUT_ACTIVITYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_user_info_for_admin, LAYOUT_ACTIVITYUSERINFOFORADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.activity_xiaomi_support, LAYOUT_ACTIVITYXIAOMISUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.edit_my_place, LAYOUT_EDITMYPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.fragment_circle_map, LAYOUT_FRAGMENTCIRCLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.fragment_safety, LAYOUT_FRAGMENTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.fragment_tab_places_list, LAYOUT_FRAGMENTTABPLACESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvano.family360.R.layout.subscriptions, LAYOUT_SUBSCRIPTIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADMINSCREEN: {
          if ("layout/activity_admin_screen_0".equals(tag)) {
            return new AdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDACCOUNTSETUP: {
          if ("layout/activity_child_account_setup_0".equals(tag)) {
            return new ChildAccountSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_account_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDSIGNIN: {
          if ("layout/activity_child_signin_0".equals(tag)) {
            return new ChildSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESETTINGS: {
          if ("layout/activity_circle_settings_0".equals(tag)) {
            return new ManageCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORJOINCIRCLE: {
          if ("layout/activity_create_or_join_circle_0".equals(tag)) {
            return new NewUserCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_or_join_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new EditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          if ("layout/activity_full_screen_0".equals(tag)) {
            return new FullScreenNotifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIVEFREEACCESS: {
          if ("layout/activity_give_free_access_0".equals(tag)) {
            return new GFABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_give_free_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new HelpScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMPURCHASES: {
          if ("layout/activity_premium_purchases_0".equals(tag)) {
            return new PurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMSUNGSUPPORT: {
          if ("layout/activity_samsung_support_0".equals(tag)) {
            return new SSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_samsung_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEONMAP: {
          if ("layout/activity_see_on_map_0".equals(tag)) {
            return new HistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_on_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTLIMITEDTRIAL: {
          if ("layout/activity_start_limited_trial_0".equals(tag)) {
            return new FreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_limited_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBERSLIST: {
          if ("layout/activity_subscribers_list_0".equals(tag)) {
            return new SubscribersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPSCREEN: {
          if ("layout/activity_temp_screen_0".equals(tag)) {
            return new TempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACK: {
          if ("layout/activity_track_0".equals(tag)) {
            return new TrackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOFORADMIN: {
          if ("layout/activity_user_info_for_admin_0".equals(tag)) {
            return new UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_for_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIAOMISUPPORT: {
          if ("layout/activity_xiaomi_support_0".equals(tag)) {
            return new XSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiaomi_support is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMYPLACE: {
          if ("layout/edit_my_place_0".equals(tag)) {
            return new EditPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_my_place is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLEMAP: {
          if ("layout/fragment_circle_map_0".equals(tag)) {
            return new MapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETY: {
          if ("layout/fragment_safety_0".equals(tag)) {
            return new SafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPLACESLIST: {
          if ("layout/fragment_tab_places_list_0".equals(tag)) {
            return new PlaceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_places_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONS: {
          if ("layout/subscriptions_0".equals(tag)) {
            return new SubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscriptions is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_admin_screen_0", com.norvano.family360.R.layout.activity_admin_screen);
      sKeys.put("layout/activity_child_account_setup_0", com.norvano.family360.R.layout.activity_child_account_setup);
      sKeys.put("layout/activity_child_signin_0", com.norvano.family360.R.layout.activity_child_signin);
      sKeys.put("layout/activity_circle_settings_0", com.norvano.family360.R.layout.activity_circle_settings);
      sKeys.put("layout/activity_create_or_join_circle_0", com.norvano.family360.R.layout.activity_create_or_join_circle);
      sKeys.put("layout/activity_edit_user_info_0", com.norvano.family360.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_full_screen_0", com.norvano.family360.R.layout.activity_full_screen);
      sKeys.put("layout/activity_give_free_access_0", com.norvano.family360.R.layout.activity_give_free_access);
      sKeys.put("layout/activity_help_0", com.norvano.family360.R.layout.activity_help);
      sKeys.put("layout/activity_main_0", com.norvano.family360.R.layout.activity_main);
      sKeys.put("layout/activity_premium_purchases_0", com.norvano.family360.R.layout.activity_premium_purchases);
      sKeys.put("layout/activity_samsung_support_0", com.norvano.family360.R.layout.activity_samsung_support);
      sKeys.put("layout/activity_see_on_map_0", com.norvano.family360.R.layout.activity_see_on_map);
      sKeys.put("layout/activity_start_limited_trial_0", com.norvano.family360.R.layout.activity_start_limited_trial);
      sKeys.put("layout/activity_subscribers_list_0", com.norvano.family360.R.layout.activity_subscribers_list);
      sKeys.put("layout/activity_temp_screen_0", com.norvano.family360.R.layout.activity_temp_screen);
      sKeys.put("layout/activity_track_0", com.norvano.family360.R.layout.activity_track);
      sKeys.put("layout/activity_user_info_for_admin_0", com.norvano.family360.R.layout.activity_user_info_for_admin);
      sKeys.put("layout/activity_xiaomi_support_0", com.norvano.family360.R.layout.activity_xiaomi_support);
      sKeys.put("layout/edit_my_place_0", com.norvano.family360.R.layout.edit_my_place);
      sKeys.put("layout/fragment_circle_map_0", com.norvano.family360.R.layout.fragment_circle_map);
      sKeys.put("layout/fragment_safety_0", com.norvano.family360.R.layout.fragment_safety);
      sKeys.put("layout/fragment_tab_places_list_0", com.norvano.family360.R.layout.fragment_tab_places_list);
      sKeys.put("layout/subscriptions_0", com.norvano.family360.R.layout.subscriptions);
    }
  }
}
