/*
 * Gives typed access to the TabLayout and ViewPager of the subscribe sign-up layout. It carries
 * one bindable variable, the handler, which the subclass stores in setHandler. Static factories
 * inflate or bind R.layout.fragment_sign_up_subscribe through ViewDataBinding. They fill in
 * DataBindingUtil's default component unless one is passed to the deprecated overloads.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import br.com.fennobex.looke.R;
import br.com.fennobex.univer.newSignUp.SignUpContract;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_sign_up_subscribe: the views the code reads, by their ids.
 */
public abstract class FragmentSignUpSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager paymentsViewPager;

    @NonNull
    public final TabLayout tabs;

    @Bindable
    protected SignUpContract.SignUpView mHandler;

    /**
     * The subclass passes the views taken from mapBindings; the observed-field count goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentSignUpSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager paymentsViewPager,
            TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentsViewPager = paymentsViewPager;
        this.tabs = tabs;
    }

    /**
     * The subclass must store the value, flag it dirty and request a rebind.
     */
    public abstract void setHandler(SignUpContract.SignUpView handler);

    public SignUpContract.SignUpView getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentSignUpSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root supplies
        // only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpSubscribeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_subscribe, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent and not attached.
        return ViewDataBinding.<FragmentSignUpSubscribeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_subscribe, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_sign_up_subscribe layout.
     */
    public static FragmentSignUpSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding builds the binding for this layout id over the given view, and the
        // result is cast to this type.
        return (FragmentSignUpSubscribeBinding)bind(component, view, R.layout.fragment_sign_up_subscribe);
    }
}
