/*
 * Concrete binding for activity_child_account_setup that pulls the layout's views out of a slot
 * array and hands them to the parent class's fields. No variables or observed fields are handled:
 * setVariable ignores its input and onFieldChange reports no change. The dirty flag therefore only
 * records whether one rebind is pending, and executeBindings simply clears it.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class ChildAccountSetupBindingImpl extends ChildAccountSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root ScrollView, so these ids use 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userName, 1);
        sViewsWithIds.put(R.id.userEmail, 2);
        sViewsWithIds.put(R.id.userPassword, 3);
        sViewsWithIds.put(R.id.child_account_signUp, 4);
        sViewsWithIds.put(R.id.signIn, 5);
        sViewsWithIds.put(R.id.privacy, 6);
        sViewsWithIds.put(R.id.progressBarHolder, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ChildAccountSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, one for the root plus the seven ids above. The count must exceed the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChildAccountSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the table. For example, childAccountSignUp is bindings[4]
        // because child_account_signUp maps to 4. A local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[4]
            , (com.norvano.family360.customfonts.LatoRegular) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[5]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[2]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[1]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping has used it. setRootTag then ties this binding to
        // the root view, and invalidateAll queues the first rebind.
        this.mboundView0.setTag(null);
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
            // With no expressions to evaluate, running the bindings only resets the flag, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
