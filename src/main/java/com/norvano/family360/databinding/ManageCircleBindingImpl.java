/*
 * Fills the view fields declared in ManageCircleBinding for activity_circle_settings. mapBindings
 * walks the root once and fills a 20-slot array using the static id table. The private constructor
 * casts each slot and passes the views to the superclass in field order, with slot 0 as the root.
 * No variables or observable fields are bound, so the dirty flag only marks whether a rebind is
 * pending.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ManageCircleBindingImpl extends ManageCircleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot from 1 to 19 has an id entry; slot 0 has none and is the root, stored as rl.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(io.nlopez.smartlocation.R.id.toolbar, 1);
        sViewsWithIds.put(2131361970, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.daysLeft, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.relative, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.circleImageView, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.robotoBold3, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.edit_circle_name, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.usersLocationAddress, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.imageView2, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.imageView3, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.usersWeather, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.sharingLocationSwitch, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.changeCircleCode, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.robotoBold, 14);
        sViewsWithIds.put(com.norvano.family360.R.id.refresh, 15);
        sViewsWithIds.put(com.norvano.family360.R.id.code, 16);
        sViewsWithIds.put(com.norvano.family360.R.id.listview, 17);
        sViewsWithIds.put(com.norvano.family360.R.id.button, 18);
        // Example: R.id.add maps to 19, and bindings[19] is the first view argument, which
        // ManageCircleBinding stores as add.
        sViewsWithIds.put(com.norvano.family360.R.id.add, 19);
    }

    public ManageCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, covering slots 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ManageCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[16]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ListView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norvano.family360.customfonts.LatoRegular) bindings[14]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[8]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[11]
            );
        // Only the root's tag is cleared, since no other slot is read without an id entry.
        // setRootTag then records this binding on the root.
        this.rl.setTag(null);
        setRootTag(root);
        // Sets the dirty flag during construction so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; this method sets only bit 0x1.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With 0 local fields nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set so a rebind counts as pending before the constructor's invalidateAll
     * narrows the flag to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
