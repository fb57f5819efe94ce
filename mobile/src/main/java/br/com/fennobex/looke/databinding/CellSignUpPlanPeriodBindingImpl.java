/*
 * Wraps an inflated cell_sign_up_plan_period layout by mapping seven view ids to array slots and
 * passing the views to CellSignUpPlanPeriodBinding. The root FrameLayout at slot 0 is kept
 * privately because it has no id entry. A single dirty bit, shared under the object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class CellSignUpPlanPeriodBindingImpl extends CellSignUpPlanPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root at 0.
        sViewsWithIds.put(R.id.planContainer, 1);
        sViewsWithIds.put(R.id.sub_plan_stamp, 2);
        sViewsWithIds.put(R.id.decorator_textView, 3);
        sViewsWithIds.put(R.id.decorator_imageview, 4);
        sViewsWithIds.put(R.id.sub_plan_description, 5);
        sViewsWithIds.put(R.id.sub_plan_period, 6);
        sViewsWithIds.put(R.id.sub_plan_info, 7);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CellSignUpPlanPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CellSignUpPlanPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is decorator_imageview in the table, so bindings[4] fills the first parameter,
        // decoratorImageview. The other arguments follow the same pairing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's mapping tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step, so the first scheduled pass finds every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag here, so plain assignment is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always refuses a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags under the lock; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones before the constructor runs invalidateAll, then 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
