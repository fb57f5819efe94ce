/*
 * Gives typed access to the seven views of cell_sign_up_plan_period, a plan-period cell, and
 * offers the ways to obtain an instance. Each inflate overload ends in inflateInternal with this
 * layout id, and each bind overload ends in ViewDataBinding.bind with the same id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass casts the
 * mapped views and hands them to the constructor.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.cell_sign_up_plan_period: the views the code reads, by their ids.
 */
public abstract class CellSignUpPlanPeriodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView decoratorImageview;

    @NonNull
    public final TextView decoratorTextView;

    /**
     * Unlike the text and image fields, this is a container: a LinearLayout at slot 1 of the id
     * table.
     */
    @NonNull
    public final LinearLayout planContainer;

    @NonNull
    public final TextView subPlanDescription;

    @NonNull
    public final TextView subPlanInfo;

    @NonNull
    public final TextView subPlanPeriod;

    /**
     * A FrameLayout within the cell. The cell's root is a separate FrameLayout at slot 0 that is
     * held privately by the subclass.
     */
    @NonNull
    public final FrameLayout subPlanStamp;

    /**
     * Parameters are in alphabetical field order. The subclass picks each view's slot from its id
     * table to match.
     */
    protected CellSignUpPlanPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView decoratorImageview,
            TextView decoratorTextView,
            LinearLayout planContainer,
            TextView subPlanDescription,
            TextView subPlanInfo,
            TextView subPlanPeriod,
            FrameLayout subPlanStamp) {
        // The base class is set up with the root first; the view fields are assigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.decoratorImageview = decoratorImageview;
        this.decoratorTextView = decoratorTextView;
        this.planContainer = planContainer;
        this.subPlanDescription = subPlanDescription;
        this.subPlanInfo = subPlanInfo;
        this.subPlanPeriod = subPlanPeriod;
        this.subPlanStamp = subPlanStamp;
    }

    @NonNull
    public static CellSignUpPlanPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params. attachToRoot decides whether the inflated cell is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellSignUpPlanPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated and which binding class comes back.
        return ViewDataBinding.<CellSignUpPlanPeriodBinding>inflateInternal(inflater, R.layout.cell_sign_up_plan_period, root, attachToRoot, component);
    }

    @NonNull
    public static CellSignUpPlanPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the cell is inflated detached and without container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellSignUpPlanPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false: no parent and no attachment.
        return ViewDataBinding.<CellSignUpPlanPeriodBinding>inflateInternal(inflater, R.layout.cell_sign_up_plan_period, null, false, component);
    }

    /**
     * The view must be the root of an inflated cell_sign_up_plan_period layout.
     */
    public static CellSignUpPlanPeriodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellSignUpPlanPeriodBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds by layout id and casts the result to this class.
        return (CellSignUpPlanPeriodBinding)bind(component, view, R.layout.cell_sign_up_plan_period);
    }
}
