/*
 * Gives typed access to the views of the activity_detail layout: a content frame, a toolbar and an
 * included loading-indicator binding. Callers get an instance from one of the inflate overloads,
 * all of which reach inflateInternal with this layout id, or from bind on a root that is already
 * inflated. The concrete subclass fills the final fields from the mapped views. The constructor
 * registers the included binding as contained, so it is rebound together with this one.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.activity_detail: the views the code reads, by their ids.
 * Included layouts are bindings of their own, rebound together with this one.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The loading indicator is a separate binding object, not a plain view; its own views are
     * reached through it or through its getRoot().
     */
    @NonNull
    public final ContentLoadingIndicatorWithTextBinding incContentLoadingIndicator;

    @NonNull
    public final Toolbar mainToolbar;

    protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFrame,
            ContentLoadingIndicatorWithTextBinding incContentLoadingIndicator,
            Toolbar mainToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.incContentLoadingIndicator = incContentLoadingIndicator;
        // Marks this binding as the include's container, so a rebind that the include requests is
        // run as part of this binding's pass.
        setContainedBinding(this.incContentLoadingIndicator);
        this.mainToolbar = mainToolbar;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which DataBindingUtil holds and which stays null
        // unless one was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters;
        // the inflated view is not added to it.
        return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout parameters on the layout's root element are not resolved
        // against any container.
        return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_detail layout.
     */
    public static ActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library match the view's tag to this layout's binding class; the
        // cast holds only when the view came from activity_detail.
        return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
    }
}
