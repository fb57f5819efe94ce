/*
 * Binds the birth_date_list_item layout. It exposes no view fields, so callers reach the single
 * view only through getRoot. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.birth_date_list_item, and the bind overloads call ViewDataBinding.bind with the same
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.birth_date_list_item.
 */
public abstract class BirthDateListItemBinding extends ViewDataBinding {
    /**
     * Only the local observable field count is taken; BirthDateListItemBindingImpl passes 0.
     */
    protected BirthDateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the item view is not added
     * to it.
     */
    @NonNull
    public static BirthDateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BirthDateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed to inflateInternal unchanged.
        return ViewDataBinding.<BirthDateListItemBinding>inflateInternal(inflater, R.layout.birth_date_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static BirthDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BirthDateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BirthDateListItemBinding>inflateInternal(inflater, R.layout.birth_date_list_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated birth_date_list_item layout.
     */
    public static BirthDateListItemBinding bind(@NonNull View view) {
        // Uses the default component for the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BirthDateListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view coming from R.layout.birth_date_list_item.
        return (BirthDateListItemBinding)bind(component, view, R.layout.birth_date_list_item);
    }
}
