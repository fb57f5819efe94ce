/*
 * Typed binding for view_taglayout that exposes its title TextView and the TagLayout at its root.
 * The subclass finds these two views and hands them to the protected constructor, which stores
 * them in final fields, so they are set once and never change. The static inflate and bind methods
 * supply the layout id, and their short forms also supply DataBindingUtil's default component.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.TagLayout;

/**
 * Binding for R.layout.view_taglayout: the views the code reads, by their ids.
 */
public abstract class ViewTaglayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelCloudTitle;

    @NonNull
    public final TagLayout tagRoot;

    /**
     * The views arrive already cast by the subclass, title first and root second.
     */
    protected ViewTaglayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelCloudTitle,
            TagLayout tagRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelCloudTitle = labelCloudTitle;
        this.tagRoot = tagRoot;
    }

    @NonNull
    public static ViewTaglayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTaglayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTaglayoutBinding>inflateInternal(inflater, R.layout.view_taglayout, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTaglayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTaglayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller adds the root view itself.
        return ViewDataBinding.<ViewTaglayoutBinding>inflateInternal(inflater, R.layout.view_taglayout, null, false, component);
    }

    /**
     * The view must be the root of an inflated view_taglayout layout.
     */
    public static ViewTaglayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTaglayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the inherited bind builds this layout's binding for the view.
        return (ViewTaglayoutBinding)bind(component, view, R.layout.view_taglayout);
    }
}
