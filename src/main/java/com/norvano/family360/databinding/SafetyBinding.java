/*
 * Declares the typed view fields for the fragment_safety layout, including a RecyclerView, cards,
 * text views and a toolbar. Binding and inflating are done by ViewDataBinding keyed on
 * R.layout.fragment_safety. Each factory casts the library's result to SafetyBinding, so the
 * concrete class registered for that layout must extend it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The views are supplied once through the protected
 * constructor.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.family360.R;

public abstract class SafetyBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final TextView editHelpMessage;

    @NonNull
    public final RecyclerView emergencyContactsRv;

    @NonNull
    public final TextView helpMessageText;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ConstraintLayout sendEmergencyAlert;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View view7;

    @NonNull
    public final ConstraintLayout watchOverMe;

    /**
     * The subclass passes in views it has already found; _localFieldCount goes to the superclass
     * to size its tracking of observable fields.
     */
    protected SafetyBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
            CardView cardView2, TextView editHelpMessage,
            RecyclerView emergencyContactsRv, TextView helpMessageText,
            ImageView imageView4, ImageView imageView5,
            ConstraintLayout sendEmergencyAlert, TextView textView, TextView textView3, Toolbar toolbar,
            View view7, ConstraintLayout watchOverMe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.editHelpMessage = editHelpMessage;
        this.emergencyContactsRv = emergencyContactsRv;
        this.helpMessageText = helpMessageText;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.sendEmergencyAlert = sendEmergencyAlert;
        this.textView = textView;
        this.textView3 = textView3;
        this.toolbar = toolbar;
        this.view7 = view7;
        this.watchOverMe = watchOverMe;
    }

    public static SafetyBinding bind(@NonNull View view) {
        // The default component is app-wide and may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafetyBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks that the view's layout is fragment_safety before creating the
        // binding; the cast depends on that binding extending SafetyBinding.
        return (SafetyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_safety);
    }

    @Deprecated
    @NonNull
    public static SafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step, attaching to root only when attachToRoot is true.
        return (SafetyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safety, root, attachToRoot, component);
    }

    @NonNull
    public static SafetyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns the root unattached.
        return (SafetyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safety, null, false, component);
    }
}
