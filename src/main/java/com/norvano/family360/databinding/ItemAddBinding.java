/*
 * Binds the add-item layout. bind finds the required addImage child by id and exposes the
 * ConstraintLayout root twice: as rootView and as cl. inflate creates the tree, optionally
 * attaches it, and always ends in bind, so every path runs the same missing-view check.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

/**
 * A view binding class for the XML resource file {@code item_add.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class ItemAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final ConstraintLayout cl;

    private ItemAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage,
                           @NonNull ConstraintLayout cl) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.cl = cl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. When attachToParent is true, the parent
        // must be non-null for addView below.
        View root = inflater.inflate(R.layout.item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // addImage is the only view that needs a lookup. If it is absent, id still holds its
            // value when the block is left, and the error names that id.
            id = R.id.addImage;
            ImageView addImage = ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            // cl is the root itself rather than a child, so it needs no lookup and can never be
            // the missing view.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // rootView and cl end up as the same ConstraintLayout instance.
            return new ItemAddBinding((ConstraintLayout) rootView, addImage, cl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
