/*
 * Builds a TrackActivityBinding from an inflated activity_track tree. A static table assigns 34
 * view ids to slots 1 to 34, and mapBindings fills a 35-slot array with the CoordinatorLayout root
 * at slot 0. The private constructor passes each slot to the parent's constructor in parameter
 * order, wrapping slot 1 in a TrackActivityHeadBinding instead of casting it. No expressions are
 * bound, so the dirty flag only records whether a rebind is owed: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.norvano.family360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TrackActivityBindingImpl extends TrackActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array; slot 1 holds the slider view, which is later
        // wrapped rather than cast.
        sViewsWithIds.put(com.norvano.family360.R.id.slider, 1);
        sViewsWithIds.put(com.norvano.family360.R.id.resumeTracking, 2);
        sViewsWithIds.put(com.norvano.family360.R.id.rl, 3);
        sViewsWithIds.put(com.norvano.family360.R.id.miniModeAwayDistance, 4);
        sViewsWithIds.put(com.norvano.family360.R.id.distance_away_mini, 5);
        sViewsWithIds.put(io.nlopez.smartlocation.R.id.toolbar, 6);
        sViewsWithIds.put(com.norvano.family360.R.id.back, 7);
        sViewsWithIds.put(com.norvano.family360.R.id.titleText, 8);
        sViewsWithIds.put(com.norvano.family360.R.id.extra_info, 9);
        sViewsWithIds.put(com.norvano.family360.R.id.myImage, 10);
        sViewsWithIds.put(com.norvano.family360.R.id.myDistance, 11);
        sViewsWithIds.put(com.norvano.family360.R.id.otherDistanceSection, 12);
        sViewsWithIds.put(com.norvano.family360.R.id.otherImage, 13);
        sViewsWithIds.put(com.norvano.family360.R.id.othersDistance, 14);
        sViewsWithIds.put(com.norvano.family360.R.id.weather_view, 15);
        sViewsWithIds.put(com.norvano.family360.R.id.card, 16);
        sViewsWithIds.put(com.norvano.family360.R.id.changeDestination, 17);
        sViewsWithIds.put(com.norvano.family360.R.id.duration, 18);
        sViewsWithIds.put(com.norvano.family360.R.id.distance, 19);
        sViewsWithIds.put(com.norvano.family360.R.id.dismissInfoCard, 20);
        sViewsWithIds.put(com.norvano.family360.R.id.InfoCard, 21);
        sViewsWithIds.put(com.norvano.family360.R.id.infoText, 22);
        sViewsWithIds.put(com.norvano.family360.R.id.dismiss, 23);
        sViewsWithIds.put(com.norvano.family360.R.id.action_buttons, 24);
        sViewsWithIds.put(com.norvano.family360.R.id.weatherInfo, 25);
        sViewsWithIds.put(com.norvano.family360.R.id.updateFrequency, 26);
        sViewsWithIds.put(com.norvano.family360.R.id.delete, 27);
        sViewsWithIds.put(com.norvano.family360.R.id.map_type, 28);
        sViewsWithIds.put(com.norvano.family360.R.id.chat, 29);
        sViewsWithIds.put(com.norvano.family360.R.id.addNewPlace, 30);
        sViewsWithIds.put(2131363022, 31);
        sViewsWithIds.put(com.norvano.family360.R.id.miniModeInfo, 32);
        sViewsWithIds.put(com.norvano.family360.R.id.name_mini, 33);
        sViewsWithIds.put(com.norvano.family360.R.id.address_mini, 34);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public TrackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the number of slots: the root plus one for each table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TrackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: InfoCard comes first from
        // slot 21, and zoomOut comes last from slot 31. The slider slot is not cast. If a view was
        // found there, it is passed to TrackActivityHeadBinding.bind; if mapBindings left that
        // slot empty, the slider argument is null.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageButton) bindings[30]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[17]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[19]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[5]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[22]
            , (android.widget.ImageButton) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (bindings[1] != null) ? com.norvano.family360.databinding.TrackActivityHeadBinding.bind((android.view.View) bindings[1]) : null
            , (com.norvano.family360.customfonts.CustomMediumTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageButton) bindings[26]
            , (com.norvano.family360.customfonts.CustomRegularTextView) bindings[25]
            , (com.github.matteobattilana.weather.WeatherView) bindings[15]
            , (android.widget.ImageButton) bindings[31]
            );
        // Slot 0 must be a CoordinatorLayout, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, then invalidateAll marks it dirty and requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1 under the lock; requestRebind runs
                // only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll.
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
            // Only clears the flag; a binding pass updates no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
