/*
 * Exposes the birth-date screen's three spinners and two buttons as final fields, and provides
 * static factories that inflate or bind activity_birth_date. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which delegate to ViewDataBinding. This class is abstract, so those factories return an
 * implementation, and there is one for the landscape layout as well. The layout has no variables,
 * so there are no setters and callers use the views directly.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.activity_birth_date: the views the code reads, by their ids.
 */
public abstract class ActivityBirthDateBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the slots the implementation maps, and never
     * reassigned.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Spinner spnDay;

    @NonNull
    public final Spinner spnMonth;

    @NonNull
    public final Spinner spnYear;

    /**
     * The parameters are in alphabetical order of the fields, not in layout order, and the
     * implementations pass binding slots 5 down to 1 to match.
     */
    protected ActivityBirthDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel,
            Button btnConfirm,
            Spinner spnDay,
            Spinner spnMonth,
            Spinner spnYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.spnDay = spnDay;
        this.spnMonth = spnMonth;
        this.spnYear = spnYear;
    }

    @NonNull
    public static ActivityBirthDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBirthDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityBirthDateBinding>inflateInternal(inflater, R.layout.activity_birth_date, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBirthDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout's root is returned unattached and takes no layout
        // parameters from a container.
        return ViewDataBinding.<ActivityBirthDateBinding>inflateInternal(inflater, R.layout.activity_birth_date, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_birth_date layout.
     */
    public static ActivityBirthDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBirthDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on the view; the cast assumes the
        // result is of this type.
        return (ActivityBirthDateBinding)bind(component, view, R.layout.activity_birth_date);
    }
}
