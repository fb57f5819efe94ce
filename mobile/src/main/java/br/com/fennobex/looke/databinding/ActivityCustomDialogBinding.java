/*
 * Exposes the custom dialog's confirm button and site text view as final fields, and supplies
 * static factories for activity_custom_dialog. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones. Those delegate to
 * ViewDataBinding's inflateInternal or bind with this layout id. The layout has no variables, so
 * callers set text and listeners on the views themselves.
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

/**
 * Binding for R.layout.activity_custom_dialog: the views the code reads, by their ids.
 */
public abstract class ActivityCustomDialogBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from slot 2 of the implementation's mapping, and never
     * reassigned.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView siteTextView;

    /**
     * The views come in alphabetical order of the fields, btnConfirm before siteTextView, whatever
     * their order in the layout.
     */
    protected ActivityCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm,
            TextView siteTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.siteTextView = siteTextView;
    }

    @NonNull
    public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the dialog layout is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.<ActivityCustomDialogBinding>inflateInternal(inflater, R.layout.activity_custom_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root is returned detached, without parent layout
        // parameters.
        return ViewDataBinding.<ActivityCustomDialogBinding>inflateInternal(inflater, R.layout.activity_custom_dialog, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_custom_dialog layout.
     */
    public static ActivityCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view, then casts it on the assumption
        // that it is of this type.
        return (ActivityCustomDialogBinding)bind(component, view, R.layout.activity_custom_dialog);
    }
}
