/*
 * Builds the rating screen's binding from an inflated view tree. mapBindings walks the root using
 * the include table and the id table and fills an eight-slot array. The private constructor casts
 * each slot and hands it to the ActivityRatingBinding fields. The included toolbar's binding sits
 * in slot 1 and follows this binding: invalidation, pending-binding checks, the lifecycle owner
 * and rebinds are all passed on to incToolbar. The only state that invalidateAll,
 * hasPendingBindings and executeBindings share is mDirtyFlags, and it is read and written under
 * synchronized(this).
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
public class ActivityRatingBindingImpl extends ActivityRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view_toolbar include found under slot 0 is stored in slot 1 as a binding, not a
        // plain view, which is why the constructor casts bindings[1] to ViewToolbarBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        // Each entry sends a view found by id to a slot; for example ratingBar goes to slot 4, and
        // the constructor casts bindings[4] to RatingBar. A slot number changed here must also
        // change in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.commentsEditText, 5);
        sViewsWithIds.put(R.id.ratingButton, 6);
        sViewsWithIds.put(R.id.loadingIndicator, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots = 1 root + 1 toolbar include + 6 views with ids; a smaller count would leave
        // later slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so commentsEditText
        // comes first from slot 5. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (br.com.fennobex.looke.databinding.ViewToolbarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout is the one view kept only here, in slot 0, because no public field
        // points at it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This writes under the same lock that executeBindings uses to read and clear the flag, so
        // an invalidation is picked up either by the current rebind or by the next one.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so a full invalidation also refreshes the included
        // layout.
        incToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so a caller waiting on this
        // binding also waits for the toolbar.
        if (incToolbar.hasPendingBindings()) {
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
        // The same owner is handed to the include, so it follows the same lifecycle as the outer
        // layout.
        incToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered for observation, so no change is
        // reported and no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flag in one locked step means an invalidateAll that runs after
        // this block sets the flag again for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is rebound after the outer flag is cleared, so its own pending bindings run
        // in the same pass.
        executeBindingsOn(incToolbar);
    }

    /**
     * The all-ones start is never seen by callers: the constructor's invalidateAll sets it to 0x1
     * before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
