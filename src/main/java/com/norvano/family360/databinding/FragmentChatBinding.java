/*
 * Binds the chat fragment's layout to typed fields, so callers can reach its toolbar, list,
 * empty-state and button views without looking them up again. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves the nine children in a fixed order and then calls
 * the private constructor. If a required child is absent, bind throws rather than returning a
 * partly filled object, so all fields of a returned binding are non-null.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMediumButton addMembers;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomRegularTextView circleNameInToolbar;

  @NonNull
  public final CustomRegularTextView dist;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout extraInfo;

  @NonNull
  public final ListView gridView;

  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and it reaches this constructor only after all of its
   * null checks pass.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull CustomMediumButton addMembers,
      @NonNull ImageView back, @NonNull CustomRegularTextView circleNameInToolbar,
      @NonNull CustomRegularTextView dist, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout extraInfo, @NonNull ListView gridView, @NonNull View shadow,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addMembers = addMembers;
    this.back = back;
    this.circleNameInToolbar = circleNameInToolbar;
    this.dist = dist;
    this.emptyView = emptyView;
    this.extraInfo = extraInfo;
    this.gridView = gridView;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when one is given, lets the inflater build layout parameters for the root. The
    // false flag keeps the root detached here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that call needs a non-null parent; with null it
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and the block cannot
    // fall through because it ends in a return. For example, if add_members is found but back is
    // not, id still holds R.id.back at the break, and the message names that view.
    missingId: {
      id = R.id.add_members;
      CustomMediumButton addMembers = ViewBindings.findChildViewById(rootView, id);
      if (addMembers == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circleNameInToolbar;
      CustomRegularTextView circleNameInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circleNameInToolbar == null) {
        break missingId;
      }

      id = R.id.dist;
      CustomRegularTextView dist = ViewBindings.findChildViewById(rootView, id);
      if (dist == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.extra_info;
      LinearLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.gridView;
      ListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // This id is read from the io.nlopez.smartlocation R class rather than the app's own, so the
      // layout's toolbar must carry the id that constant resolves to.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChatBinding((LinearLayout) rootView, addMembers, back, circleNameInToolbar,
          dist, emptyView, extraInfo, gridView, shadow, toolbar);
    }
    // getResourceName turns the numeric id held at the break into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
