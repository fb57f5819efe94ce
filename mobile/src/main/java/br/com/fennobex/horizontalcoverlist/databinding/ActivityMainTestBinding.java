/*
 * Entry points for creating or attaching the binding of activity_main_test: each inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in the
 * static ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path shares one component unless the caller
 * names another.
 */
package br.com.fennobex.horizontalcoverlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.horizontalcoverlist.R;

/**
 * Binding for R.layout.activity_main_test.
 */
public abstract class ActivityMainTestBinding extends ViewDataBinding {
    /**
     * Protected, so only a subclass built from an inflated view calls it; the field count tells
     * the base class how many observables that subclass tracks.
     */
    protected ActivityMainTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainTestBinding>inflateInternal(inflater, R.layout.activity_main_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attach, so the root gets no layout params from a
        // parent and the caller must add it to a view tree itself.
        return ViewDataBinding.<ActivityMainTestBinding>inflateInternal(inflater, R.layout.activity_main_test, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_main_test layout.
     */
    public static ActivityMainTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainTestBinding)bind(component, view, R.layout.activity_main_test);
    }
}
