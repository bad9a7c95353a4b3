/*
 * Implements XSBinding for a layout that has no binding variables or observed fields. The
 * constructor first maps the view tree into a 16-slot array, using a table from view id to slot.
 * It then hands the slots to XSBinding in its parameter order, tags the root, and marks the
 * binding dirty. The only state is mDirtyFlags, and every access to it is guarded by
 * synchronized(this). executeBindings has no expressions to evaluate, so it only clears that flag.
 */
package com.norvano.family360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

import io.nlopez.smartlocation.R;

public class XSBindingImpl extends XSBinding {

    /**
     * No included layouts, so mapBindings gets null for the include description.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * fifteen ids fill slots 1 through 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar id comes from the imported io.nlopez.smartlocation R class and the line id
        // from com.mukesh.R. The others are qualified with the app's own R.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.successfullyDisabledOptimization, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.unsuccessfulDisabledOptimization, 4);
        sViewsWithIds.put(com.mukesh.R.id.line, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.open_settings, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.alternateScreen, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.image_i, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.battery_saver_direct, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.image_ii, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.next_screen, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.video, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.more_help, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.contact_support, 14);
        sViewsWithIds.put(com.norvano.family360.R.id.dont_ask_again, 15);
    }
    /**
     * The root ScrollView, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final ScrollView mboundView0;

    public XSBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen id slots in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private XSBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The casts follow XSBinding's parameter order, not
        // slot order: for example, alternateScreen comes from slot 7 and back from slot 2.
        super(bindingComponent, root, 0
                , (CustomRegularTextView) bindings[7]
                , (ImageView) bindings[2]
                , (CustomMediumButton) bindings[9]
                , (CustomMediumButton) bindings[14]
                , (CustomMediumButton) bindings[15]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (View) bindings[5]
                , (CustomMediumButton) bindings[13]
                , (CustomMediumButton) bindings[11]
                , (CustomMediumButton) bindings[6]
                , (CustomRegularTextView) bindings[3]
                , (Toolbar) bindings[1]
                , (CustomRegularTextView) bindings[4]
                , (CustomMediumButton) bindings[12]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the library associate this
        // binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass consists only of clearing the dirty flag under the
            // lock.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means invalidateAll has set the flag and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every read and write of mDirtyFlags in this class happens inside synchronized(this); requestRebind() is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and object without storing either, and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so no change ever reports a need to rebind.
        return false;
    }

    /**
     * This initializer runs before the constructor body, whose invalidateAll call then sets the
     * value to 1, so a new binding starts out pending until executeBindings() clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
