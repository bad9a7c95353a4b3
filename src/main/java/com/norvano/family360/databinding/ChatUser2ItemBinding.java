/*
 * Holds typed references to the views of the chat_user2_item layout under a RelativeLayout root: a
 * date label, an outgoing message bubble, the message text, a time label and a reply-status image.
 * Both inflate methods end in bind, and callers can also pass an already inflated view straight to
 * bind. bind looks up each child by id and builds the object only when all five are found.
 * Otherwise it throws, naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ChatUser2ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView date;

  @NonNull
  public final LinearLayout outgoingLayoutBubble;

  @NonNull
  public final CustomRegularTextView textviewMessage;

  @NonNull
  public final CustomLightTextView textviewTime;

  @NonNull
  public final ImageView userReplyStatus;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling this.
   */
  private ChatUser2ItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomBoldTextView date,
      @NonNull LinearLayout outgoingLayoutBubble, @NonNull CustomRegularTextView textviewMessage,
      @NonNull CustomLightTextView textviewTime, @NonNull ImageView userReplyStatus) {
    this.rootView = rootView;
    this.date = date;
    this.outgoingLayoutBubble = outgoingLayoutBubble;
    this.textviewMessage = textviewMessage;
    this.textviewTime = textviewTime;
    this.userReplyStatus = userReplyStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUser2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUser2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout's own root. The explicit addView then attaches
    // it, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_user2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUser2ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id still holding the failed lookup. For example, if textview_message is absent, id is
    // R.id.textview_message after date and outgoing_layout_bubble were found.
    missingId: {
      id = R.id.date;
      CustomBoldTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.outgoing_layout_bubble;
      LinearLayout outgoingLayoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (outgoingLayoutBubble == null) {
        break missingId;
      }

      id = R.id.textview_message;
      CustomRegularTextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_time;
      CustomLightTextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      id = R.id.user_reply_status;
      ImageView userReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (userReplyStatus == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ChatUser2ItemBinding((RelativeLayout) rootView, date, outgoingLayoutBubble,
          textviewMessage, textviewTime, userReplyStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
