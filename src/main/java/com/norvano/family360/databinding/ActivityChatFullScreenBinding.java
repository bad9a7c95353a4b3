/*
 * Binds the full-screen chat layout, exposing its RelativeLayout root and eleven public views, one
 * of which is the root itself. The inflate overloads build the view tree and funnel into bind.
 * bind finds ten children in a fixed order, reuses the root for chatLayout, and calls the private
 * constructor only when all of them are present.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public final class ActivityChatFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final ImageView call;

  @NonNull
  public final RobotoRegularEditText chatEditText1;

  /**
   * Refers to the same object as rootView; getRoot() and this field return one view.
   */
  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final ListView chatListView;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final CustomRegularTextView emptyView;

  @NonNull
  public final ImageButton enterChat1;

  @NonNull
  public final CustomRegularTextView sendToName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatFullScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomlayout, @NonNull ImageView call,
      @NonNull RobotoRegularEditText chatEditText1, @NonNull RelativeLayout chatLayout,
      @NonNull ListView chatListView, @NonNull ImageView emojiButton,
      @NonNull CustomRegularTextView emptyView, @NonNull ImageButton enterChat1,
      @NonNull CustomRegularTextView sendToName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.bottomlayout = bottomlayout;
    this.call = call;
    this.chatEditText1 = chatEditText1;
    this.chatLayout = chatLayout;
    this.chatListView = chatListView;
    this.emojiButton = emojiButton;
    this.emptyView = emptyView;
    this.enterChat1 = enterChat1;
    this.sendToName = sendToName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call so the inflater returns the new root itself, which bind
    // needs; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_chat_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFullScreenBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out and is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
    // message after the block; when several views are absent, the one looked up first is reported.
    missingId: {
      // Literal ID; if this view is missing, getResourceName still gives a readable name for the
      // message.
      id = 2131361970;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat_edit_text1;
      RobotoRegularEditText chatEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText1 == null) {
        break missingId;
      }

      // The root serves as chatLayout, so it is cast instead of looked up among the children; a
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout chatLayout = (RelativeLayout) rootView;

      id = R.id.chat_list_view;
      ListView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = 2131362230;
      CustomRegularTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.enter_chat1;
      ImageButton enterChat1 = ViewBindings.findChildViewById(rootView, id);
      if (enterChat1 == null) {
        break missingId;
      }

      id = R.id.sendToName;
      CustomRegularTextView sendToName = ViewBindings.findChildViewById(rootView, id);
      if (sendToName == null) {
        break missingId;
      }

      // The toolbar ID comes from the smartlocation library's R class, not the app's.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // chatLayout is passed twice, once as the root and once as its own field.
      return new ActivityChatFullScreenBinding(chatLayout, back, bottomlayout, call, chatEditText1,
          chatLayout, chatListView, emojiButton, emptyView, enterChat1, sendToName, toolbar);
    }
    // If the ID is unknown to the resources, getResourceName throws its own exception instead of
    // this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
