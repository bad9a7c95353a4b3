/*
 * Binds the sample_prem_member layout, whose root is a LinearLayout, to six typed child-view
 * fields. The inflate overloads build the view tree and pass its top view to bind. Bind finds each
 * child under that root and builds the instance only when all six are present; otherwise it
 * throws, naming the first absent id in lookup order.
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

public final class SamplePremMemberBinding implements ViewBinding {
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

  private SamplePremMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LatoRegular alreadyPrem, @NonNull ImageView avatar, @NonNull LinearLayout ll,
      @NonNull CustomMediumTextView name, @NonNull CustomLightTextView premiumLabel,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.alreadyPrem = alreadyPrem;
    this.avatar = avatar;
    this.ll = ll;
    this.name = name;
    this.premiumLabel = premiumLabel;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplePremMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to size it and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplePremMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself, which bind requires. The parent
    // argument only affects layout parameters.
    View root = inflater.inflate(R.layout.sample_prem_member, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pair them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplePremMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If alreadyPrem and avatar exist but ll does not, id is R.id.ll at the break. The message
    // then names ll, and the lookups for name, premiumLabel and toggle never run.
    missingId: {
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

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new SamplePremMemberBinding((LinearLayout) rootView, alreadyPrem, avatar, ll, name,
          premiumLabel, toggle);
    }
    // The lookup order above decides which single id is reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
