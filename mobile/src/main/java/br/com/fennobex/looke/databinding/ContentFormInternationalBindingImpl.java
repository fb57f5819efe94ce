/*
 * Concrete binding for the international form: the constructor walks the inflated view tree once,
 * places each view in an array by the indices fixed in the static block, and hands them to the
 * parent constructor. The layout has no variables or expressions of its own. Its only bound state
 * is the included email and password binding, tracked through a two-bit dirty mask. Invalidation,
 * pending checks, lifecycle owner and execution all forward to that child so both layouts stay in
 * step.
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

import br.com.fennobex.looke.BR;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

public class ContentFormInternationalBindingImpl extends ContentFormInternationalBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: 0 is the root, 1 the included layout, 2 to 12 the views with ids; this must
    // match the 13 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits inside the view at slot 0, and its binding is stored at slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"content_form_email_password"},
            new int[] {1},
            new int[] {R.layout.content_form_email_password});
    // Maps each view id to its slot; the constructor casts bindings[n] by these same indices, so
    // changing one side alone assigns the wrong view or throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_first_name, 2);
        sViewsWithIds.put(R.id.et_last_name, 3);
        sViewsWithIds.put(R.id.et_birth_date, 4);
        sViewsWithIds.put(R.id.et_document, 5);
        sViewsWithIds.put(R.id.et_celphone, 6);
        sViewsWithIds.put(R.id.radio_male, 7);
        sViewsWithIds.put(R.id.radio_female, 8);
        sViewsWithIds.put(R.id.et_zip_code, 9);
        sViewsWithIds.put(R.id.text_address, 10);
        sViewsWithIds.put(R.id.text_address_city, 11);
        sViewsWithIds.put(R.id.text_address_state, 12);
	}

  /**
   * Bit 0 (0x1) marks the included binding as changed, bit 1 (0x2) a full invalidation; -1 sets
   * every bit until invalidateAll overwrites it with 2.
   */
  private long mDirtyFlags = -1L;


    public ContentFormInternationalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentFormInternationalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Field count 1 reserves the local field whose id 0 is handled in onFieldChange.
		super(bindingComponent, root, 1
			, (ContentFormEmailPasswordBinding) bindings[1]
			, (ValidatedEditText) bindings[4]
			, (ValidatedEdtText) bindings[6]
			, (ValidatedEdtText) bindings[5]
			, (ValidatedEditText) bindings[2]
			, (ValidatedEditText) bindings[3]
			, (ValidatedEdtText) bindings[9]
			, (RadioButton) bindings[8]
			, (RadioButton) bindings[7]
			, (LinearLayout) bindings[0]
			, (ValidatedEdtText) bindings[10]
			, (ValidatedEdtText) bindings[11]
			, (ValidatedEdtText) bindings[12]
		);
        // Clears the tag mapBindings read from the root, then setRootTag links the root view back
        // to this binding.
        this.rootForm.setTag(null);

        setRootTag(root);
        // Schedules a first full pass so the child binding executes at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind reaches both layouts.
        contentEmailPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding has unapplied
        // changes.
        if (contentEmailPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentEmailPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentEmailPassword((ContentFormEmailPasswordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0 and returns true; any other field id leaves the flags
     * as they are.
     */
    private boolean onChangeContentEmailPassword(ContentFormEmailPasswordBinding ContentEmailPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change made during execution
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions here, execution only runs the child's pending bindings.
        executeBindingsOn(contentEmailPassword);
    }
    /* flag mapping
        flag 0 (0x1L): contentEmailPassword
        flag 1 (0x2L): null
    flag mapping end*/
}
