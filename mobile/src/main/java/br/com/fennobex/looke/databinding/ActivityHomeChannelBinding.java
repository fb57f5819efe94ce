/*
 * Gives typed access to the activity_home_channel layout. The layout exposes no views by id and no
 * variables, so this binding holds only its root view. Instances come from the inflate overloads,
 * which all reach inflateInternal with this layout id, or from bind on a root that is already
 * inflated.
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
 * Binding for R.layout.activity_home_channel.
 */
public abstract class ActivityHomeChannelBinding extends ViewDataBinding {
    protected ActivityHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The count of observable local fields comes from the subclass; the shown implementation
        // passes zero.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the view is
        // not added to it.
        return ViewDataBinding.<ActivityHomeChannelBinding>inflateInternal(inflater, R.layout.activity_home_channel, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<ActivityHomeChannelBinding>inflateInternal(inflater, R.layout.activity_home_channel, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_home_channel layout.
     */
    public static ActivityHomeChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the view's tag to this class, so the cast holds only for views
        // inflated from activity_home_channel.
        return (ActivityHomeChannelBinding)bind(component, view, R.layout.activity_home_channel);
    }
}
