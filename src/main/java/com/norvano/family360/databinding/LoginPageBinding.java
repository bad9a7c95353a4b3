/*
 * Holds typed references to the views of the login_page layout, so callers can reach them without
 * looking each one up by id. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id and hands them to the private constructor, which only stores
 * them. A binding is returned only when all eight children are found; otherwise bind throws and
 * names the first id it could not find.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.LatoRegular;

public final class LoginPageBinding implements ViewBinding {

  /**
   * The layout root is private and reached only through getRoot, while each child view is a public
   * final field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomMediumButton childAccountSetup;

  @NonNull
  public final CustomMediumButton facebook;

  @NonNull
  public final CustomMediumButton gmail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final LatoRegular privacy;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final LinearLayout rl;

  private LoginPageBinding(@NonNull ScrollView rootView,
      @NonNull CustomMediumButton childAccountSetup, @NonNull CustomMediumButton facebook,
      @NonNull CustomMediumButton gmail, @NonNull ImageView image,
      @NonNull LoginButton loginButton, @NonNull LatoRegular privacy,
      @NonNull FrameLayout progressBarHolder, @NonNull LinearLayout rl) {
    this.rootView = rootView;
    this.childAccountSetup = childAccountSetup;
    this.facebook = facebook;
    this.gmail = gmail;
    this.image = image;
    this.loginButton = loginButton;
    this.privacy = privacy;
    this.progressBarHolder = progressBarHolder;
    this.rl = rl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // adding the view. Attaching is done separately below, so root stays the layout's own view
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.login_page, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found. Lookups run in field order: if both gmail and privacy
    // are absent, the error names gmail.
    missingId: {
      id = R.id.child_account_setup;
      CustomMediumButton childAccountSetup = ViewBindings.findChildViewById(rootView, R.id.child_account_setup);
      if (childAccountSetup == null) {
        break missingId;
      }

      id = R.id.facebook;
      CustomMediumButton facebook = ViewBindings.findChildViewById(rootView, R.id.facebook);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.gmail;
      CustomMediumButton gmail = ViewBindings.findChildViewById(rootView, R.id.gmail);
      if (gmail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      LatoRegular privacy = ViewBindings.findChildViewById(rootView, R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progressBarHolder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, R.id.progressBarHolder);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, R.id.rl);
      if (rl == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ScrollView. Any other root type fails with
      // ClassCastException even when every child is present.
      return new LoginPageBinding((ScrollView) rootView, childAccountSetup, facebook, gmail, image,
          loginButton, privacy, progressBarHolder, rl);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. The
    // failure surfaces as a NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
