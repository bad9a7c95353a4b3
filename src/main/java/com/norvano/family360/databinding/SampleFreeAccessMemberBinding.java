/*
 * Binds the sample_free_access_member layout and exposes seven named descendants of its
 * LinearLayout root as final fields: text views, an avatar image, a container and a SwitchCompat.
 * The inflate methods build the tree and delegate to bind. bind resolves each child in declaration
 * order and constructs the binding only when all seven are present. getRoot returns the same root
 * view that bind received.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomLightTextView;
import com.norvano.family360.customfonts.CustomMediumTextView;
import com.norvano.family360.customfonts.LatoRegular;

public final class SampleFreeAccessMemberBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot exposes it with that narrower type in place of the
   * plain View declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LatoRegular alreadyPrem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CustomMediumTextView name;

  @NonNull
  public final CustomLightTextView premiumLabel;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final CustomMediumTextView userId;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private SampleFreeAccessMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LatoRegular alreadyPrem, @NonNull ImageView avatar, @NonNull LinearLayout ll,
      @NonNull CustomMediumTextView name, @NonNull CustomLightTextView premiumLabel,
      @NonNull SwitchCompat toggle, @NonNull CustomMediumTextView userId) {
    this.rootView = rootView;
    this.alreadyPrem = alreadyPrem;
    this.avatar = avatar;
    this.ll = ll;
    this.name = name;
    this.premiumLabel = premiumLabel;
    this.toggle = toggle;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleFreeAccessMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleFreeAccessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView is called only when attachToParent is true;
    // in that case a null parent would throw at addView.
    View root = inflater.inflate(R.layout.sample_free_access_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleFreeAccessMemberBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its identifier into id before breaking out, so the error path below
    // reports exactly the view that stopped binding.
    missingId: {
      // alreadyPrem is checked first, so if both alreadyPrem and toggle are absent, only
      // alreadyPrem appears in the exception message.
      id = R.id.alreadyPrem;
      LatoRegular alreadyPrem = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPrem == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name;
      CustomMediumTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.premiumLabel;
      CustomLightTextView premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.userId;
      CustomMediumTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a LinearLayout; a root of any other type
      // throws ClassCastException here, even though all seven children were found.
      return new SampleFreeAccessMemberBinding((LinearLayout) rootView, alreadyPrem, avatar, ll,
          name, premiumLabel, toggle, userId);
    }
    // This point is reached only through a break, so id always names a view that was searched for
    // and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
