/*
 * Concrete binding for the subscribe layout: mapBindings gathers three slots from the inflated
 * tree (root, tabs and pager), and the private constructor casts them into the base fields.
 * Pending work is a dirty-flag word guarded by this object's lock. setHandler ORs in its bit,
 * invalidateAll replaces the word, and executeBindings takes and clears it. There are no includes,
 * so nothing is forwarded to other bindings.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.BR;
import br.com.fennobex.univer.newSignUp.SignUpContract;

/**
 * handler (flag 0x1) is only held; no view shows it.
 * Flag 0x2 asks for a full rebind.
 */
public class FragmentSignUpSubscribeBindingImpl extends FragmentSignUpSubscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.tabs goes to slot 1 and R.id.paymentsViewPager to slot 2, which is why the
        // constructor casts bindings[2] to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.paymentsViewPager, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because a full rebind covers the handler bit too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Any other id returns false, so callers can tell that the id was not taken.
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
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means that a change made
            // afterwards starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
