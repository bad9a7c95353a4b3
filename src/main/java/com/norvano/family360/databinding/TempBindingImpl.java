/*
 * Builds a TempBinding from an inflated activity_temp_screen tree. The static table gives each of
 * five view ids a slot, mapBindings fills a six-slot array with the root at slot 0, and the
 * constructor passes the slots to TempBinding in its parameter order. No expressions are bound, so
 * the flag methods only track whether a rebind is owed. A new instance starts with a rebind owed
 * because the constructor calls invalidateAll.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TempBindingImpl extends TempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvano.family360.R.id.dismiss, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.heading, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.subtext, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.action, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.skip, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root plus one for each of the five table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table maps action to slot 4, so bindings[4] becomes the first argument, a
        // CustomMediumButton; dismiss comes from slot 1.
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[2]
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[5]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[3]
            );
        // Slot 0 is the RelativeLayout root; setRootTag then links this binding to that root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1 before requesting a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
