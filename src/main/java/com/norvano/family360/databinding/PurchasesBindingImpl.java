/*
 * Concrete binding for the purchases screen; it has no variables or binding expressions, so its
 * work is locating views once and tracking a dirty flag. mapBindings fills a 16-slot array from
 * the root using the id-to-slot table. The private constructor hands those slots to the superclass
 * in its parameter order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock: invalidation sets it, the pending check reads it, and execution clears
 * it.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class PurchasesBindingImpl extends PurchasesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 15, with 0 reserved for the root, matching the array size of 16 passed
    // below; a new id needs a fresh slot and a matching constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBack, 1);
    sViewsWithIds.put(R.id.daysLeft, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.progressLine, 5);
    sViewsWithIds.put(R.id.rl, 6);
    sViewsWithIds.put(R.id.cv, 7);
    sViewsWithIds.put(R.id.offers_news, 8);
    sViewsWithIds.put(R.id.contact_support, 9);
    sViewsWithIds.put(R.id.rvSelectPlan, 10);
    sViewsWithIds.put(R.id.action, 11);
    sViewsWithIds.put(R.id.checkFamilyPack, 12);
    sViewsWithIds.put(R.id.havePromoCode, 13);
    sViewsWithIds.put(R.id.restoreSubscription, 14);
    sViewsWithIds.put(R.id.cancelSubscription, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PurchasesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, rvSelectPlan is stored at slot 10 and arrives in the super call as the last
    // argument, which fills the rvSelectPlan field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private PurchasesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.norvano.family360.customfonts.CustomMediumButton) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[15]
        , (com.norvano.family360.customfonts.CustomButton) bindings[12]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[2]
        , (com.norvano.family360.customfonts.CustomButton) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[4]
        , (com.norvano.family360.customfonts.CustomBoldTextView) bindings[8]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
        , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[14]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    // Slot 0 holds the root, cast to the layout's LinearLayout root type.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first invalidation schedules a bind pass; with nothing to bind, that pass only clears
    // the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so
    // hasPendingBindings reports true in between.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With a local field count of zero, no observable is ever registered, so this always reports
    // no change.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
