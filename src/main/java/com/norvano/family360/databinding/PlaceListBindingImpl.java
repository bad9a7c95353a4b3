/*
 * Concrete binding for the places list layout that locates its views once and has no bound
 * variables or expressions. The static table maps each view id to a slot in the array that
 * mapBindings fills from the root. The private constructor passes those slots to the superclass
 * fields in its parameter order. The dirty flag only records that a rebind was requested;
 * executeBindings clears it without touching any view.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.nlopez.smartlocation.R;

public class PlaceListBindingImpl extends PlaceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 12 index the bindings array and slot 0 is the root, which is why mapBindings is
    // asked for 13 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
    sViewsWithIds.put(com.mukesh.R.id.title, 3);
    sViewsWithIds.put(com.norvano.family360.R.id.addPlace, 4);
    sViewsWithIds.put(com.norvano.family360.R.id.shadow, 5);
    sViewsWithIds.put(com.norvano.family360.R.id.extra_info, 6);
    sViewsWithIds.put(com.norvano.family360.R.id.dist, 7);
    sViewsWithIds.put(com.norvano.family360.R.id.upgrade, 8);
    sViewsWithIds.put(com.norvano.family360.R.id.recycler_view, 9);
    sViewsWithIds.put(com.norvano.family360.R.id.empty_view, 10);
    sViewsWithIds.put(com.norvano.family360.R.id.add_place_bt, 11);
    sViewsWithIds.put(com.norvano.family360.R.id.add_place_bt_ii, 12);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public PlaceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree from root and stores each view whose id is in sViewsWithIds
    // at its slot; for example, recycler_view lands at 9, which the private constructor passes on
    // as recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PlaceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.norvano.family360.customfonts.CustomMediumButton) bindings[11]
        , (com.norvano.family360.customfonts.CustomButton) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.view.View) bindings[5]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[8]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so later lookups from the view find it, then invalidateAll
    // schedules the first bind pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set, so bindings count as pending even before the
        // constructor invalidates; with no variables, bit 0 is the only flag ever set here.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered because the local field count is zero, so no change ever
    // needs a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the same lock that invalidateAll uses makes hasPendingBindings
      // return false until the next invalidation.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
