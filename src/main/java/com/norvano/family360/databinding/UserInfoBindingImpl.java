/*
 * Concrete binding for the admin user-info layout. A static table maps twelve view ids to slots 1
 * through 12. mapBindings fills a thirteen-slot array from the view tree, and the private
 * constructor hands those slots to UserInfoBinding's fields. The layout has no variables or
 * observed fields, so the dirty flag only records whether a rebind was requested, and
 * executeBindings clears it without updating any view.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

public class UserInfoBindingImpl extends UserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot index. The index decides which bindings[] entry the constructor
        // casts to which field, so changing a number here needs the same change in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this id is taken from io.nlopez.smartlocation.R; the other eleven come from the
        // app's R. The toolbar view must carry that id for slot 1 to be filled.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.toolbarTitle, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.enterUID, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.userInfoJSON, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.groupsOwnedJSON, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.userLocationJSON, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.circleId, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.populateMemberListJSON, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.circleInfo, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.timeStamp, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.time, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public UserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed, which is also why onFieldChange
        // returns false for every id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[8]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[10]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[4]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[6]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[9]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[12]
            , (com.norvano.family360.customfonts.RobotoRegularEditText) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[3]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[5]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[7]
            );
        // Slot 0 holds the root ScrollView, which is not listed in sViewsWithIds. Its tag is
        // cleared, and then setRootTag tags root with this binding.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as the object is built.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is read under the same lock that invalidateAll and executeBindings use
            // for their writes. It starts with all 64 bits set, so this returns true until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is the only value this method sets.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, so hasPendingBindings returns false until the next
            // invalidateAll. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
