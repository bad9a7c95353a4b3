/*
 * Connects the activity_full_screen view tree to FullScreenNotifBinding. Sixteen ids are mapped to
 * slots 1 to 16, and mapBindings gathers the views into a seventeen-slot array with the root
 * RelativeLayout in slot 0. The private constructor casts each slot into the matching superclass
 * field. No variables are bound, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class FullScreenNotifBindingImpl extends FullScreenNotifBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 14 are keyed by raw numbers instead of named ids; they still feed settings
        // and distance1.
        sViewsWithIds.put(2131362739, 1);
        sViewsWithIds.put(R.id.closeScreen, 2);
        sViewsWithIds.put(R.id.image, 3);
        // This id comes from com.mukesh.R, not the app's own resource class.
        sViewsWithIds.put(com.mukesh.R.id.title, 4);
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.timestamp, 6);
        sViewsWithIds.put(R.id.tray, 7);
        sViewsWithIds.put(R.id.history, 8);
        sViewsWithIds.put(R.id.realtimeTracking, 9);
        sViewsWithIds.put(R.id.manage_alerts, 10);
        sViewsWithIds.put(R.id.distance_logo, 11);
        sViewsWithIds.put(R.id.distance_, 12);
        sViewsWithIds.put(R.id.navigate, 13);
        sViewsWithIds.put(2131362179, 14);
        sViewsWithIds.put(R.id.chat, 15);
        sViewsWithIds.put(R.id.bottom, 16);
    }

    public FullScreenNotifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FullScreenNotifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, body
        // receives bindings[5], the slot R.id.body was mapped to, and layout receives the root
        // from bindings[0].
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[5]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.LatoRegular) bindings[12]
            , (com.norvano.family360.customfonts.LatoRegular) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[6]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The root is reached through the inherited layout field, so no separate root field is
        // kept here.
        this.layout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
