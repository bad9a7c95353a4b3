/*
 * Gives typed access to the views of R.layout.activity_received_user_info: a progress bar, two
 * text views and the root itself. Both inflate overloads pass the inflated root to bind. bind
 * finds the three children by id and takes the root directly. It throws with the name of the first
 * missing id.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomRegularTextView;

public final class ActivityReceivedUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomLightTextView promptLocationSettings;

  /**
   * The root itself, not a child, so rl and getRoot always return the same object.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CustomRegularTextView text;

  private ActivityReceivedUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CustomLightTextView promptLocationSettings,
      @NonNull RelativeLayout rl, @NonNull CustomRegularTextView text) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.promptLocationSettings = promptLocationSettings;
    this.rl = rl;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not applied, so the caller supplies layout
    // params when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params, and attaching is left to
    // the next step so the call returns the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_received_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt_location_settings;
      CustomLightTextView promptLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (promptLocationSettings == null) {
        break missingId;
      }

      // No lookup and no id update here, so this view can never be reported missing; if the root
      // is not a RelativeLayout, a ClassCastException escapes and id keeps the last id that was
      // found.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.text;
      CustomRegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityReceivedUserInfoBinding((RelativeLayout) rootView, progressBar,
          promptLocationSettings, rl, text);
    }
    // Reached only through a break; id is the id of the child that came back null, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
