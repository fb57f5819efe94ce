/*
 * Builds the binding for the success screen on top of an inflated tree. Its layout includes
 * content_carrousel, so work flows both ways between this binding and that child. invalidateAll
 * and setLifecycleOwner push down to the carousel, hasPendingBindings also asks the carousel, and
 * executeBindings runs the carousel's pass after clearing its own flag. Three slots are used: the
 * root FrameLayout at 0, the included carousel binding at 1 and the proceed button at 2. This
 * object's lock guards only its own dirty flag.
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
public class FragmentSubscriptionSuccessBindingImpl extends FragmentSubscriptionSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The arguments read as the include tag name, the slot it fills (1) and the layout to
        // inflate there. mapBindings then puts a ContentCarrouselBinding, not a View, in that
        // slot.
        sIncludes.setIncludes(0,
            new String[] {"content_carrousel"},
            new int[] {1},
            new int[] {R.layout.content_carrousel});
        sViewsWithIds = new SparseIntArray();
        // The button takes slot 2 because slot 1 already holds the include.
        sViewsWithIds.put(R.id.btnProceed, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSubscriptionSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSubscriptionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (br.com.fennobex.looke.databinding.ContentCarrouselBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated after this binding's own flag is set and before the rebind is
        // requested, so the coming pass finds both dirty.
        viewCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either it or the carousel has work. With its own flag
        // at 0 and the carousel dirty, this still returns true.
        if (viewCarousel.hasPendingBindings()) {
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
        // Passes the owner down so the included layout follows the same lifecycle as this one.
        viewCarousel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the carousel's pending bindings right away, inside
        // this binding's pass.
        executeBindingsOn(viewCarousel);
    }

    /**
     * Starts fully set. The constructor's invalidateAll leaves 0x1, and executeBindings leaves 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
