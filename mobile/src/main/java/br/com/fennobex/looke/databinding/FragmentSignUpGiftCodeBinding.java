/*
 * Gives typed access to the gift-code screen's button and ValidatedEditText and holds one bindable
 * handler of type SignUpContract.SignUpView. The subclass implements setHandler and finds the two
 * views. Inflate and bind overloads all end in ViewDataBinding calls with
 * fragment_sign_up_gift_code. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;
import br.com.fennobex.univer.newSignUp.SignUpContract;

/**
 * Binding for R.layout.fragment_sign_up_gift_code: the views the code reads, by their ids.
 */
public abstract class FragmentSignUpGiftCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    /**
     * The app's own ValidatedEditText; the subclass casts the view in slot 1 to it.
     */
    @NonNull
    public final ValidatedEditText etFuncode;

    @Bindable
    protected SignUpContract.SignUpView mHandler;

    /**
     * Views come in alphabetical field order; the subclass passes 0 observable fields.
     */
    protected FragmentSignUpGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed,
            ValidatedEditText etFuncode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.etFuncode = etFuncode;
    }

    /**
     * Abstract because storing the value goes with dirty-flag and notification steps that the
     * subclass owns.
     */
    public abstract void setHandler(SignUpContract.SignUpView handler);

    public SignUpContract.SignUpView getHandler() {
        // Returns null until a handler is set.
        return mHandler;
    }

    @NonNull
    public static FragmentSignUpGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params. attachToRoot decides whether the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides both which layout is inflated and which binding class is returned.
        return ViewDataBinding.<FragmentSignUpGiftCodeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_gift_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // The view has no parent, so it gets no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false: inflated detached, with no parent.
        return ViewDataBinding.<FragmentSignUpGiftCodeBinding>inflateInternal(inflater, R.layout.fragment_sign_up_gift_code, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_sign_up_gift_code layout.
     */
    public static FragmentSignUpGiftCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for this layout id from the view and casts it to this class.
        return (FragmentSignUpGiftCodeBinding)bind(component, view, R.layout.fragment_sign_up_gift_code);
    }
}
