/*
 * Exposes the three views of the payment-ticket sign-up layout as final fields, and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_sign_up_payment_ticket, which builds
 * the concrete subclass. The non-deprecated overloads fill in the default binding component from
 * DataBindingUtil. The fields are set once in the constructor and never change, so a caller may
 * keep them for as long as the binding lives.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

/**
 * Binding for R.layout.fragment_sign_up_payment_ticket: the views the code reads, by their ids.
 */
public abstract class FragmentSignUpPaymentTicketBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    @NonNull
    public final ValidatedEditText etDocument;

    @NonNull
    public final TextView transactionPaymentInfoTextView;

    /**
     * Receives the views that the subclass has already looked up. It hands the component, root and
     * observed-field count to ViewDataBinding before storing the views.
     */
    protected FragmentSignUpPaymentTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed,
            ValidatedEditText etDocument,
            TextView transactionPaymentInfoTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.etDocument = etDocument;
        this.transactionPaymentInfoTextView = transactionPaymentInfoTextView;
    }

    @NonNull
    public static FragmentSignUpPaymentTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpPaymentTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpPaymentTicketBinding>inflateInternal(inflater, R.layout.fragment_sign_up_payment_ticket, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpPaymentTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpPaymentTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the layout root gets no parent layout parameters and
        // stays detached.
        return ViewDataBinding.<FragmentSignUpPaymentTicketBinding>inflateInternal(inflater, R.layout.fragment_sign_up_payment_ticket, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_sign_up_payment_ticket layout.
     */
    public static FragmentSignUpPaymentTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpPaymentTicketBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignUpPaymentTicketBinding)bind(component, view, R.layout.fragment_sign_up_payment_ticket);
    }
}
