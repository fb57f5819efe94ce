/*
 * Concrete binding for content_form_email_password. A static table gives four view ids slots 1 to
 * 4, and mapBindings fills a 5-element array from the root tree. The private constructor casts
 * those slots into the base-class fields and keeps slot 0, the root LinearLayout, in its own
 * field. No variables or observed fields exist, so the dirty flag only records that a bind pass is
 * due.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

public class ContentFormEmailPasswordBindingImpl extends ContentFormEmailPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_confirm_email, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ContentFormEmailPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentFormEmailPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast out of id order: etConfirmEmail takes slot 2 and etEmail slot 1, matching
        // the table above rather than the parameter list.
        super(bindingComponent, root, 0
            , (ValidatedEditText) bindings[2]
            , (ValidatedEditText) bindings[4]
            , (ValidatedEditText) bindings[1]
            , (ValidatedEditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending while any dirty bit is set, which holds from creation until the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with nothing bound, no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
