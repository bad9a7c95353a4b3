/*
 * Binds the slideup_members_list layout: a LinearLayout root holding a RecyclerView, an inner
 * LinearLayout and an included layout bound through MarkerDialogBinding. bind looks up the three
 * children in order. The included layout's root is found by its id and handed at once to
 * MarkerDialogBinding.bind, so the nested binding is complete when this one is built. A missing
 * child stops the lookup and throws with that child's resource name.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class SlideupMembersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView circleMemberInfoRecyclerView;

  /**
   * Holds a nested binding rather than a plain view, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final MarkerDialogBinding individualInfoContainer;

  @NonNull
  public final LinearLayout memberListContainer;

  private SlideupMembersListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView circleMemberInfoRecyclerView,
      @NonNull MarkerDialogBinding individualInfoContainer,
      @NonNull LinearLayout memberListContainer) {
    this.rootView = rootView;
    this.circleMemberInfoRecyclerView = circleMemberInfoRecyclerView;
    this.individualInfoContainer = individualInfoContainer;
    this.memberListContainer = memberListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideupMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideupMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slideup_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideupMembersListBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.circleMemberInfoRecyclerView;
      RecyclerView circleMemberInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circleMemberInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.individualInfoContainer;
      // Looked up as a plain View because its root is bound separately by MarkerDialogBinding on
      // the next step.
      View individualInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (individualInfoContainer == null) {
        break missingId;
      }
      // Any exception MarkerDialogBinding.bind raises propagates from here, before
      // memberListContainer is looked up at all.
      MarkerDialogBinding binding_individualInfoContainer = MarkerDialogBinding.bind(individualInfoContainer);

      id = R.id.memberListContainer;
      LinearLayout memberListContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberListContainer == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the passed view has another
      // type.
      return new SlideupMembersListBinding((LinearLayout) rootView, circleMemberInfoRecyclerView,
          binding_individualInfoContainer, memberListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
