/*
 * Concrete binding for fragment_circle_map: it walks the inflated tree once, places each view into
 * a numbered slot, and hands those slots to MapBinding's constructor. The layout has no bound
 * expressions, so the dirty flag only tracks whether a rebind is scheduled. invalidateAll sets the
 * flag and calls requestRebind, which schedules executeBindings, and executeBindings clears the
 * flag again.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class MapBindingImpl extends MapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps a view id to its slot in the bindings array; slots 0 and 1 have no id entry here, with
    // slot 0 ending up in slidingLayout and slot 1 feeding mboundView0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl, 2);
    sViewsWithIds.put(R.id.circle_map, 3);
    sViewsWithIds.put(R.id.weather_view, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.refresh_map, 6);
    sViewsWithIds.put(R.id.settings, 7);
    sViewsWithIds.put(R.id.map_type, 8);
    sViewsWithIds.put(R.id.ic_history, 9);
    sViewsWithIds.put(R.id.zoom_out, 10);
    sViewsWithIds.put(R.id.sos, 11);
    sViewsWithIds.put(R.id.extra_info, 12);
    sViewsWithIds.put(R.id.temp, 13);
    sViewsWithIds.put(R.id.dist, 14);
    sViewsWithIds.put(R.id.progressBarHolder, 15);
  }
  @Nullable
  private final com.norvano.family360.databinding.SlideupMembersListBinding mboundView0;

  public MapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 16 covers slots 0 through 15, meaning the two unlisted slots plus the
    // fourteen ids registered above; for example R.id.dist lands in bindings[14] and becomes the
    // dist field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private MapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.gms.maps.MapView) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
        , (android.widget.ImageButton) bindings[11]
        , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[13]
        , (com.github.matteobattilana.weather.WeatherView) bindings[4]
        , (android.widget.ImageButton) bindings[10]
        );
    // Slot 1 may be absent from the tree, in which case mboundView0 stays null; otherwise that
    // view is wrapped in its own SlideupMembersListBinding.
    this.mboundView0 = bindings[1] != null ? com.norvano.family360.databinding.SlideupMembersListBinding.bind((android.view.View) bindings[1]) : null;
    // Clears the tag that marked the root for mapping so it does not remain on the view;
    // setRootTag then stores this binding on the root so it can be found from the view later.
    this.slidingLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value means a rebind is pending.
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
    // Discards the value for every id and still returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, because the super call passes a local field count of 0, so no change
    // ever triggers a rebind.
    return false;
  }

  // No bound expressions: executing the bindings only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
