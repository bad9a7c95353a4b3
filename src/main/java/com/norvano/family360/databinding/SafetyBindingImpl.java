/*
 * Concrete binding for fragment_safety. A static id-to-index table lets mapBindings collect the
 * layout's views into an array, and the private constructor unpacks that array into the superclass
 * fields. It then tags the root and marks itself dirty. The only mutable state is mDirtyFlags,
 * read and written under the instance lock. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.nlopez.smartlocation.R;

public class SafetyBindingImpl extends SafetyBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Initialised to -1 so a pending pass is reported before the first executeBindings runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Unqualified R resolves to the imported io.nlopez.smartlocation.R, so the toolbar id is
        // taken from that class, while the other ids use the app's R.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.view7, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.textView3, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.helpMessageText, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.editHelpMessage, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.cardView2, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.watchOverMe, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.imageView4, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.cardView, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.sendEmergencyAlert, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.imageView5, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.textView, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.emergencyContactsRv, 13);
    }

    public SafetyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = the root at index 0 plus the 13 ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SafetyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from sViewsWithIds; for example, bindings[9] is cardView, bindings[13] is
        // emergencyContactsRv and bindings[1] is the toolbar.
        super(bindingComponent, root, 0, (CardView) bindings[9], (CardView) bindings[6], (TextView) bindings[5], (RecyclerView) bindings[13], (TextView) bindings[4],
                (ImageView) bindings[8], (ImageView) bindings[11], (ConstraintLayout) bindings[10], (TextView) bindings[12], (TextView) bindings[3], (Toolbar) bindings[1], (View) bindings[2],
                (ConstraintLayout) bindings[7]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the tag on the root FrameLayout left from layout inflation.
        frameLayout.setTag(null);
        // Links this binding to the root view so a later bind on that view returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so running bindings only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change needs a
        // rebind.
        return false;
    }
}
