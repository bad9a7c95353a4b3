/*
 * Binds the subscription screen's views for the data binding library: a static table gives each
 * view id a slot, mapBindings fills a 24-slot array from the root, and the private constructor
 * casts each slot into SubscriptionBinding's constructor. No expressions are bound, so the dirty
 * flag only records whether a rebind is owed. Because the constructor ends with invalidateAll, a
 * new instance reports pending bindings until executeBindings first runs.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

public class SubscriptionBindingImpl extends SubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root; 23 entries plus the root give the count
        // of 24 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvano.family360.R.id.rl, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.shadow, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.extra_info, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.dist, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.LingoLayout, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.displayText, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.purchase, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.managePremiums, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.pLL, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.monthly_pack, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.monthlyOverPrice, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.selectedMonthly, 14);
        sViewsWithIds.put(com.norvano.family360.R.id.monthlyCorrectPrice, 15);
        sViewsWithIds.put(com.norvano.family360.R.id.monthlyLabel, 16);
        sViewsWithIds.put(com.norvano.family360.R.id.currentIndividualSubscription, 17);
        sViewsWithIds.put(com.norvano.family360.R.id.annual_pack, 18);
        sViewsWithIds.put(com.norvano.family360.R.id.annualOverPrice, 19);
        sViewsWithIds.put(com.norvano.family360.R.id.selectedAnnual, 20);
        sViewsWithIds.put(com.norvano.family360.R.id.annualRightPrice, 21);
        sViewsWithIds.put(com.norvano.family360.R.id.annualLabel, 22);
        sViewsWithIds.put(com.norvano.family360.R.id.currentFamilySubscription, 23);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and places each view at its table slot, so the view with id
        // back lands at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first
        // view argument is bindings[22], which the table fills from annualLabel.
        super(bindingComponent, root, 0
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[22]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[23]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[17]
            , (com.norvano.family360.customfonts.LatoRegular) bindings[8]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[10]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[15]
            , (com.norvano.family360.customfonts.CustomLightTextView) bindings[16]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.norvano.family360.customfonts.CustomMediumButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 0 is the root and must be a ScrollView, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, then marks it dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this call narrows it to 0x1; the lock
                // guards the flag, and requestRebind runs only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binding writes nothing to the views; it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
