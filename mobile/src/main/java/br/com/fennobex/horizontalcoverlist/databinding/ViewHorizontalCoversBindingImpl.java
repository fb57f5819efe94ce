/*
 * Concrete binding that maps the layout's views into the base class fields and turns the two flags
 * into visibility changes. Each setter stores its value, ORs its own bit into mDirtyFlags under
 * the object's lock, notifies observers and requests a rebind. Later, executeBindings takes and
 * clears the flags in one step and updates only the views whose bits are set. invalidateAll sets
 * the full-rebind bit, so the call in the constructor makes the first pass update both views.
 */
package br.com.fennobex.horizontalcoverlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.horizontalcoverlist.R;
import br.com.fennobex.horizontalcoverlist.BR;

/**
 * isLoading (flag 0x1): The spinner shows while a page loads.
 * hasData (flag 0x2): The strip shows once any cover was loaded.
 * Flag 0x4 asks for a full rebind.
 */
public class ViewHorizontalCoversBindingImpl extends ViewHorizontalCoversBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number beside each id is the slot where mapBindings stores that view; slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.loadingIndicator, 2);
        sViewsWithIds.put(R.id.horizontalRecyclerView, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewHorizontalCoversBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewHorizontalCoversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is cleared, then setRootTag stores the binding on root so a later bind on
        // that view finds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, and 0x4 alone is enough to match both masks in
            // executeBindings, because it is part of 0x5 and of 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast unboxes the Object, so a null value or a value that is not a Boolean throws.
        if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.hasData == variableId) {
            setHasData((boolean) variable);
        }
        else {
            // Ids other than the two leave the binding unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // There is no equality check, so even an unchanged value marks the bit and triggers a
        // rebind.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setHasData(boolean hasData) {
        this.mHasData = hasData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasData);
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
            // Copying and clearing under the lock means a setter that runs during the view updates
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;

        // The spinner shows while a page loads.
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingIndicator.setVisibility(isLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        boolean hasData = mHasData;

        // The strip shows once any cover was loaded.
        if ((dirtyFlags & 0x6L) != 0) {
            this.horizontalRecyclerView.setVisibility(hasData ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /**
     * Becomes all ones once the base constructor returns, and the constructor's invalidateAll then
     * replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
