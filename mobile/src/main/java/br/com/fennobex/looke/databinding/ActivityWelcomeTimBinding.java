/*
 * Exposes the welcome_tim layout's views as seven typed final fields and provides the factories
 * that create the binding. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_welcome_tim, and the bind overloads call ViewDataBinding.bind with the same
 * id. The concrete subclass supplies the views to the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.activity_welcome_tim: the views the code reads, by their ids.
 */
public abstract class ActivityWelcomeTimBinding extends ViewDataBinding {
    /**
     * All seven fields are final and set once in the constructor, so they keep pointing at the
     * same views.
     */
    @NonNull
    public final Button btnCheckNumber;

    @NonNull
    public final TextView conclusionTxt;

    @NonNull
    public final LinearLayout frameConclusion;

    @NonNull
    public final LinearLayout frameData;

    @NonNull
    public final FrameLayout frameLoadingIndicator;

    @NonNull
    public final EditText phoneNumberEditText;

    /**
     * rootLayout is a view with that id inside the layout; it is not necessarily the binding's
     * root, which getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Callers must pass the views in this alphabetical parameter order. _localFieldCount is the
     * number of observable fields; ActivityWelcomeTimBindingImpl passes 0.
     */
    protected ActivityWelcomeTimBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCheckNumber,
            TextView conclusionTxt,
            LinearLayout frameConclusion,
            LinearLayout frameData,
            FrameLayout frameLoadingIndicator,
            EditText phoneNumberEditText,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckNumber = btnCheckNumber;
        this.conclusionTxt = conclusionTxt;
        this.frameConclusion = frameConclusion;
        this.frameData = frameData;
        this.frameLoadingIndicator = frameLoadingIndicator;
        this.phoneNumberEditText = phoneNumberEditText;
        this.rootLayout = rootLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityWelcomeTimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeTimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument reaches inflateInternal unchanged, and null is passed through as
        // is.
        return ViewDataBinding.<ActivityWelcomeTimBinding>inflateInternal(inflater, R.layout.activity_welcome_tim, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, the same as passing null and false.
     */
    @NonNull
    public static ActivityWelcomeTimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeTimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the root view has no parent layout parameters until the
        // caller adds it to a parent.
        return ViewDataBinding.<ActivityWelcomeTimBinding>inflateInternal(inflater, R.layout.activity_welcome_tim, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_welcome_tim layout.
     */
    public static ActivityWelcomeTimBinding bind(@NonNull View view) {
        // Uses the default component, so the binding gets any adapters registered there.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeTimBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on bind having matched the view against R.layout.activity_welcome_tim.
        return (ActivityWelcomeTimBinding)bind(component, view, R.layout.activity_welcome_tim);
    }
}
