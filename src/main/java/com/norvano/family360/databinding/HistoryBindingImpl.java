/*
 * Sets up the history screen's layout. mapBindings walks the root view once and fills a 14-slot
 * array: slot 0 is the root, slot 1 is the included timeline slider, and slots 2 to 13 are the
 * views listed in sViewsWithIds. The private constructor hands those slots to HistoryBinding as
 * typed views. No variable or observed field is acted on, so all binding state is one dirty bit.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, each under the instance lock.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class HistoryBindingImpl extends HistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final com.norvano.family360.databinding.HistoryTimelineSliderBinding mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings knows where to store
        // each view it finds. For example, R.id.prev is stored in slot 10, and the constructor
        // later casts that slot to ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_layout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.reloadHistoryFromCloud, 4);
        sViewsWithIds.put(R.id.what_are_you_upto_layout, 5);
        sViewsWithIds.put(R.id._location_history_recycler_view, 6);
        sViewsWithIds.put(R.id.setAddress, 7);
        sViewsWithIds.put(R.id.refresh_map, 8);
        sViewsWithIds.put(R.id.map_type, 9);
        sViewsWithIds.put(R.id.prev, 10);
        sViewsWithIds.put(R.id.add_place, 11);
        sViewsWithIds.put(R.id.next, 12);
        sViewsWithIds.put(R.id.progressBarHolder, 13);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces that with bit 0
     * only, and zero means no binding work is pending.
     */
    private long mDirtyFlags = -1L;

    public HistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers the root, the included slider and the twelve ids registered
        // above. Every index used in the constructor must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange ignores every
        // change. The casts must follow the superclass constructor's parameter order, and slot 0,
        // the root, is the CoordinatorLayout passed as cl.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.norvano.family360.customfonts.CustomMediumButton) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[7]
                , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Clears the tag that mapBindings read from the root view. setRootTag below then ties the
        // root back to this binding object.
        this.cl.setTag(null);
        // The timeline slider is an included layout at binding index 1
        this.mboundView0 = bindings[1] != null ? com.norvano.family360.databinding.HistoryTimelineSliderBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values depend on variables, so executing only resets the pending state to
            // zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used, because there are no variables or fields that would need
            // bits of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
