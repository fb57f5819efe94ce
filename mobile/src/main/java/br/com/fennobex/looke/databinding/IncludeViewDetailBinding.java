/*
 * Gives typed access to R.layout.include_view_detail. The layout has no ids that the binding
 * exposes, so the class adds no fields. Each static overload either inflates the layout or
 * attaches to a view already inflated from it. The short forms fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which call ViewDataBinding's inflateInternal or
 * bind with the layout id. The library then builds the concrete subclass through the protected
 * constructor.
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
 * Binding for R.layout.include_view_detail.
 */
public abstract class IncludeViewDetailBinding extends ViewDataBinding {
    protected IncludeViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // There are no view fields to store, so only the component, root and local field count
        // reach the parent.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeViewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree goes under root; with false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeViewDetailBinding>inflateInternal(inflater, R.layout.include_view_detail, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the inflated tree is returned unattached.
        return ViewDataBinding.<IncludeViewDetailBinding>inflateInternal(inflater, R.layout.include_view_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated include_view_detail layout.
     */
    public static IncludeViewDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeViewDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class; the cast narrows the result to this type.
        return (IncludeViewDetailBinding)bind(component, view, R.layout.include_view_detail);
    }
}
