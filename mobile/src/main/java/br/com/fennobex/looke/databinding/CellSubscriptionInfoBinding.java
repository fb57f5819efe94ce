/*
 * Gives typed access to the seven text views of cell_subscription_info and offers the ways to
 * obtain an instance. Each inflate overload ends in inflateInternal with this layout id. Each bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass casts the mapped views, all
 * AppCompatTextView, and passes them in alphabetical field order.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.cell_subscription_info: the views the code reads, by their ids.
 */
public abstract class CellSubscriptionInfoBinding extends ViewDataBinding {
    /**
     * Final and non-null. The field keeps the same view for the binding's whole life; the subclass
     * fills it from slot 7.
     */
    @NonNull
    public final AppCompatTextView cancelSignatureTxt;

    @NonNull
    public final AppCompatTextView datePaymentTxt;

    @NonNull
    public final AppCompatTextView nextPaymentTxt;

    /**
     * Filled from slot 1, the first id in the subclass's table.
     */
    @NonNull
    public final AppCompatTextView planNameTextView;

    @NonNull
    public final AppCompatTextView resultStatusTxt;

    @NonNull
    public final AppCompatTextView signatureStatusTxt;

    @NonNull
    public final AppCompatTextView subPlanNameTextView;

    /**
     * The order here is alphabetical by field name, which differs from the slot order in the
     * subclass. Every cast there must keep the two in step.
     */
    protected CellSubscriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView cancelSignatureTxt,
            AppCompatTextView datePaymentTxt,
            AppCompatTextView nextPaymentTxt,
            AppCompatTextView planNameTextView,
            AppCompatTextView resultStatusTxt,
            AppCompatTextView signatureStatusTxt,
            AppCompatTextView subPlanNameTextView) {
        // The base class is set up with the component, root and observable-field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSignatureTxt = cancelSignatureTxt;
        this.datePaymentTxt = datePaymentTxt;
        this.nextPaymentTxt = nextPaymentTxt;
        this.planNameTextView = planNameTextView;
        this.resultStatusTxt = resultStatusTxt;
        this.signatureStatusTxt = signatureStatusTxt;
        this.subPlanNameTextView = subPlanNameTextView;
    }

    @NonNull
    public static CellSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies the layout params. attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here, with this layout id.
        return ViewDataBinding.<CellSubscriptionInfoBinding>inflateInternal(inflater, R.layout.cell_subscription_info, root, attachToRoot, component);
    }

    @NonNull
    public static CellSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the cell has no container layout params and stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Here null and false mean the view is inflated with no parent and not attached.
        return ViewDataBinding.<CellSubscriptionInfoBinding>inflateInternal(inflater, R.layout.cell_subscription_info, null, false, component);
    }

    /**
     * The view must be the root of an inflated cell_subscription_info layout.
     */
    public static CellSubscriptionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellSubscriptionInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for this layout id from the view and casts it to this class.
        return (CellSubscriptionInfoBinding)bind(component, view, R.layout.cell_subscription_info);
    }
}
