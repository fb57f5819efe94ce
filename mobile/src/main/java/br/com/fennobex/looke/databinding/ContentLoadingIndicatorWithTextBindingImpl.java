/*
 * Concrete binding for the loading indicator layout: the constructor maps the view tree into a
 * three-slot array and passes the views to the parent by fixed indices. It has no variables,
 * includes or observed fields. Its only state is a dirty bit that invalidateAll sets and
 * executeBindings clears, with no view updates in between.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import org.universal.univer.R;

public class ContentLoadingIndicatorWithTextBindingImpl extends ContentLoadingIndicatorWithTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root container, so ids start at 1; the array size 3 covers slots 0 to 2.
    sViewsWithIds.put(R.id.progressIndicator, 1);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.messageTextView, 2);
	}

  private long mDirtyFlags = -1L;


    public ContentLoadingIndicatorWithTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentLoadingIndicatorWithTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Field count 0 means nothing is observed, matching onFieldChange returning false.
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[0]
			, (TextView) bindings[2]
			, (SpinKitView) bindings[1]
		);
        this.contentLoadIndicator.setTag(null);

        setRootTag(root);
        // Sets the dirty bit so hasPendingBindings is true until the first execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock leaves hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
