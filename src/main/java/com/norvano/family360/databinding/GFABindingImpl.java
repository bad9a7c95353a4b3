/*
 * Builds a GFABinding from an inflated tree rooted at a LinearLayout. Six ids map to slots 1 to 6,
 * and mapBindings fills a seven-slot array. The private constructor casts the slots into the
 * superclass fields and keeps slot 0 privately, while a dirty flag tracks whether the requested
 * rebind has run. No variables or observed fields exist.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

/**
 * R here is io.nlopez.smartlocation.R, so unqualified ids resolve from that library. App ids are
 * written out with com.norvano.family360.R.
 */
public class GFABindingImpl extends GFABinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Slots 2, 4 and 5 are keyed by raw numbers; they feed back, searchUid and clear.
        sViewsWithIds.put(2131361970, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.toolbarTitle, 3);
        sViewsWithIds.put(2131362708, 4);
        sViewsWithIds.put(2131362070, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.listView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GFABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GFABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows GFABinding's parameters: back from slot 2, clear from 5, listView from
        // 6, searchUid from 4, toolbar from 1 and toolbarTitle from 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.CustomButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.norvano.family360.customfonts.CustomBoldEdittext) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[3]
            );
        // The root stays private because GFABinding has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only after executeBindings has cleared the flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true whatever id is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
