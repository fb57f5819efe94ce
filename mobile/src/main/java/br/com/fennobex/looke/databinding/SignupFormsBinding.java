/*
 * Gives typed access to R.layout.signup_forms, a layout whose binding exposes no view fields. The
 * inflate overloads create the tree and the bind overloads wrap one built earlier from the same
 * layout. The short forms fill in DataBindingUtil's default component and forward to the
 * deprecated forms, which call ViewDataBinding's inflateInternal or bind with the layout id. The
 * library then builds the concrete subclass through the protected constructor.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.signup_forms.
 */
public abstract class SignupFormsBinding extends ViewDataBinding {
    protected SignupFormsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the component, root and local field count are passed on; there are no views to
        // keep.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SignupFormsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added under root; with false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignupFormsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SignupFormsBinding>inflateInternal(inflater, R.layout.signup_forms, root, attachToRoot, component);
    }

    @NonNull
    public static SignupFormsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignupFormsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the tree is returned unattached.
        return ViewDataBinding.<SignupFormsBinding>inflateInternal(inflater, R.layout.signup_forms, null, false, component);
    }

    /**
     * The view must be the root of an inflated signup_forms layout.
     */
    public static SignupFormsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignupFormsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, and the cast returns it as this type.
        return (SignupFormsBinding)bind(component, view, R.layout.signup_forms);
    }
}
