/*
 * Gives typed access to R.layout.include_view_detail_placeholder, a layout whose binding exposes
 * no view fields. The inflate overloads create the view tree and the bind overloads attach to one
 * inflated earlier. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated forms. Those call ViewDataBinding's inflateInternal or bind with this
 * layout's id, and the library creates the concrete subclass through the protected constructor.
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
 * Binding for R.layout.include_view_detail_placeholder.
 */
public abstract class IncludeViewDetailPlaceholderBinding extends ViewDataBinding {
    protected IncludeViewDetailPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Nothing beyond the parent's state is stored, since the layout maps no views.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeViewDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the tree is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeViewDetailPlaceholderBinding>inflateInternal(inflater, R.layout.include_view_detail_placeholder, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeViewDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree comes back detached because there is no parent and attaching is off.
        return ViewDataBinding.<IncludeViewDetailPlaceholderBinding>inflateInternal(inflater, R.layout.include_view_detail_placeholder, null, false, component);
    }

    /**
     * The view must be the root of an inflated include_view_detail_placeholder layout.
     */
    public static IncludeViewDetailPlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeViewDetailPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library builds; the cast narrows the
        // result.
        return (IncludeViewDetailPlaceholderBinding)bind(component, view, R.layout.include_view_detail_placeholder);
    }
}
