/*
 * Declares the typed view fields for the activity_samsung_support layout. Creating and binding are
 * left to the ViewDataBinding machinery, keyed by that layout id. Every static factory resolves to
 * either ViewDataBinding.bind or inflateInternal, with the binding component defaulting to
 * DataBindingUtil.getDefaultComponent(). Each result is cast to SSBinding, so the concrete class
 * the library returns for this layout must extend it. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomMediumButton;
import com.norvano.family360.customfonts.CustomRegularTextView;

public abstract class SSBinding extends ViewDataBinding {
    @NonNull
    public final CustomRegularTextView alternateScreen;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CustomMediumButton contactSupport;

    @NonNull
    public final CustomMediumButton dontAskAgain;

    @NonNull
    public final ImageView imageI;

    @NonNull
    public final ImageView imageIi;

    @NonNull
    public final View line;

    @NonNull
    public final CustomMediumButton moreHelp;

    @NonNull
    public final CustomMediumButton openSettings;

    @NonNull
    public final CustomRegularTextView successfullyDisabledOptimization;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomRegularTextView unsuccessfulDisabledOptimization;

    @NonNull
    public final CustomMediumButton video;

    /**
     * Views arrive already located by the subclass and are stored once as final fields.
     * _localFieldCount tells the superclass how many observable fields to track.
     */
    protected SSBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomRegularTextView alternateScreen, ImageView back,
            CustomMediumButton contactSupport, CustomMediumButton dontAskAgain, ImageView imageI,
            ImageView imageIi, View line, CustomMediumButton moreHelp,
            CustomMediumButton openSettings, CustomRegularTextView successfullyDisabledOptimization,
            Toolbar toolbar, CustomRegularTextView unsuccessfulDisabledOptimization,
            CustomMediumButton video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alternateScreen = alternateScreen;
        this.back = back;
        this.contactSupport = contactSupport;
        this.dontAskAgain = dontAskAgain;
        this.imageI = imageI;
        this.imageIi = imageIi;
        this.line = line;
        this.moreHelp = moreHelp;
        this.openSettings = openSettings;
        this.successfullyDisabledOptimization = successfullyDisabledOptimization;
        this.toolbar = toolbar;
        this.unsuccessfulDisabledOptimization = unsuccessfulDisabledOptimization;
        this.video = video;
    }

    public static SSBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which may be null if none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SSBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks that the view was inflated from activity_samsung_support and creates
        // the matching binding; the cast relies on that binding extending SSBinding.
        return (SSBinding) ViewDataBinding.bind(component, view, R.layout.activity_samsung_support);
    }

    @Deprecated
    @NonNull
    public static SSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates the layout and binds it, so the returned binding already
        // holds the new views.
        return (SSBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_samsung_support, root, attachToRoot, component);
    }

    @NonNull
    public static SSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SSBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned unattached and must be added to a container
        // by the caller.
        return (SSBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_samsung_support, null, false, component);
    }
}
