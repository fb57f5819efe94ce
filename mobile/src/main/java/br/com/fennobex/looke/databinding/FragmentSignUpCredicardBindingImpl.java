/*
 * Binds the credit-card sign-up layout, whose only bound content is the included credit-card form.
 * mDirtyFlags records pending work here: bit 0x1 when the form reports a change and bit 0x4 for a
 * full refresh. Full refresh, the pending check, the lifecycle owner and each executeBindings pass
 * are all handed on to the creditCardForm child binding.
 */
package br.com.fennobex.looke.databinding;

import android.view.View;

import br.com.fennobex.looke.R;

public class FragmentSignUpCredicardBindingImpl extends FragmentSignUpCredicardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 7 slots. setIncludes(1, ...) says the view in slot 1, the
        // LinearLayout, contains the credit_card_form layout, and its binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"credit_card_form"},
            new int[] {2},
            new int[] {R.layout.credit_card_form});
        // Id-only views take slots 3 to 6, which the private constructor casts to the two summary
        // text views, the change-plan text and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planResumeTextView, 3);
        sViewsWithIds.put(R.id.planPriceResumeTextView, 4);
        sViewsWithIds.put(R.id.tv_change_plan, 5);
        sViewsWithIds.put(R.id.btnProceed, 6);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * The root ScrollView and its LinearLayout have no public fields; they are held here so their
     * tags can be cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView1;
    // state
    private long mDirtyFlags = -1L;
    public FragmentSignUpCredicardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 here must match the slot count of the include table, because slots 0 to 6 are all
        // filled from one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpCredicardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed local field, index 0, is the one onFieldChange treats as the
        // credit-card form binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (br.com.fennobex.looke.databinding.CreditCardFormBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the included form redo all of its own bindings in
        // the same refresh.
        creditCardForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included form counts as pending here, even when this binding's own
        // flags are zero.
        if (creditCardForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the handler, is accepted; any other id returns false.
        if (3 == variableId) {
            setHandler((br.com.fennobex.univer.newSignUp.SignUpContract.SignUpView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(br.com.fennobex.univer.newSignUp.SignUpContract.SignUpView Handler) {
        // Only stores the reference that getHandler returns.
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included form.
        creditCardForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreditCardForm((br.com.fennobex.looke.databinding.CreditCardFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 from the form sets bit 0x1 and returns true; any other field id returns
     * false.
     */
    private boolean onChangeCreditCardForm(br.com.fennobex.looke.databinding.CreditCardFormBinding CreditCardForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // After clearing its own flags, this pass only runs the included form's pending bindings;
        // no view of this layout is set directly.
        executeBindingsOn(creditCardForm);
    }
    /* flag mapping
        flag 0 (0x1L): creditCardForm
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
