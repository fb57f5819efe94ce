/*
 * Gives typed access to R.layout.include_view_detail_error, a layout whose binding exposes no
 * fields. The static inflate overloads build the view tree, and the bind overloads wrap a view
 * already inflated from that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id, and the library then builds the
 * concrete subclass through the protected constructor.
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
 * Binding for R.layout.include_view_detail_error.
 */
public abstract class IncludeViewDetailErrorBinding extends ViewDataBinding {
    protected IncludeViewDetailErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // With no views to store, this only forwards its arguments to the parent.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeViewDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is placed under root; with false, root only shapes the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeViewDetailErrorBinding>inflateInternal(inflater, R.layout.include_view_detail_error, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeViewDetailErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the new tree unattached for the caller to place.
        return ViewDataBinding.<IncludeViewDetailErrorBinding>inflateInternal(inflater, R.layout.include_view_detail_error, null, false, component);
    }

    /**
     * The view must be the root of an inflated include_view_detail_error layout.
     */
    public static IncludeViewDetailErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeViewDetailErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build; the cast returns it as this
        // type.
        return (IncludeViewDetailErrorBinding)bind(component, view, R.layout.include_view_detail_error);
    }
}
