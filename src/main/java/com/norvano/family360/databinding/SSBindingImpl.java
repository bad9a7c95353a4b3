/*
 * Concrete binding for activity_samsung_support that locates its views and reports no variables.
 * The static table maps each view id to a slot in an array that mapBindings fills from the
 * inflated tree. The private constructor unpacks that array into the superclass fields and then
 * marks the binding dirty. mDirtyFlags is the only state, shared under the instance lock by
 * executeBindings, invalidateAll and hasPendingBindings; it is set non-zero to request a pass and
 * cleared when bindings run.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

import io.nlopez.smartlocation.R;

public class SSBindingImpl extends SSBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (non-zero), so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The unqualified R here is the imported io.nlopez.smartlocation.R, so the toolbar id
        // comes from that class. The other ids are qualified with the app's R or com.mukesh.R.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.successfullyDisabledOptimization, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.unsuccessfulDisabledOptimization, 4);
        sViewsWithIds.put(com.mukesh.R.id.line, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.open_settings, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.alternateScreen, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.image_i, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.image_ii, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.video, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.more_help, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.contact_support, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.dont_ask_again, 13);
    }

    public SSBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover the root at index 0 plus the 13 ids mapped in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SSBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the static table; for example, bindings[7] is the view with id
        // alternateScreen and bindings[13] is dont_ask_again.
        super(bindingComponent, root, 0, (CustomRegularTextView) bindings[7], (ImageView) bindings[2], (CustomMediumButton) bindings[12], (CustomMediumButton) bindings[13], (ImageView) bindings[8],
                (ImageView) bindings[9], (View) bindings[5], (CustomMediumButton) bindings[11], (CustomMediumButton) bindings[6], (CustomRegularTextView) bindings[3], (Toolbar) bindings[1],
                (CustomRegularTextView) bindings[4], (CustomMediumButton) bindings[10]);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        // Clears the root's tag, which the layout inflation leaves set.
        scrollView.setTag(null);
        // setRootTag attaches this binding to the root, so later bind calls on the same view can
        // find it.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, since this layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the dirty flag.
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
            // Any non-zero value means a requested pass has not yet run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the count passed to the
        // superclass is 0).
        return false;
    }
}
