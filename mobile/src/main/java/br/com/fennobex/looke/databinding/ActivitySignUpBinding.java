/*
 * Exposes the sign-up layout's views as typed fields and provides the factories that create the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_sign_up, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. A subclass fills the fields through the protected constructor. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.PagerIndicator;

/**
 * Binding for R.layout.activity_sign_up: the views the code reads, by their ids.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
    /**
     * The fields are final and set once in the constructor, so they point at the same view
     * instances for the whole life of the binding.
     */
    @NonNull
    public final ViewPager container;

    @NonNull
    public final PagerIndicator pageIndicator1;

    @NonNull
    public final PagerIndicator pageIndicator2;

    @NonNull
    public final PagerIndicator pageIndicator3;

    @NonNull
    public final View viewUILocker;

    /**
     * A subclass must pass the views in this parameter order. _localFieldCount is the number of
     * observable fields the subclass tracks; ActivitySignUpBindingImpl passes 0.
     */
    protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager container,
            PagerIndicator pageIndicator1,
            PagerIndicator pageIndicator2,
            PagerIndicator pageIndicator3,
            View viewUILocker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pageIndicator1 = pageIndicator1;
        this.pageIndicator2 = pageIndicator2;
        this.pageIndicator3 = pageIndicator3;
        this.viewUILocker = viewUILocker;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, the same as passing null and false to the
     * three-argument form.
     */
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the root view gets no layout parameters from a parent
        // until the caller adds it somewhere.
        return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_sign_up layout.
     */
    public static ActivitySignUpBinding bind(@NonNull View view) {
        // Uses the default component, so any binding adapters it supplies apply.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on bind having matched the view against R.layout.activity_sign_up.
        return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
    }
}
