/*
 * Factory methods for the binding of cell_cover_test: the inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. The short overloads fill in DataBindingUtil.getDefaultComponent() and hand off to the
 * deprecated ones that take the component explicitly.
 */
package br.com.fennobex.horizontalcoverlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.horizontalcoverlist.R;

/**
 * Binding for R.layout.cell_cover_test.
 */
public abstract class CellCoverTestBinding extends ViewDataBinding {
    /**
     * Only subclasses reach this constructor, passing how many observable fields they watch on to
     * ViewDataBinding.
     */
    protected CellCoverTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellCoverTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCoverTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout params; with attachToRoot false the returned root is not
        // yet added to it.
        return ViewDataBinding.<CellCoverTestBinding>inflateInternal(inflater, R.layout.cell_cover_test, root, attachToRoot, component);
    }

    @NonNull
    public static CellCoverTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCoverTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CellCoverTestBinding>inflateInternal(inflater, R.layout.cell_cover_test, null, false, component);
    }

    /**
     * The view must be the root of an inflated cell_cover_test layout.
     */
    public static CellCoverTestBinding bind(@NonNull View view) {
        // The default component is looked up on each call, so a component set later through
        // DataBindingUtil is picked up here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellCoverTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (CellCoverTestBinding)bind(component, view, R.layout.cell_cover_test);
    }
}
