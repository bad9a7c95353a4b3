/*
 * Wraps the holder marker layout, whose RelativeLayout root is the only view exposed. Binding
 * therefore needs no child lookups, only a null check and a cast.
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
 * A view binding class for the XML resource file {@code holder_marker_layout.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class HolderMarkerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private HolderMarkerLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand; a null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.holder_marker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMarkerLayoutBinding bind(@NonNull View rootView) {
        // No lookup runs here that would fail on null first. Without this check, a null root would
        // pass the cast and produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        return new HolderMarkerLayoutBinding((RelativeLayout) rootView);
    }
}
