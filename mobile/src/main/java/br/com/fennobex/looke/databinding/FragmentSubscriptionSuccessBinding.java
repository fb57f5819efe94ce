/*
 * Gives typed access to the subscription success screen. It exposes a proceed button and a nested
 * carousel binding for the included content_carrousel layout. The static inflate and bind
 * overloads fill in DataBindingUtil's default component where it is missing, then call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_subscription_success. That lets
 * the library construct the concrete subclass, which passes both members in. The constructor then
 * ties the carousel to this binding, so invalidating, checking for pending work and executing a
 * pass can all reach the child.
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
 * Binding for R.layout.fragment_subscription_success: the views the code reads, by their ids.
 * Included layouts are bindings of their own, rebound together with this one.
 */
public abstract class FragmentSubscriptionSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    @NonNull
    public final ContentCarrouselBinding viewCarousel;

    protected FragmentSubscriptionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed,
            ContentCarrouselBinding viewCarousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.viewCarousel = viewCarousel;
        // Records this binding as the carousel's container, so a rebind the carousel requests is
        // routed through this one.
        setContainedBinding(this.viewCarousel);
    }

    @NonNull
    public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only shapes the layout parameters; with true the new
        // tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubscriptionSuccessBinding>inflateInternal(inflater, R.layout.fragment_subscription_success, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the inflated tree stays unattached until the caller places
        // it.
        return ViewDataBinding.<FragmentSubscriptionSuccessBinding>inflateInternal(inflater, R.layout.fragment_subscription_success, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_subscription_success layout.
     */
    public static FragmentSubscriptionSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubscriptionSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The id picks which binding class the library builds for this view; the cast narrows it
        // to this type.
        return (FragmentSubscriptionSuccessBinding)bind(component, view, R.layout.fragment_subscription_success);
    }
}
