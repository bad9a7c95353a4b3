/*
 * Supplies the concrete binding for activity_edit_user_info. mapBindings walks the inflated tree
 * into 15 slots, using sViewsWithIds to place each id, and the private constructor casts each slot
 * into the matching field of EditUserInfoBinding. It also tags the root and requests the first
 * pass. mDirtyFlags tracks whether a pass is pending: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under a lock on this object.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

public class EditUserInfoBindingImpl extends EditUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public EditUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 15 slots: slot 0 for the root plus indices 1 to 14 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Example: R.id.number is given index 12, so bindings[12] holds that edit text, and the
        // constructor passes it to the number field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.circleNameInToolbar, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.shadow, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.imageContainer, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.userImage, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.loadingImage, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.editImage, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.nameContainer, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.userName, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.contactNumber, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.number, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.submit, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.progressBarHolder, 14);
    }

    private EditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds and the superclass parameter order; for example,
        // bindings[0], the root, becomes rl, and bindings[4] becomes shadow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[10]
            );
        // Clears the tag on the root, which mapping has already read.
        this.rl.setTag(null);
        setRootTag(root);
        // Marks a pass as pending and schedules it, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; this resets it to bit 0 under the same lock the
                // readers use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no reference to the given value and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the mask, because this binding writes nothing to its views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the constructor passes a local field count of 0.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
