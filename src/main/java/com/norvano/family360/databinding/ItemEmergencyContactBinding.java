/*
 * Binds an emergency contact item. bind finds five required children of the ConstraintLayout root
 * by id, in a fixed order: contactName, emergencyContactNumber, imageView6, imageView7 and
 * removeContact. The first one missing stops binding with a NullPointerException naming its
 * resource. inflate builds the tree and always finishes through bind, so callers receive either a
 * binding with every field set or an exception.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

/**
 * A view binding class for the XML resource file {@code item_emergency_contact.xml}.
 * This class exposes and binds to the views required by this XML.
 */
public final class ItemEmergencyContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView emergencyContactNumber;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView removeContact;

    private ItemEmergencyContactBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView contactName, @NonNull TextView emergencyContactNumber,
                                        @NonNull ImageView imageView6, @NonNull ImageView imageView7,
                                        @NonNull ImageView removeContact) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.emergencyContactNumber = emergencyContactNumber;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.removeContact = removeContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attachToParent true needs a non-null parent because addView
        // is called on it directly.
        View root = inflater.inflate(R.layout.item_emergency_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmergencyContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step assigns id before its lookup, and a null result breaks out with that id
            // kept. For example, if the first three views exist but imageView7 does not, the
            // message names imageView7 and removeContact is never searched for.
            id = R.id.contactName;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.emergencyContactNumber;
            TextView emergencyContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContactNumber == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.removeContact;
            ImageView removeContact = ViewBindings.findChildViewById(rootView, id);
            if (removeContact == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five lookups succeed. A root of
            // another type therefore throws ClassCastException only when every child is present.
            return new ItemEmergencyContactBinding((ConstraintLayout) rootView, contactName,
                    emergencyContactNumber, imageView6, imageView7, removeContact);
        }
        // Reached only through a break, so id is always the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
