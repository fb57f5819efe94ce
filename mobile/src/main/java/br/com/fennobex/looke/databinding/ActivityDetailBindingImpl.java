/*
 * Builds the binding for activity_detail by mapping the inflated tree into four slots: the root,
 * the toolbar, the content frame and the included loading indicator. The constructor passes those
 * slots to the abstract class and then calls invalidateAll. That call marks this binding dirty,
 * invalidates the include, and schedules a rebind. Each rebind reads and clears mDirtyFlags under
 * the lock and then executes the include's bindings, which keeps both bindings in step.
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

/**
 * The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 3 of the four holds the include, named content_loading_indicator_with_text;
        // mapBindings places a binding object there, not a view.
        sIncludes.setIncludes(0,
            new String[] {"content_loading_indicator_with_text"},
            new int[] {3},
            new int[] {R.layout.content_loading_indicator_with_text});
        // Maps view ids to slots: mainToolbar goes to slot 1 and contentFrame to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainToolbar, 1);
        sViewsWithIds.put(R.id.contentFrame, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the slot count used by sIncludes, because the array indices read in the
        // next constructor depend on it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked. For example, bindings[2] holds the FrameLayout
        // with id contentFrame and is passed as contentFrame.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (br.com.fennobex.looke.databinding.ContentLoadingIndicatorWithTextBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the include field is already set when invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include too forces a full rebind of its views in the same pass.
        incContentLoadingIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (incContentLoadingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that LiveData bindings in the include observe with this
        // binding's lifecycle.
        incContentLoadingIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this pass.
        executeBindingsOn(incContentLoadingIndicator);
    }

    /**
     * The initializer runs after the superclass constructor but before this class's constructor
     * body, so invalidateAll replaces this value right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
