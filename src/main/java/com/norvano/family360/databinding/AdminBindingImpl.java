/*
 * Concrete admin-screen binding. A static table maps nine view ids to slots 1 to 9 of the array
 * that mapBindings fills from the root, with slot 0 holding the root LinearLayout, and the
 * constructor passes those slots to AdminBinding. The layout has no bound variables or observed
 * fields, so setVariable accepts any id, onFieldChange ignores changes and executeBindings only
 * clears the dirty flag. mDirtyFlags is the only mutable state and is guarded by locking on the
 * instance: invalidateAll sets it and schedules a rebind, and executeBindings resets it.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

public class AdminBindingImpl extends AdminBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. The constructor's casts
     * read the same indexes, so the two must change together: for example, back is slot 2 and is
     * passed as bindings[2].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id comes from the imported io.nlopez.smartlocation.R class, while the other
        // eight ids come from com.norvano.family360.R.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.toolbarTitle, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.see_subscribers, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.give_free_access, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.get_user_info, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.delete_location_history, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.activityDetection, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.see_update_logs, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills ten slots, index 0 for the root and 1 to 9 as
        // listed in sViewsWithIds. sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observed fields for this binding.
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[7]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[6]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[5]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[4]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0's layout tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once on the first pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately. It
                // replaces the all-ones value the field holds when the constructor body starts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so a
            // concurrent change is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because there is nothing to bind. hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
