/*
 * Concrete binding for activity_child_signin that takes the layout's views from a slot array and
 * passes them to the parent class's fields, with the root RelativeLayout in slot 0. setVariable
 * stores nothing and onFieldChange reports no change. The dirty flag therefore only tracks one
 * pending rebind, which executeBindings clears.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class ChildSignupBindingImpl extends ChildSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, exposed as rl, so these six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userEmail, 1);
        sViewsWithIds.put(R.id.userPassword, 2);
        sViewsWithIds.put(R.id.child_account_setup, 3);
        sViewsWithIds.put(R.id.forgotPassword, 4);
        sViewsWithIds.put(R.id.signUp, 5);
        sViewsWithIds.put(R.id.progressBarHolder, 6);
    }

    public ChildSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots: the root plus six ids. The count must exceed the highest index in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChildSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table. For example, forgotPassword is bindings[4] because
        // forgotPassword maps to 4, and rl is bindings[0], the root. A local field count of 0
        // tracks no observables.
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[3]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[5]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[1]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[2]
            );
        // rl is the root view, so this clears the root's tag after mapping. setRootTag then ties
        // this binding to the root, and invalidateAll queues the first rebind.
        this.rl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it marks that a rebind is due.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Running the bindings only resets the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
