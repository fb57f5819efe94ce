/*
 * Gives typed access to the views of the plan-period sign-up layout, with the included cell
 * exposed as a CellSignUpPlanPeriodBinding rather than a view, and keeps one bindable variable,
 * the handler. The static factories inflate or bind R.layout.fragment_sign_up_plans_period through
 * ViewDataBinding and return the concrete subclass. That subclass implements setHandler and does
 * the rebinding work. Fields are assigned once in the constructor, and the included binding is
 * registered with setContainedBinding so its rebinds run under this parent.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;
import br.com.fennobex.univer.newSignUp.SignUpContract;

/**
 * Binding for R.layout.fragment_sign_up_plans_period: the views the code reads, by their ids.
 * Included layouts are bindings of their own, rebound together with this one.
 */
public abstract class FragmentSignUpPlansPeriodBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChangePlan;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final LinearLayout frameDetail;

    @NonNull
    public final FrameLayout frameList;

    @NonNull
    public final TextView fullPriceDescriptionTextView;

    @NonNull
    public final TextView fullPriceTextView;

    @NonNull
    public final CellSignUpPlanPeriodBinding includeCellPlan;

    @NonNull
    public final TextView priceDescriptionTextView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final RecyclerView recyclerPlans;

    @Bindable
    protected SignUpContract.SignUpView mHandler;

    /**
     * Parameters arrive in alphabetical order of field name, not in layout order; the subclass
     * picks the matching slot for each one.
     */
    protected FragmentSignUpPlansPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnChangePlan,
            Button btnProceed,
            LinearLayout frameDetail,
            FrameLayout frameList,
            TextView fullPriceDescriptionTextView,
            TextView fullPriceTextView,
            CellSignUpPlanPeriodBinding includeCellPlan,
            TextView priceDescriptionTextView,
            TextView priceTextView,
            RecyclerView recyclerPlans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePlan = btnChangePlan;
        this.btnProceed = btnProceed;
        this.frameDetail = frameDetail;
        this.frameList = frameList;
        this.fullPriceDescriptionTextView = fullPriceDescriptionTextView;
        this.fullPriceTextView = fullPriceTextView;
        this.includeCellPlan = includeCellPlan;
        // Registers this binding as the cell's container, so the cell's rebind requests are
        // handled through this parent.
        setContainedBinding(this.includeCellPlan);
        this.priceDescriptionTextView = priceDescriptionTextView;
        this.priceTextView = priceTextView;
        this.recyclerPlans = recyclerPlans;
    }

    /**
     * Abstract here so the subclass can mark its dirty flag and request a rebind as well as
     * storing the value.
     */
    public abstract void setHandler(SignUpContract.SignUpView handler);

    public SignUpContract.SignUpView getHandler() {
        // Null until setHandler is called.
        return mHandler;
    }

    @NonNull
    public static FragmentSignUpPlansPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component. With attachToRoot false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpPlansPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpPlansPeriodBinding>inflateInternal(inflater, R.layout.fragment_sign_up_plans_period, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpPlansPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpPlansPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and leaves the tree unattached, so the root's layout parameters
        // are not resolved against a container.
        return ViewDataBinding.<FragmentSignUpPlansPeriodBinding>inflateInternal(inflater, R.layout.fragment_sign_up_plans_period, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_sign_up_plans_period layout.
     */
    public static FragmentSignUpPlansPeriodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpPlansPeriodBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (FragmentSignUpPlansPeriodBinding)bind(component, view, R.layout.fragment_sign_up_plans_period);
    }
}
