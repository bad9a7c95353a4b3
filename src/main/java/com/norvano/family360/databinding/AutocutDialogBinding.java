/*
 * Inflates autocut_dialog and wraps its RelativeLayout root with a bold head view and a regular
 * text view. The inflate overloads hand the new root to bind. bind checks head first and then
 * text, and builds the holder only when both are found; otherwise it throws with the missing id's
 * name.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class AutocutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBoldTextView head;

  @NonNull
  public final CustomRegularTextView text;

  private AutocutDialogBinding(@NonNull RelativeLayout rootView, @NonNull CustomBoldTextView head,
      @NonNull CustomRegularTextView text) {
    this.rootView = rootView;
    this.head = head;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so bind receives the new root and not the parent. The attach
    // step, if wanted, follows.
    View root = inflater.inflate(R.layout.autocut_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.head;
      CustomBoldTextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // text is resolved through com.mukesh.R.id.text rather than through com.norvano.family360.R.
      id = com.mukesh.R.id.text;
      CustomRegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails if the layout's top element is not a RelativeLayout.
      return new AutocutDialogBinding((RelativeLayout) rootView, head, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent child ends bind with this exception, so no holder ever has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
