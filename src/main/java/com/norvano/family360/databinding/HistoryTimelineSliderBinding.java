/*
 * Exposes the history timeline slider's views as typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and throws if one is absent. The root
 * LinearLayout is itself used as the bottom sheet. A binding that is returned always has every
 * field filled.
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
import com.norvano.family360.customfonts.CustomRegularTextView;

/**
 * A view binding class for the XML resource file {@code history_timeline_slider.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class HistoryTimelineSliderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final CustomRegularTextView emptyView;

    @NonNull
    public final RecyclerView travelTimeLine;

    private HistoryTimelineSliderBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout bottomSheet, @NonNull CustomRegularTextView emptyView,
                                         @NonNull RecyclerView travelTimeLine) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.emptyView = emptyView;
        this.travelTimeLine = travelTimeLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryTimelineSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryTimelineSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. Attaching is
        // done explicitly below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.history_timeline_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryTimelineSliderBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
        // ClassCastException instead of the missing-id error.
        LinearLayout bottomSheet = (LinearLayout) rootView;

        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the view that
        // was not found. For example, if emptyView exists but travelTimeLine does not, id is
        // R.id.travelTimeLine when control reaches the message below.
        missingId: {
            id = R.id.emptyView;
            CustomRegularTextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.travelTimeLine;
            RecyclerView travelTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeLine == null) {
                break missingId;
            }

            return new HistoryTimelineSliderBinding((LinearLayout) rootView, bottomSheet, emptyView,
                    travelTimeLine);
        }
        // Turns the numeric id into its resource name, so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
