/*
 * Wraps a view tree rooted at a ScrollView. A static table maps nine view ids to slots 1 to 9, and
 * mapBindings fills a ten-slot array with the root in slot 0. The private constructor then casts
 * those slots into FreeTrialBinding's view fields. With no variables or observed fields, the dirty
 * flag only tracks whether the rebind last requested by invalidateAll has run.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class FreeTrialBindingImpl extends FreeTrialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 10 passed to mapBindings and must match the indices
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dismiss, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.subText, 3);
        sViewsWithIds.put(R.id.getPremium, 4);
        sViewsWithIds.put(R.id.later, 5);
        sViewsWithIds.put(R.id.already_paid_help, 6);
        sViewsWithIds.put(R.id.already_paid, 7);
        sViewsWithIds.put(R.id.contact_support, 8);
        sViewsWithIds.put(R.id.delete_my_data, 9);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    public FreeTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FreeTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id names alphabetically, not slot order; for example, already_paid
        // comes first from slot 7. Each cast must match the type and position of
        // FreeTrialBinding's constructor parameters.
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[7]
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[6]
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[8]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[4]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[2]
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[5]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it alone marks a full invalidation.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id.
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
            // Only clears the flags; no view value is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
