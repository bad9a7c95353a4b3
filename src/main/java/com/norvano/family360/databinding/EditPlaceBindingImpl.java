/*
 * Supplies the concrete binding for edit_my_place: it maps the inflated view tree into an array of
 * slots and hands each slot to the matching field of EditPlaceBinding. The static block fills
 * sViewsWithIds, which tells mapBindings which slot each view id goes into. Slot 0 holds the root.
 * The constructor then tags the root and requests a first binding pass. A long bit mask,
 * mDirtyFlags, records whether a pass is pending; invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it, each under a lock on this object.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

public class EditPlaceBindingImpl extends EditPlaceBinding {

    /**
     * Null means mapBindings has no included layouts to resolve for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public EditPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 26 slots, slot 0 plus the 25 indices filled in sViewsWithIds; a new id needs a
        // larger count as well as a map entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Example: R.id.radius is put at index 13, so mapBindings stores the SeekBar in
        // bindings[13], and the private constructor passes bindings[13] into the radius field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.toolbarTitle, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.next, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.extra_info, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.mapFrame, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.box, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.imgLocationPinUp, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.map_type, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.progressBarHolder, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.errorMessage, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.createdBy, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.radius, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.radiusValue, 14);
        sViewsWithIds.put(com.norvano.family360.R.id.name, 15);
        sViewsWithIds.put(com.norvano.family360.R.id.iconForPlace, 16);
        sViewsWithIds.put(com.norvano.family360.R.id.selectIcon, 17);
        sViewsWithIds.put(com.norvano.family360.R.id.showOnMap, 18);
        sViewsWithIds.put(com.norvano.family360.R.id.showPlaceSwitch, 19);
        sViewsWithIds.put(com.norvano.family360.R.id.notifyAll, 20);
        sViewsWithIds.put(com.norvano.family360.R.id.notifyAllSwitch, 21);
        sViewsWithIds.put(com.norvano.family360.R.id.manageHead, 22);
        sViewsWithIds.put(com.norvano.family360.R.id.recyclerView, 23);
        sViewsWithIds.put(com.norvano.family360.R.id.saveButton, 24);
        sViewsWithIds.put(com.norvano.family360.R.id.delete, 25);
    }

    private EditPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds and with the parameter order in
        // EditPlaceBinding; for example, bindings[2] is back and bindings[0], the root, becomes
        // mScrollView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[7]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[12]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[25]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (com.norvano.family360.customfonts.LatoRegular) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[15]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.SeekBar) bindings[13]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[3]
            );
        // Clears the tag on the root view, which mapBindings has already read.
        this.mScrollView.setTag(null);
        // Records this binding on the root view, so that binding the same view again can find it.
        setRootTag(root);
        // Sets the pending flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the write to mDirtyFlags from interleaving with hasPendingBindings or
        // executeBindings on another thread. The field starts with every bit set, and this narrows
        // it to bit 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the all-ones start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the mask only; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, no observed field exists, so every change
        // report is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
