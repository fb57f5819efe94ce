/*
 * Gives typed access to the subscription error screen. Its static methods inflate
 * R.layout.fragment_subscription_error, or attach to a view already inflated from it, and return
 * the result as this abstract type with the proceed button exposed. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding's inflateInternal or bind with the layout id, and the library then
 * builds the concrete subclass, which supplies the button through the protected constructor.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.fragment_subscription_error: the views the code reads, by their ids.
 */
public abstract class FragmentSubscriptionErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    protected FragmentSubscriptionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed) {
        super(_bindingComponent, _root, _localFieldCount);
        // The reference is final, so the field keeps the button the subclass found when the
        // binding was built.
        this.btnProceed = btnProceed;
    }

    @NonNull
    public static FragmentSubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added under root; with false, root only supplies
        // layout parameters and the caller attaches the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubscriptionErrorBinding>inflateInternal(inflater, R.layout.fragment_subscription_error, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the tree is built detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentSubscriptionErrorBinding>inflateInternal(inflater, R.layout.fragment_subscription_error, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_subscription_error layout.
     */
    public static FragmentSubscriptionErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubscriptionErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build; the cast narrows that
        // result to this type.
        return (FragmentSubscriptionErrorBinding)bind(component, view, R.layout.fragment_subscription_error);
    }
}
