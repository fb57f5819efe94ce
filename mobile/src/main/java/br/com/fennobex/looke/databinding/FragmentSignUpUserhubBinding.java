/*
 * Gives typed access to the login and sign-up buttons of the user-hub sign-up layout, which has no
 * bindable variables. The static factories either inflate R.layout.fragment_sign_up_userhub or
 * bind a view already inflated from it, through ViewDataBinding. The non-deprecated factories fill
 * in DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_sign_up_userhub: the views the code reads, by their ids.
 */
public abstract class FragmentSignUpUserhubBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceedLogin;

    @NonNull
    public final Button btnProceedSignUp;

    /**
     * Stores the buttons that the subclass found in the inflated tree; they are final and never
     * reassigned.
     */
    protected FragmentSignUpUserhubBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceedLogin,
            Button btnProceedSignUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceedLogin = btnProceedLogin;
        this.btnProceedSignUp = btnProceedSignUp;
    }

    @NonNull
    public static FragmentSignUpUserhubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree joins root; otherwise root only lends layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpUserhubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpUserhubBinding>inflateInternal(inflater, R.layout.fragment_sign_up_userhub, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpUserhubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpUserhubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<FragmentSignUpUserhubBinding>inflateInternal(inflater, R.layout.fragment_sign_up_userhub, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_sign_up_userhub layout.
     */
    public static FragmentSignUpUserhubBinding bind(@NonNull View view) {
        // Delegates with the default component; the deprecated overload lets a caller pass its
        // own.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpUserhubBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignUpUserhubBinding)bind(component, view, R.layout.fragment_sign_up_userhub);
    }
}
