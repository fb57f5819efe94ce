/*
 * Gives typed access to the download screen's views: the list, the empty-state image and text, the
 * toolbar and an included loading view. It also declares one bindable boolean, isLoading, which
 * the layout binds to. The subclass implements setIsLoading, and getIsLoading returns the last
 * value stored in mIsLoading. Instances come from the inflate overloads, which all reach
 * inflateInternal with activity_download, or from bind on an inflated root. The constructor
 * registers the included binding as contained so that both rebind in one pass.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.activity_download: the views the code reads, by their ids.
 * Included layouts are bindings of their own, rebound together with this one.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView downloadRecyclerView;

    @NonNull
    public final ImageView emptyResultsImageView;

    /**
     * emptyTextView and emptyResultsImageView are exposed for the caller to drive; no binding
     * expression on them is set up here.
     */
    @NonNull
    public final TextView emptyTextView;

    /**
     * The loading view is a separate binding object, not a plain view; its own views are reached
     * through it or through its getRoot().
     */
    @NonNull
    public final ContentLoadingIndicatorWithTextBinding incLoadingView;

    @NonNull
    public final Toolbar mainActionBar;

    @Bindable
    protected boolean mIsLoading;

    protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView downloadRecyclerView,
            ImageView emptyResultsImageView,
            TextView emptyTextView,
            ContentLoadingIndicatorWithTextBinding incLoadingView,
            Toolbar mainActionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadRecyclerView = downloadRecyclerView;
        this.emptyResultsImageView = emptyResultsImageView;
        this.emptyTextView = emptyTextView;
        this.incLoadingView = incLoadingView;
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.incLoadingView);
        this.mainActionBar = mainActionBar;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; views change only when
     * the bindings execute, not during this call.
     */
    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        // Returns the stored value even if the rebind that applies it has not run yet.
        return mIsLoading;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which DataBindingUtil holds and which stays null
        // unless one was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters;
        // the inflated view is not added to it.
        return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout parameters on the layout's root element are not resolved
        // against any container.
        return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_download layout.
     */
    public static ActivityDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id matches the view's tag to this binding class; the cast holds only for a
        // view inflated from activity_download.
        return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
    }
}
