/*
 * Binds the views of one sample_chat_layout item (two LatoRegular texts, a time label, a bold name
 * and a circular photo) to typed fields. inflate builds the tree unattached, optionally adds it to
 * a parent, and calls bind. bind finds the five children in a fixed order and throws, naming the
 * first missing id, rather than returning a binding with null fields.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.LatoRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SampleChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LatoRegular lastMessage;

  @NonNull
  public final CustomRegularTextView lastMessageTime;

  @NonNull
  public final LatoRegular messageCount;

  @NonNull
  public final CustomBoldTextView name;

  @NonNull
  public final CircleImageView photo;

  /**
   * Private, so the only path to an instance is bind, which has already checked every view for
   * null.
   */
  private SampleChatLayoutBinding(@NonNull LinearLayout rootView, @NonNull LatoRegular lastMessage,
      @NonNull CustomRegularTextView lastMessageTime, @NonNull LatoRegular messageCount,
      @NonNull CustomBoldTextView name, @NonNull CircleImageView photo) {
    this.rootView = rootView;
    this.lastMessage = lastMessage;
    this.lastMessageTime = lastMessageTime;
    this.messageCount = messageCount;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static SampleChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself. Callers such as list
    // adapters can then pass a parent for layout params without attaching it.
    View root = inflater.inflate(R.layout.sample_chat_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleChatLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id set to the view just searched; for example, if name is missing,
    // id is R.id.name and photo is never looked up.
    missingId: {
      id = R.id.lastMessage;
      LatoRegular lastMessage = ViewBindings.findChildViewById(rootView, R.id.lastMessage);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageTime;
      CustomRegularTextView lastMessageTime = ViewBindings.findChildViewById(rootView, R.id.lastMessageTime);
      if (lastMessageTime == null) {
        break missingId;
      }

      id = R.id.messageCount;
      LatoRegular messageCount = ViewBindings.findChildViewById(rootView, R.id.messageCount);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.name;
      CustomBoldTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast fails if the layout root is not a
      // LinearLayout.
      return new SampleChatLayoutBinding((LinearLayout) rootView, lastMessage, lastMessageTime,
          messageCount, name, photo);
    }
    // Converts the numeric id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
