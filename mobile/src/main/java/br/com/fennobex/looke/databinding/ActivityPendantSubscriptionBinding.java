/*
 * Gives typed access to the pending-subscription screen: a toolbar and two buttons, one to print
 * the payment ticket and one to cancel it. The layout declares no variables, so the caller wires
 * up both buttons itself. Instances come from the inflate overloads, all of which reach
 * inflateInternal with activity_pendant_subscription, or from bind on an inflated root. The
 * subclass passes the buttons in constructor order, which is by name and differs from their slot
 * order.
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
 * Binding for R.layout.activity_pendant_subscription: the views the code reads, by their ids.
 */
public abstract class ActivityPendantSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar appActionBar;

    /**
     * The constructor takes the cancel button before the print button. The implementation reads
     * slot 3 for this one and slot 2 for the print button.
     */
    @NonNull
    public final Button btnCancelPaymentTicket;

    /**
     * Nothing here sets listeners; the holder of the binding attaches click handlers to both
     * buttons.
     */
    @NonNull
    public final Button btnPrintPaymentTicket;

    protected ActivityPendantSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar appActionBar,
            Button btnCancelPaymentTicket,
            Button btnPrintPaymentTicket) {
        // The count of observable local fields comes from the subclass; the shown implementation
        // passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.appActionBar = appActionBar;
        this.btnCancelPaymentTicket = btnCancelPaymentTicket;
        this.btnPrintPaymentTicket = btnPrintPaymentTicket;
    }

    @NonNull
    public static ActivityPendantSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPendantSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the view is
        // not added to it.
        return ViewDataBinding.<ActivityPendantSubscriptionBinding>inflateInternal(inflater, R.layout.activity_pendant_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPendantSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPendantSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<ActivityPendantSubscriptionBinding>inflateInternal(inflater, R.layout.activity_pendant_subscription, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_pendant_subscription layout.
     */
    public static ActivityPendantSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPendantSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the view's tag to this class, so the cast holds only for views from
        // activity_pendant_subscription.
        return (ActivityPendantSubscriptionBinding)bind(component, view, R.layout.activity_pendant_subscription);
    }
}
