/*
 * Binds a circles dialog list item. bind finds actionIcon, circleSettings and settingLabel by id
 * and uses the ConstraintLayout root as contentView. The first child that cannot be found stops
 * binding with a NullPointerException naming it. inflate creates the view tree and always finishes
 * through bind.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

/**
 * A view binding class for the XML resource file {@code item_circles_list_dialog_adapter.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class ItemCirclesListDialogAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final ImageView circleSettings;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final TextView settingLabel;

    private ItemCirclesListDialogAdapterBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatImageView actionIcon, @NonNull ImageView circleSettings,
                                                @NonNull ConstraintLayout contentView, @NonNull TextView settingLabel) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.circleSettings = circleSettings;
        this.contentView = contentView;
        this.settingLabel = settingLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCirclesListDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCirclesListDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; with attachToParent true, a non-null parent is required for
        // addView.
        View root = inflater.inflate(R.layout.item_circles_list_dialog_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCirclesListDialogAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id before searching, so a break leaves id naming the absent view.
            // Search order is actionIcon, circleSettings, then settingLabel.
            id = R.id.actionIcon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.circleSettings;
            ImageView circleSettings = ViewBindings.findChildViewById(rootView, id);
            if (circleSettings == null) {
                break missingId;
            }

            // The root cast sits between the lookups, so a root that is not a ConstraintLayout
            // fails only after actionIcon and circleSettings have been found. If either of those
            // is missing, the missing-view error comes first.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            id = R.id.settingLabel;
            TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingLabel == null) {
                break missingId;
            }

            // rootView and contentView are the same ConstraintLayout instance.
            return new ItemCirclesListDialogAdapterBinding((ConstraintLayout) rootView, actionIcon,
                    circleSettings, contentView, settingLabel);
        }
        // The numeric id is converted to its resource name for the message, e.g. a missing
        // settingLabel is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
