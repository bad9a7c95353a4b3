/*
 * Binds a circles list item. bind uses the ConstraintLayout root as contentView, then finds three
 * required children in a fixed order: isCurrentCircle, label and moreDetail. The first one missing
 * ends binding with a NullPointerException that names its id. inflate builds the tree and routes
 * through bind, so inflated and bound instances follow the same rules.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

/**
 * A view binding class for the XML resource file {@code item_circles_list.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class ItemCirclesListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final TextView isCurrentCircle;

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatImageView moreDetail;

    private ItemCirclesListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout contentView, @NonNull TextView isCurrentCircle,
                                   @NonNull TextView label, @NonNull AppCompatImageView moreDetail) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.isCurrentCircle = isCurrentCircle;
        this.label = label;
        this.moreDetail = moreDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCirclesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCirclesListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attachToParent true needs a non-null parent for the explicit
        // addView.
        View root = inflater.inflate(R.layout.item_circles_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCirclesListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // contentView is the root cast, done before any lookup. A root that is not a
            // ConstraintLayout throws ClassCastException before any id is checked.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            // Lookups run in order and each updates id first. For example, if isCurrentCircle is
            // present but label is absent, the exception names label and moreDetail is never
            // searched for.
            id = R.id.isCurrentCircle;
            TextView isCurrentCircle = ViewBindings.findChildViewById(rootView, id);
            if (isCurrentCircle == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.moreDetail;
            // findChildViewById returns whatever type the caller expects, so a view with this id
            // that is not an AppCompatImageView fails at this assignment with ClassCastException.
            AppCompatImageView moreDetail = ViewBindings.findChildViewById(rootView, id);
            if (moreDetail == null) {
                break missingId;
            }

            return new ItemCirclesListBinding((ConstraintLayout) rootView, contentView,
                    isCurrentCircle, label, moreDetail);
        }
        // Reached only through a break, so id always holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
