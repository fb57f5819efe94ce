/*
 * Holds the horizontal covers layout's three views and its two boolean variables, and offers
 * static factories that inflate or bind R.layout.view_horizontal_covers through ViewDataBinding.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads, which do the work. This class is abstract, so what those factories
 * return is an instance of an implementation. Setting isLoading or hasData goes through that
 * implementation, which marks the change dirty and schedules a rebind, while the getters only read
 * the protected fields.
 */
package br.com.fennobex.horizontalcoverlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.horizontalcoverlist.R;

/**
 * Binding for R.layout.view_horizontal_covers: the views the code reads, by their ids.
 */
public abstract class ViewHorizontalCoversBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the implementation maps out of the layout,
     * and never reassigned.
     */
    @NonNull
    public final RecyclerView horizontalRecyclerView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView titleTextView;

    /**
     * Backing value for isLoading, written only by the implementation's setIsLoading and read when
     * the bindings execute.
     */
    @Bindable
    protected boolean mIsLoading;

    /**
     * Backing value for hasData, written by setHasData and read in the same bindings pass.
     */
    @Bindable
    protected boolean mHasData;

    /**
     * The implementation passes 0 for _localFieldCount, since neither variable is an observed
     * field.
     */
    protected ViewHorizontalCoversBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView horizontalRecyclerView,
            ProgressBar loadingIndicator,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.loadingIndicator = loadingIndicator;
        this.titleTextView = titleTextView;
    }

    /**
     * Only records the value and schedules work; the spinner's visibility changes later, when
     * executeBindings runs.
     */
    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setHasData(boolean hasData);

    public boolean getHasData() {
        return mHasData;
    }

    @NonNull
    public static ViewHorizontalCoversBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHorizontalCoversBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewHorizontalCoversBinding>inflateInternal(inflater, R.layout.view_horizontal_covers, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHorizontalCoversBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHorizontalCoversBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout is returned unattached and takes no layout parameters
        // from a container.
        return ViewDataBinding.<ViewHorizontalCoversBinding>inflateInternal(inflater, R.layout.view_horizontal_covers, null, false, component);
    }

    /**
     * The view must be the root of an inflated view_horizontal_covers layout.
     */
    public static ViewHorizontalCoversBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHorizontalCoversBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on the view; the cast assumes the
        // result is of this type.
        return (ViewHorizontalCoversBinding)bind(component, view, R.layout.view_horizontal_covers);
    }
}
