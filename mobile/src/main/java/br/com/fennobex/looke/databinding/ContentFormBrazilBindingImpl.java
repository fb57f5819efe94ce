/*
 * Concrete binding for content_form_brazil that also drives the two included layouts. A static
 * table places the email/password binding in slot 1, the address binding in slot 2 and seven plain
 * views in slots 3 to 9 of a 10-element array filled by mapBindings. The two included bindings are
 * local fields 0 and 1, and a change report from either sets its own dirty bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to both children, so
 * the form and its parts are refreshed together.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

public class ContentFormBrazilBindingImpl extends ContentFormBrazilBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 says the two layouts are included directly under the root; they fill slots 1 and
        // 2 with their bindings rather than with views.
        sIncludes.setIncludes(0, 
            new String[] {"content_form_email_password", "content_address_brazil"},
            new int[] {1, 2},
            new int[] {R.layout.content_form_email_password,
                R.layout.content_address_brazil});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_first_name, 3);
        sViewsWithIds.put(R.id.et_last_name, 4);
        sViewsWithIds.put(R.id.et_birth_date, 5);
        sViewsWithIds.put(R.id.et_document, 6);
        sViewsWithIds.put(R.id.radio_male, 7);
        sViewsWithIds.put(R.id.radio_female, 8);
        sViewsWithIds.put(R.id.et_celphone, 9);
    }

    public ContentFormBrazilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentFormBrazilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, one per included binding, which onFieldChange
        // receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (ContentFormEmailPasswordBinding) bindings[1]
            , (ValidatedEditText) bindings[5]
            , (ValidatedEdtText) bindings[9]
            , (ValidatedEdtText) bindings[6]
            , (ValidatedEditText) bindings[3]
            , (ValidatedEditText) bindings[4]
            , (ContentAddressBrazilBinding) bindings[2]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (LinearLayout) bindings[0]
            );
        this.rootForm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) stands for this binding itself, and bits 0 and 1 are left for the
                // children, which are invalidated next in their own right.
                mDirtyFlags = 0x4L;
        }
        contentEmailPassword.invalidateAll();
        includeAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form is pending if it or either child has unbound changes; with flags 0 here, a
        // dirty address binding still gives true.
        if (contentEmailPassword.hasPendingBindings()) {
            return true;
        }
        if (includeAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentEmailPassword.setLifecycleOwner(lifecycleOwner);
        includeAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentEmailPassword((ContentFormEmailPasswordBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAddress((ContentAddressBrazilBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentEmailPassword(ContentFormEmailPasswordBinding ContentEmailPassword, int fieldId) {
        // Only field id 0 marks the email/password child dirty, so flags 0x4 become 0x5; other ids
        // return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAddress(ContentAddressBrazilBinding IncludeAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, email/password first, whichever bits the
        // snapshot held.
        executeBindingsOn(contentEmailPassword);
        executeBindingsOn(includeAddress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentEmailPassword
        flag 1 (0x2L): includeAddress
        flag 2 (0x4L): null
    flag mapping end*/
}
