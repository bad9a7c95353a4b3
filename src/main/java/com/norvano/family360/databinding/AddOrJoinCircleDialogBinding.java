/*
 * Binds the add_or_join_circle_dialog layout: a ConstraintLayout root with two CustomButton views,
 * a RecyclerView and a TextView. inflate creates the tree and hands it to bind. bind looks up the
 * four children in order, builds the object only when all exist, and otherwise throws with the
 * first missing id.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomButton;

public final class AddOrJoinCircleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.add_circle. The field name and the resource id differ in form, so search for
   * the id when tracing this view in the layout.
   */
  @NonNull
  public final CustomButton addCircle;

  /**
   * Likewise looked up by R.id.join_circle rather than a name matching the field.
   */
  @NonNull
  public final CustomButton joinCircle;

  /**
   * Only the view is held; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView membersInCircleRv;

  @NonNull
  public final TextView textView10;

  private AddOrJoinCircleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton addCircle, @NonNull CustomButton joinCircle,
      @NonNull RecyclerView membersInCircleRv, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.addCircle = addCircle;
    this.joinCircle = joinCircle;
    this.membersInCircleRv = membersInCircleRv;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrJoinCircleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrJoinCircleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned. When attachToParent
    // is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.add_or_join_circle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrJoinCircleDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The id is assigned before each lookup so a break leaves it naming the view that failed.
      // With add_circle found and join_circle missing, the message names R.id.join_circle.
      id = R.id.add_circle;
      CustomButton addCircle = ViewBindings.findChildViewById(rootView, id);
      if (addCircle == null) {
        break missingId;
      }

      id = R.id.join_circle;
      CustomButton joinCircle = ViewBindings.findChildViewById(rootView, id);
      if (joinCircle == null) {
        break missingId;
      }

      id = R.id.membersInCircleRv;
      RecyclerView membersInCircleRv = ViewBindings.findChildViewById(rootView, id);
      if (membersInCircleRv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AddOrJoinCircleDialogBinding((ConstraintLayout) rootView, addCircle, joinCircle,
          membersInCircleRv, textView10);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
