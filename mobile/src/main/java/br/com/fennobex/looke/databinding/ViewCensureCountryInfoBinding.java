/*
 * Gives callers typed ways to inflate or attach the view_censure_country_info layout. Every
 * inflate overload ends in inflateInternal with that layout id, and every bind overload ends in
 * the inherited bind with it. The shorter forms pass DataBindingUtil's default component. The
 * class has no view fields, so callers reach the views through getRoot.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.view_censure_country_info.
 */
public abstract class ViewCensureCountryInfoBinding extends ViewDataBinding {
    protected ViewCensureCountryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCensureCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCensureCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCensureCountryInfoBinding>inflateInternal(inflater, R.layout.view_censure_country_info, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCensureCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCensureCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false means the root is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ViewCensureCountryInfoBinding>inflateInternal(inflater, R.layout.view_censure_country_info, null, false, component);
    }

    /**
     * The view must be the root of an inflated view_censure_country_info layout.
     */
    public static ViewCensureCountryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCensureCountryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast from the generic binding that the inherited bind builds for this
        // layout id.
        return (ViewCensureCountryInfoBinding)bind(component, view, R.layout.view_censure_country_info);
    }
}
