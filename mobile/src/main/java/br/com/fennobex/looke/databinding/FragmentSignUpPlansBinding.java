/*
 * Holds the views of the plan-selection sign-up layout, with the included plan-period cell kept as
 * its own CellSignUpPlanPeriodBinding, plus one bindable variable, the handler. Static factories
 * inflate or bind R.layout.fragment_sign_up_plans through ViewDataBinding and yield the concrete
 * subclass, which implements setHandler. The constructor registers the included binding with
 * setContainedBinding, so that rebind requests from the cell are routed through this parent.
 * getHandler only returns whatever setHandler last stored, and returns null until then.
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
 * Binding for R.layout.fragment_sign_up_plans: the views the code reads, by their ids.
 * Included layouts are bindings of their own, rebound together with this one.
 */
public abstract class FragmentSignUpPlansBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    @NonNull
    public final TextView displayDescription;

    @NonNull
    public final TextView displayDescriptionDiscount;

    @NonNull
    public final LinearLayout fragmentPlanDetail;

    @NonNull
    public final FrameLayout fragmentPlanList;

    @NonNull
    public final CellSignUpPlanPeriodBinding includeCellPlan;

    @NonNull
    public final RecyclerView recyclerPlans;

    @Bindable
    protected SignUpContract.SignUpView mHandler;

    protected FragmentSignUpPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed,
            TextView displayDescription,
            TextView displayDescriptionDiscount,
            LinearLayout fragmentPlanDetail,
            FrameLayout fragmentPlanList,
            CellSignUpPlanPeriodBinding includeCellPlan,
            RecyclerView recyclerPlans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.displayDescription = displayDescription;
        this.displayDescriptionDiscount = displayDescriptionDiscount;
        this.fragmentPlanDetail = fragmentPlanDetail;
        this.fragmentPlanList = fragmentPlanList;
        this.includeCellPlan = includeCellPlan;
        // Runs right after the field is set, so the cell binding knows its container before any
        // rebind. Its pending work is then executed by the parent's executeBindings.
        setContainedBinding(this.includeCellPlan);
        this.recyclerPlans = recyclerPlans;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setHandler(SignUpContract.SignUpView handler);

    public SignUpContract.SignUpView getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentSignUpPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is
        // added to root; with false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpPlansBinding>inflateInternal(inflater, R.layout.fragment_sign_up_plans, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root is detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentSignUpPlansBinding>inflateInternal(inflater, R.layout.fragment_sign_up_plans, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_sign_up_plans layout.
     */
    public static FragmentSignUpPlansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpPlansBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignUpPlansBinding)bind(component, view, R.layout.fragment_sign_up_plans);
    }
}
