/*
 * Inflates the add_subscription layout and keeps typed references to its eleven required child
 * views, so callers never look them up by id again. Both inflate overloads end in bind. bind
 * searches the root for each child in a fixed order and either builds the holder or throws an
 * exception that names the first id it could not find. The root is cast to ConstraintLayout, so
 * the layout's top element must be one. Once built, an instance holds nothing but these final view
 * references.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomButton;

public final class AddSubscriptionBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers receive the root already typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton button2;

  @NonNull
  public final TextInputEditText editTextUID;

  @NonNull
  public final AppCompatEditText enterUserEmail;

  @NonNull
  public final AppCompatEditText enterUserName;

  @NonNull
  public final RadioButton individualPack;

  @NonNull
  public final RadioButton monthlyPack;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton sixMonthPack;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final RadioButton yearlyPack;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private AddSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button2,
      @NonNull TextInputEditText editTextUID, @NonNull AppCompatEditText enterUserEmail,
      @NonNull AppCompatEditText enterUserName, @NonNull RadioButton individualPack,
      @NonNull RadioButton monthlyPack, @NonNull RadioGroup radioGroup2,
      @NonNull RadioButton sixMonthPack, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textView15, @NonNull RadioButton yearlyPack) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editTextUID = editTextUID;
    this.enterUserEmail = enterUserEmail;
    this.enterUserName = enterUserName;
    this.individualPack = individualPack;
    this.monthlyPack = monthlyPack;
    this.radioGroup2 = radioGroup2;
    this.sixMonthPack = sixMonthPack;
    this.textInputLayout = textInputLayout;
    this.textView15 = textView15;
    this.yearlyPack = yearlyPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is passed only so the
    // root's layout params are resolved, and the addView below does the attaching, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.add_subscription, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each failed lookup jumps past the return with id still holding the id that was not found.
    // Because the lookups run in a fixed order, if both editTextUID and yearlyPack are missing,
    // the error names editTextUID.
    missingId: {
      id = R.id.button2;
      // The generic result is cast on assignment, so a view of another type under this id raises a
      // ClassCastException, not the missing-view error.
      CustomButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editTextUID;
      TextInputEditText editTextUID = ViewBindings.findChildViewById(rootView, id);
      if (editTextUID == null) {
        break missingId;
      }

      id = R.id.enterUserEmail;
      AppCompatEditText enterUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterUserEmail == null) {
        break missingId;
      }

      id = R.id.enterUserName;
      AppCompatEditText enterUserName = ViewBindings.findChildViewById(rootView, id);
      if (enterUserName == null) {
        break missingId;
      }

      id = R.id.individualPack;
      RadioButton individualPack = ViewBindings.findChildViewById(rootView, id);
      if (individualPack == null) {
        break missingId;
      }

      id = R.id.monthlyPack;
      RadioButton monthlyPack = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPack == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.sixMonthPack;
      RadioButton sixMonthPack = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthPack == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.yearlyPack;
      RadioButton yearlyPack = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPack == null) {
        break missingId;
      }

      // Every local is non-null here because each null check above exits early. The cast requires
      // the root to be a ConstraintLayout.
      return new AddSubscriptionBinding((ConstraintLayout) rootView, button2, editTextUID,
          enterUserEmail, enterUserName, individualPack, monthlyPack, radioGroup2, sixMonthPack,
          textInputLayout, textView15, yearlyPack);
    }
    // Turns the numeric id left by the failed step into its qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull contract of bind for its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
