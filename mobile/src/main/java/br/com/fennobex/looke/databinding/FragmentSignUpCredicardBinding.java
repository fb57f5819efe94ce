/*
 * Declares the view fields and the bindable handler for the credit-card sign-up layout, along with
 * static factories that create a binding for it. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one. That
 * overload asks ViewDataBinding for the binding of R.layout.fragment_sign_up_credicard and casts
 * it to this type. A subclass supplies setHandler.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.univer.newSignUp.SignUpContract;

public abstract class FragmentSignUpCredicardBinding extends ViewDataBinding {
    public final Button btnProceed;
    /**
     * Binding of the included credit-card form rather than a plain view; the constructor registers
     * it with this binding.
     */
    public final CreditCardFormBinding creditCardForm;
    public final TextView planPriceResumeTextView;
    public final TextView planResumeTextView;
    public final TextView tvChangePlan;
    /**
     * Set through the subclass's setHandler and returned by getHandler.
     */
    @Bindable
    protected SignUpContract.SignUpView mHandler;

    protected FragmentSignUpCredicardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnProceed, CreditCardFormBinding creditCardForm, TextView planPriceResumeTextView,
        TextView planResumeTextView, TextView tvChangePlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.creditCardForm = creditCardForm;
        // Records this binding as the container of the included form binding.
        setContainedBinding(this.creditCardForm);
        this.planPriceResumeTextView = planPriceResumeTextView;
        this.planResumeTextView = planResumeTextView;
        this.tvChangePlan = tvChangePlan;
    }
    public abstract void setHandler(SignUpContract.SignUpView Handler);
    public SignUpContract.SignUpView getHandler() {
        return mHandler;
    }

    public static FragmentSignUpCredicardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpCredicardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because the library maps this layout id to a subclass of this type.
        return (FragmentSignUpCredicardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_credicard, root, attachToRoot, component);
    }
    public static FragmentSignUpCredicardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpCredicardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the new root is not attached to any view group.
        return (FragmentSignUpCredicardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_credicard, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentSignUpCredicardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpCredicardBinding bind(View view, Object component) {
        return (FragmentSignUpCredicardBinding)bind(component, view, R.layout.fragment_sign_up_credicard);
    }
}
