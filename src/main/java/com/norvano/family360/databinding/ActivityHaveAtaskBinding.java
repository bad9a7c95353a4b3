/*
 * Holds typed references to the views of the task list layout, whose root is a RelativeLayout.
 * Either inflate method builds the view tree and hands it to bind. bind looks up ten children by
 * id in field order and passes them, with the root, to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException carrying the name of the first missing id, so a
 * layout missing several of them reports only the one checked earliest. Two of the ids come from
 * library R classes rather than the app's own.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;
import com.norvano.family360.customfonts.RobotoRegularEditText;

public final class ActivityHaveAtaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomMediumButton add;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView done;

  @NonNull
  public final CustomRegularTextView empt;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RobotoRegularEditText itemText;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CustomBoldTextView listOwnerName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHaveAtaskBinding(@NonNull RelativeLayout rootView, @NonNull CustomMediumButton add,
      @NonNull LinearLayout addLayout, @NonNull ImageView back, @NonNull ImageView done,
      @NonNull CustomRegularTextView empt, @NonNull ListView itemList,
      @NonNull RobotoRegularEditText itemText, @NonNull View line,
      @NonNull CustomBoldTextView listOwnerName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addLayout = addLayout;
    this.back = back;
    this.done = done;
    this.empt = empt;
    this.itemList = itemList;
    this.itemText = itemText;
    this.line = line;
    this.listOwnerName = listOwnerName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaveAtaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root then gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveAtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, where true would return the parent
    // instead. When attachToParent is true, the root is added afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_have_atask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveAtaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.add;
      CustomMediumButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.empt;
      CustomRegularTextView empt = ViewBindings.findChildViewById(rootView, id);
      if (empt == null) {
        break missingId;
      }

      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.itemText;
      RobotoRegularEditText itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // This id constant is read from the com.mukesh library's R class, so the lookup finds the
      // line view only if the layout uses that same id value.
      id = com.mukesh.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listOwnerName;
      CustomBoldTextView listOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (listOwnerName == null) {
        break missingId;
      }

      // The toolbar id is likewise taken from the io.nlopez.smartlocation R class, not from the
      // app's own.
      id = io.nlopez.smartlocation.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new ActivityHaveAtaskBinding((RelativeLayout) rootView, add, addLayout, back, done,
          empt, itemList, itemText, line, listOwnerName, toolbar);
    }
    // For example, a layout missing both back and done reports back, since back is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
