/*
 * Wraps the dash item layout, whose RelativeLayout root is exposed both as rootView and as dash.
 * No child lookups are needed, so binding only checks for null and casts.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvano.family360.R;

/**
 * A view binding class for the XML resource file {@code item_dash.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class ItemDashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dash;

    private ItemDashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dash) {
        this.rootView = rootView;
        this.dash = dash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. attachToParent true requires a non-null
        // parent for addView below.
        View root = inflater.inflate(R.layout.item_dash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashBinding bind(@NonNull View rootView) {
        // No lookup would fail on a null root, so without this check a null would be cast and
        // stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // dash is the root itself, not a child; the two fields always hold the same object.
        RelativeLayout dash = (RelativeLayout) rootView;

        return new ItemDashBinding((RelativeLayout) rootView, dash);
    }
}
