/*
 * Concrete binding for the credit card form: the constructor maps the view tree into a five-slot
 * array and hands each view to the parent constructor by index. With no variables, includes or
 * observed fields, its state is a single dirty bit. invalidateAll sets that bit and
 * executeBindings clears it without touching any view.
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

public class CreditCardFormBindingImpl extends CreditCardFormBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so ids take slots 1 to 4; these indices must match the casts in the
    // private constructor.
    sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_card_number, 2);
        sViewsWithIds.put(R.id.et_expiration, 3);
        sViewsWithIds.put(R.id.et_credit_card_cvv, 4);
	}

  private long mDirtyFlags = -1L;


    public CreditCardFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreditCardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are read by index, not in order: 2 is the card number, 4 the CVV, 3 the expiration
		// and 1 the name, as set in the static block.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[0]
			, (ValidatedEditText) bindings[2]
			, (ValidatedEditText) bindings[4]
			, (ValidatedEditText) bindings[3]
			, (ValidatedEditText) bindings[1]
		);
        this.creditCardFormRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers the whole form, since nothing finer is tracked.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
