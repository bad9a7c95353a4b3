/*
 * Concrete binding for activity_create_or_join_circle: it maps the inflated tree into a four-slot
 * array, passes the views to NewUserCircleBinding, tags the root with this binding and schedules
 * one rebind. With no bound expressions, the dirty flag only records whether that rebind is still
 * pending.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;

public class NewUserCircleBindingImpl extends NewUserCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root view; the ids fill slots 1 to 3, so otp comes from bindings[1],
    // createCircle from bindings[2] and progressBarHolder from bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.otp, 1);
    sViewsWithIds.put(R.id.createCircle, 2);
    sViewsWithIds.put(R.id.progressBarHolder, 3);
  }

  public NewUserCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 4 must cover the highest slot registered above, which is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private NewUserCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.norvano.family360.customfonts.CustomLightTextView) bindings[2]
        , (com.mukesh.OtpView) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the tag on the view from slot 0 before setRootTag stores this binding on root.
    this.rl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the super constructor is 0, so there is no observed field to
    // react to.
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
