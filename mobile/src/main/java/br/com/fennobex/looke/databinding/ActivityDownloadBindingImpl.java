/*
 * Builds the binding for activity_download over six slots: the root, the toolbar, the empty-state
 * image and text, the list and the included loading view. State is a dirty-flag word. setIsLoading
 * sets bit 0x1, and invalidateAll sets 0x2, which stands for everything. executeBindings takes and
 * clears that word under the lock. It shows or hides the include's root when either bit is set,
 * then runs the include's own bindings. setVariable is the untyped entry point and forwards only
 * the isLoading id.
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

/**
 * isLoading (flag 0x1): The loading view covers the list while an operation runs.
 * Flag 0x2 asks for a full rebind.
 */
public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 5 holds the include's binding object, not a view.
        sIncludes.setIncludes(0,
            new String[] {"content_loading_indicator_with_text"},
            new int[] {5},
            new int[] {R.layout.content_loading_indicator_with_text});
        // Maps ids to slots 1 to 4; slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainActionBar, 1);
        sViewsWithIds.put(R.id.emptyResultsImageView, 2);
        sViewsWithIds.put(R.id.emptyTextView, 3);
        sViewsWithIds.put(R.id.downloadRecyclerView, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the slot count of sIncludes, or the indices read below would not line
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to its constructor argument by id, for example bindings[4], the
        // downloadRecyclerView, goes first; zero observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (br.com.fennobex.looke.databinding.ContentLoadingIndicatorWithTextBinding) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 rather than OR-ing it keeps any earlier bits, but that makes no
            // difference, since 0x2 already forces every binding in this class.
            mDirtyFlags = 0x2L;
        }
        incLoadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading view also counts as pending here.
        if (incLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            // The cast unboxes the argument, so passing null throws NullPointerException and
            // passing a non-Boolean throws ClassCastException.
            setIsLoading((boolean) variable);
        }
        else {
            // Any other id is reported as not handled by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // The field is written before the flag is set, so a rebind that sees 0x1 reads the new
        // value.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells the binding's property listeners that isLoading changed, apart from the view
        // update itself.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include's LiveData bindings follow the same lifecycle.
        incLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, after the flags were taken. A setter racing with this read also
        // sets 0x1 again and asks for another rebind.
        boolean isLoading = mIsLoading;

        // The loading view covers the list while an operation runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.incLoadingView.getRoot().setVisibility(isLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs after the visibility change, so the include binds its own views in this same pass.
        executeBindingsOn(incLoadingView);
    }

    /**
     * The initializer runs before the constructor body, and the constructor's invalidateAll then
     * replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
