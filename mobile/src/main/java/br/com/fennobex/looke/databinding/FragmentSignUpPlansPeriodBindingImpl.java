/*
 * Concrete binding for the plan-period layout: mapBindings collects eleven slots from the inflated
 * tree, the private constructor casts them to the base fields, and a lock-guarded dirty-flag word
 * records pending work. The included plan cell is treated as part of this binding throughout. It
 * is invalidated, queried for pending work, given the lifecycle owner and executed together with
 * this one. The only variable is the handler, reached either through setVariable with BR.handler
 * or directly through setHandler.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.BR;
import br.com.fennobex.univer.newSignUp.SignUpContract;

/**
 * handler (flag 0x1) is only held; no view shows it.
 * Flag 0x2 asks for a full rebind.
 */
public class FragmentSignUpPlansPeriodBindingImpl extends FragmentSignUpPlansPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"cell_sign_up_plan_period"},
            new int[] {3},
            new int[] {R.layout.cell_sign_up_plan_period});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameList, 1);
        sViewsWithIds.put(R.id.recyclerPlans, 2);
        sViewsWithIds.put(R.id.frameDetail, 4);
        sViewsWithIds.put(R.id.fullPriceTextView, 5);
        sViewsWithIds.put(R.id.fullPriceDescriptionTextView, 6);
        sViewsWithIds.put(R.id.priceTextView, 7);
        sViewsWithIds.put(R.id.priceDescriptionTextView, 8);
        sViewsWithIds.put(R.id.btnChangePlan, 9);
        sViewsWithIds.put(R.id.btnProceed, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpPlansPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpPlansPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot assigned above. For example, btnChangePlan was mapped to 9 and
        // btnProceed to 10, so the two buttons come from bindings[9] and bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (br.com.fennobex.looke.databinding.CellSignUpPlanPeriodBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // the single full-rebind flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Propagates so that the cell is rebound even when nothing of its own changed.
        includeCellPlan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; pending work in the cell still
        // counts.
        if (includeCellPlan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((SignUpContract.SignUpView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(SignUpContract.SignUpView handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding before the rebind is requested.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the cell follows the same lifecycle as this binding.
        includeCellPlan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed to super is 0), so no change
        // is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the cell's pending bindings as part of this pass.
        executeBindingsOn(includeCellPlan);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
