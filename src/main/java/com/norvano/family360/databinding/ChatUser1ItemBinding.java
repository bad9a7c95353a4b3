/*
 * Wraps one chat_user1_item view tree: a RelativeLayout root with a bold date view, an
 * incoming-message FrameLayout bubble, the sender's name, the message text and a light-weight time
 * view. Each inflate call builds a new view tree and a new holder for it. bind can instead wrap a
 * tree already inflated from this layout. bind checks the five children in the order they are
 * declared and throws with the first missing id's name, so a returned holder always has all five
 * views.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ChatUser1ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView date;

  /**
   * The field is camelCase while its layout id is incoming_layout_bubble, so a search for one name
   * does not find the other.
   */
  @NonNull
  public final FrameLayout incomingLayoutBubble;

  @NonNull
  public final CustomRegularTextView sendersName;

  @NonNull
  public final CustomRegularTextView textviewMessage;

  @NonNull
  public final CustomLightTextView textviewTime;

  private ChatUser1ItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomBoldTextView date,
      @NonNull FrameLayout incomingLayoutBubble, @NonNull CustomRegularTextView sendersName,
      @NonNull CustomRegularTextView textviewMessage, @NonNull CustomLightTextView textviewTime) {
    this.rootView = rootView;
    this.date = date;
    this.incomingLayoutBubble = incomingLayoutBubble;
    this.sendersName = sendersName;
    this.textviewMessage = textviewMessage;
    this.textviewTime = textviewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUser1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and its XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUser1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the explicit addView below performs
    // any attaching.
    View root = inflater.inflate(R.layout.chat_user1_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUser1ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.date;
      CustomBoldTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The id uses snake_case, unlike the field it fills.
      id = R.id.incoming_layout_bubble;
      FrameLayout incomingLayoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayoutBubble == null) {
        break missingId;
      }

      id = R.id.sendersName;
      CustomRegularTextView sendersName = ViewBindings.findChildViewById(rootView, id);
      if (sendersName == null) {
        break missingId;
      }

      // Here too, textview_message maps to the field textviewMessage; the same pattern applies to
      // textview_time below.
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

      // All five children are non-null here, and the root must be a RelativeLayout for the cast to
      // succeed.
      return new ChatUser1ItemBinding((RelativeLayout) rootView, date, incomingLayoutBubble,
          sendersName, textviewMessage, textviewTime);
    }
    // Converts the id from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
