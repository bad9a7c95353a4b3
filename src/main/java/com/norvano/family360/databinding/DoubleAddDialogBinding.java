/*
 * Binds double_add_dialog: a LinearLayout root with two CustomRegularTextView entries and one
 * TextView. bind looks up invite_members, join_circle and text_dialog in that order. It returns a
 * binding only if all three are present, and otherwise throws naming the first one missing.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class DoubleAddDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final CustomRegularTextView inviteMembers;

  @NonNull
  public final CustomRegularTextView joinCircle;

  @NonNull
  public final TextView textDialog;

  private DoubleAddDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRegularTextView inviteMembers, @NonNull CustomRegularTextView joinCircle,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.inviteMembers = inviteMembers;
    this.joinCircle = joinCircle;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching is done
    // by addView afterwards.
    View root = inflater.inflate(R.layout.double_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleAddDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every miss: break skips the return and falls through
    // to the shared exception code.
    missingId: {
      id = R.id.invite_members;
      CustomRegularTextView inviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteMembers == null) {
        break missingId;
      }

      id = R.id.join_circle;
      CustomRegularTextView joinCircle = ViewBindings.findChildViewById(rootView, id);
      if (joinCircle == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new DoubleAddDialogBinding((LinearLayout) rootView, inviteMembers, joinCircle,
          textDialog);
    }
    // Example: with text_dialog absent, the first two lookups succeed, id is left at
    // R.id.text_dialog, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
