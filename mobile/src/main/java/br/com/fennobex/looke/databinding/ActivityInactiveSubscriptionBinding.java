/*
 * Gives typed access to the inactive-subscription screen's toolbar and its sign-up button. The
 * caller uses these fields to set up the action bar and to attach a click handler. The layout
 * declares no variables. Instances come from the inflate overloads, all of which reach
 * inflateInternal with activity_inactive_subscription, or from bind on an inflated root. The
 * subclass fills both final fields from the views it maps by id.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.activity_inactive_subscription: the views the code reads, by their ids.
 */
public abstract class ActivityInactiveSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar appActionBar;

    /**
     * Nothing here sets a listener; a click handler must be attached by whoever holds the binding.
     */
    @NonNull
    public final Button buttonSignUpNow;

    protected ActivityInactiveSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar appActionBar,
            Button buttonSignUpNow) {
        // The count of observable local fields comes from the subclass; the shown implementation
        // passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.appActionBar = appActionBar;
        this.buttonSignUpNow = buttonSignUpNow;
    }

    @NonNull
    public static ActivityInactiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInactiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the inflated
        // view is not added to it.
        return ViewDataBinding.<ActivityInactiveSubscriptionBinding>inflateInternal(inflater, R.layout.activity_inactive_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInactiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInactiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's layout parameters are not resolved.
        return ViewDataBinding.<ActivityInactiveSubscriptionBinding>inflateInternal(inflater, R.layout.activity_inactive_subscription, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_inactive_subscription layout.
     */
    public static ActivityInactiveSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInactiveSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id matches the view's tag to this binding class; the cast holds only for a
        // view inflated from activity_inactive_subscription.
        return (ActivityInactiveSubscriptionBinding)bind(component, view, R.layout.activity_inactive_subscription);
    }
}
