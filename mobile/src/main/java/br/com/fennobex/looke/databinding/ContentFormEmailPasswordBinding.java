/*
 * Gives typed, final references to the four ValidatedEditText inputs of the
 * content_form_email_password layout: email, its confirmation, password and its confirmation.
 * Instances come from the static inflate methods for R.layout.content_form_email_password or from
 * bind on a tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills the fields once.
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
import br.com.fennobex.looke.ui.components.ValidatedEditText;

@SuppressWarnings("unchecked")
public abstract class ContentFormEmailPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ValidatedEditText etConfirmEmail;
    @NonNull
    public final ValidatedEditText etConfirmPassword;
    @NonNull
    public final ValidatedEditText etEmail;
    @NonNull
    public final ValidatedEditText etPassword;

    /**
     * All four parameters share one type, so argument order alone decides which field gets which
     * box. Swapping etEmail and etConfirmEmail would compile yet point each field at the other
     * input.
     */
    protected ContentFormEmailPasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ValidatedEditText etConfirmEmail, ValidatedEditText etConfirmPassword,
        ValidatedEditText etEmail, ValidatedEditText etPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmEmail = etConfirmEmail;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
    }

    /**
     * With attachToRoot true and a non-null root, the tree is added to root; otherwise root at
     * most supplies layout parameters.
     */
    @NonNull
    public static ContentFormEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentFormEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentFormEmailPasswordBinding>inflateInternal(inflater, R.layout.content_form_email_password, root, attachToRoot, component);
    }

    @NonNull
    public static ContentFormEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentFormEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ContentFormEmailPasswordBinding>inflateInternal(inflater, R.layout.content_form_email_password, null, false, component);
    }

    public static ContentFormEmailPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of a content_form_email_password tree.
     */
    @Deprecated
    public static ContentFormEmailPasswordBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ContentFormEmailPasswordBinding)bind(component, view, R.layout.content_form_email_password);
    }
}
