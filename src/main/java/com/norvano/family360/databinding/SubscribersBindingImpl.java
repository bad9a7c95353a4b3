/*
 * Concrete binding for the subscribers screen. mapBindings walks the root and fills an eight-slot
 * array: slot 0 is the root LinearLayout, and slots 1 to 7 are the views listed in sViewsWithIds.
 * The private constructor passes those slots to SubscribersBinding in its parameter order. No
 * variable is stored and executeBindings sets no view value, so the dirty-flag cycle only marks
 * and clears a single bit.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.customfonts.CustomBoldEdittext;
import com.norvano.family360.customfonts.CustomBoldTextView;

import io.nlopez.smartlocation.R;

public class SubscribersBindingImpl extends SubscribersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the constructor; for example, back maps to 3
        // and is read as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvano.family360.R.id.single_item, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.toolbarTitle, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.add_subscription, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.search_uid, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.listView, 7);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to the one bit
     * in use.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SubscribersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscribersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested SampleSubBinding is built only when slot 1 was filled; otherwise null is
        // passed for singleItem.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ListView) bindings[7]
            , (CustomBoldEdittext) bindings[6]
            , (bindings[1] != null) ? SampleSubBinding.bind((View) bindings[1]) : null
            , (Toolbar) bindings[2]
            , (CustomBoldTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the library can find it again from the view.
        setRootTag(root);
        // Schedules a first binding pass through requestRebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written here and read or cleared in hasPendingBindings and executeBindings
        // under the same monitor, so changes are seen across threads.
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view value depends on a variable.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change notification never marks the binding dirty.
        return false;
    }
}
