/*
 * Fills the view fields declared in MainScreenBinding for activity_main from a single pass over
 * the view tree. A static table maps view ids to slots in a 27-entry array, and mapBindings fills
 * that array from the root. The private constructor casts each slot and passes the views to the
 * superclass in field order. No variables are bound, so the dirty flag only records whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainScreenBindingImpl extends MainScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are indexes into the bindings array. Slots 0, 1 and 2 have no
     * entry here; the constructor reads them as the drawer layout, the navigation view and the
     * view given to NavHeaderMainBinding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.norvano.family360.R.id.relativeLayout, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.appBar, 4);
        sViewsWithIds.put(io.nlopez.smartlocation.R.id.toolbar, 5);
        sViewsWithIds.put(com.norvano.family360.R.id.navi, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.navigationArrow, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.mainActivityToolbarTitle, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.subTitile, 9);
        sViewsWithIds.put(2131362202, 10);
        sViewsWithIds.put(2131362039, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.chatButton, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.chat_badge, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.notification_layout, 14);
        sViewsWithIds.put(com.norvano.family360.R.id.notificationIcon, 15);
        sViewsWithIds.put(com.norvano.family360.R.id.badge, 16);
        sViewsWithIds.put(com.norvano.family360.R.id.frame_container, 17);
        sViewsWithIds.put(com.norvano.family360.R.id.bottom_bar, 18);
        sViewsWithIds.put(com.norvano.family360.R.id.menu, 19);
        // Example: R.id.addMembers maps to 20, and bindings[20] is the first view argument in the
        // constructor, which MainScreenBinding stores as addMembers.
        sViewsWithIds.put(com.norvano.family360.R.id.addMembers, 20);
        sViewsWithIds.put(com.norvano.family360.R.id.joinCircle, 21);
        sViewsWithIds.put(com.norvano.family360.R.id.checkinFab, 22);
        sViewsWithIds.put(com.norvano.family360.R.id.managePlaces, 23);
        sViewsWithIds.put(com.norvano.family360.R.id.settingsFab, 24);
        sViewsWithIds.put(com.norvano.family360.R.id.bottomView, 25);
        sViewsWithIds.put(com.norvano.family360.R.id.progressBarHolder, 26);
    }
    /**
     * Nested binding for the view in slot 2; it stays null when mapBindings left that slot empty.
     */
    @Nullable
    private final NavHeaderMainBinding mboundView1;

    public MainScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length, one more than 26, the highest slot index in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which is why
        // onFieldChange reports no change.
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[16]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[18]
            , (android.view.View) bindings[25]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.github.clans.fab.FloatingActionButton) bindings[22]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (com.github.clans.fab.FloatingActionButton) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.github.clans.fab.FloatingActionButton) bindings[23]
            , (com.github.clans.fab.FloatingActionMenu) bindings[19]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.github.clans.fab.FloatingActionButton) bindings[24]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        // Clears the tags on the root and on the navigation view after mapping. setRootTag then
        // records this binding on the root so the library can find it again.
        this.drawerLayout.setTag(null);
        // bind runs only for a non-null slot, so a missing header view leaves mboundView1 null
        // instead of throwing.
        this.mboundView1 = bindings[2] != null ? NavHeaderMainBinding.bind((android.view.View) bindings[2]) : null;
        this.navView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away so that a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only bit 0x1; any non-zero value counts as a pending rebind.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no tracked fields there is nothing to react to, so every change is reported as not
        // requiring a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value, since executeBindings reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no variables to push into
            // views. After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a rebind is reported as pending from construction. The
     * constructor's invalidateAll then narrows the flag to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
