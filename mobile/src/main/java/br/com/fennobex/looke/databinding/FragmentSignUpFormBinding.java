/*
 * Declares the view fields and the bindable handler for the sign-up form layout, together with
 * static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the component overloads. Those ask ViewDataBinding for
 * the binding of R.layout.fragment_sign_up_form and cast it to this type. setHandler is left to a
 * subclass.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.univer.newSignUp.SignUpContract;

public abstract class FragmentSignUpFormBinding extends ViewDataBinding {
    public final Button btnProceed;
    public final LinearLayout rootForm;
    public final ScrollView scrollRoot;
    public final AppCompatSpinner spinCountrys;
    public final FrameLayout viewContainerDetail;
    /**
     * Set through the subclass's setHandler and read back by getHandler.
     */
    @Bindable
    protected SignUpContract.SignUpView mHandler;

    /**
     * Stores the views the subclass unpacks from its mapped bindings array; the subclass must pass
     * them in this parameter order.
     */
    protected FragmentSignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnProceed, LinearLayout rootForm, ScrollView scrollRoot, AppCompatSpinner spinCountrys,
        FrameLayout viewContainerDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.rootForm = rootForm;
        this.scrollRoot = scrollRoot;
        this.spinCountrys = spinCountrys;
        this.viewContainerDetail = viewContainerDetail;
    }
    public abstract void setHandler(SignUpContract.SignUpView Handler);
    public SignUpContract.SignUpView getHandler() {
        return mHandler;
    }

    public static FragmentSignUpFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on the library returning the binding registered for
        // fragment_sign_up_form.
        return (FragmentSignUpFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_form, root, attachToRoot, component);
    }
    public static FragmentSignUpFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpFormBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the new root is not attached to any view group.
        return (FragmentSignUpFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_form, null, false, component);
    }
    public static FragmentSignUpFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpFormBinding bind(View view, Object component) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (FragmentSignUpFormBinding)bind(component, view, R.layout.fragment_sign_up_form);
    }
}
