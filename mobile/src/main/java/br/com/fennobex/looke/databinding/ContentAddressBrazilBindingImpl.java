/*
 * Concrete binding for content_address_brazil that finds each view once and keeps it in the
 * base-class fields. A static table gives every view id a slot in an 11-element array that
 * mapBindings fills from the root tree. The private constructor casts the slots into fields, keeps
 * slot 0 as the root, tags the root and marks everything dirty. The layout binds no variables or
 * observed fields, so the dirty flag only tracks that a bind pass is due: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the lock on this.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

public class ContentAddressBrazilBindingImpl extends ContentAddressBrazilBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example R.id.text_zip
        // goes to slot 2, which becomes textZip. Slot 0 is left for the root, so ten ids plus the
        // root give the size 11 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAddressForm, 1);
        sViewsWithIds.put(R.id.text_zip, 2);
        sViewsWithIds.put(R.id.buscar_cep, 3);
        sViewsWithIds.put(R.id.text_address, 4);
        sViewsWithIds.put(R.id.text_address_number, 5);
        sViewsWithIds.put(R.id.text_address_other, 6);
        sViewsWithIds.put(R.id.text_address_district, 7);
        sViewsWithIds.put(R.id.text_address_city, 8);
        sViewsWithIds.put(R.id.text_address_state, 9);
        sViewsWithIds.put(R.id.viewZipCodeLoading, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ContentAddressBrazilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentAddressBrazilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ValidatedEdtText) bindings[4]
            , (ValidatedEdtText) bindings[8]
            , (ValidatedEdtText) bindings[7]
            , (ValidatedEdtText) bindings[5]
            , (ValidatedEdtText) bindings[6]
            , (ValidatedEdtText) bindings[9]
            , (ValidatedEdtText) bindings[2]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[10]
            );
        // The root FrameLayout has no field in the base class, so it is kept here from slot 0 and
        // its tag cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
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
        // Snapshots and clears the flags under the lock; the layout has no expressions, so no view
        // is written. Until this first pass the flags stay nonzero, starting with every bit set,
        // so hasPendingBindings reports true.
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
