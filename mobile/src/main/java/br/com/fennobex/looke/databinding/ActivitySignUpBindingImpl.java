/*
 * Connects an inflated sign-up view tree to the ActivitySignUpBinding fields. mapBindings fills a
 * six-slot array: slot 0 is the root LinearLayout and slots 1 to 5 are the views listed in the id
 * table. The private constructor casts the slots into the superclass fields. mDirtyFlags, kept
 * under synchronized(this), links invalidateAll, hasPendingBindings and executeBindings.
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
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so there is no include table.
        sIncludes = null;
        // Maps each id to its slot; for example container goes to slot 4, which the constructor
        // casts to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageIndicator1, 1);
        sViewsWithIds.put(R.id.pageIndicator2, 2);
        sViewsWithIds.put(R.id.pageIndicator3, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.viewUILocker, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots = 1 root + 5 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so container, from slot 4, is
        // passed ahead of the indicators in slots 1 to 3.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (br.com.fennobex.looke.ui.components.PagerIndicator) bindings[1]
            , (br.com.fennobex.looke.ui.components.PagerIndicator) bindings[2]
            , (br.com.fennobex.looke.ui.components.PagerIndicator) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The root is held only in this private field, in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first rebind, replacing the all-ones starting
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This takes the same lock that executeBindings uses, so the write and the read-and-clear
        // never interleave.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from an invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so nothing is observed and no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and cleared in one locked step; the rebind then has nothing to apply
        // to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this start value before any caller can see it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
