/*
 * Binds the home custom marker layout. inflate creates the RelativeLayout tree, and bind finds its
 * one required child, the marker ImageView, by id. If that child is missing, binding stops with a
 * NullPointerException naming the id, so callers get either a complete binding or none.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

/**
 * A view binding class for the XML resource file {@code home_custom_marker.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class HomeCustomMarkerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView markerImage;

    private HomeCustomMarkerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView markerImage) {
        this.rootView = rootView;
        this.markerImage = markerImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only provides layout parameters.
        // attachToParent true needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.home_custom_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCustomMarkerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets the lookup leave early with id still set to the view that was
        // not found. That id then becomes the resource name in the exception message.
        missingId: {
            id = R.id.markerImage;
            ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
            if (markerImage == null) {
                break missingId;
            }

            // The root cast comes only after the marker image is found, so a wrong root type shows
            // up as ClassCastException only when the child exists.
            return new HomeCustomMarkerBinding((RelativeLayout) rootView, markerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
