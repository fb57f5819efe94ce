/*
 * Concrete binding for myaccount_signup_status. At construction, mapBindings walks the inflated
 * tree once and fills a nine-slot array: slot 0 holds the root ConstraintLayout, slot 1 the
 * included signature_unavailabler binding, and slots 2 to 8 the views listed in the id table. The
 * constructor passes those slots to the parent's fields. The layout has no variables or
 * expressions, so the dirty-flag cycle only forwards invalidation, pending checks and execution to
 * the included binding.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.BR;

public class MyaccountSignupStatusBindingImpl extends MyaccountSignupStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine is the total slot count: the root, one include and seven views with ids. It has to
        // match the count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares one include inside the view at index 0, the root. It is named
        // signature_unavailabler, stored in slot 1 and inflated from that layout.
        sIncludes.setIncludes(0, 
            new String[] {"signature_unavailabler"},
            new int[] {1},
            new int[] {br.com.fennobex.looke.R.layout.signature_unavailabler});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a resource id to its slot in the bindings array. The toolbar id is read
        // from the org.universal.univer R class, the rest from the app's own R.
        sViewsWithIds.put(org.universal.univer.R.id.main_toolbar, 2);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.guideStart, 3);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.guideEnd, 4);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.logoImg, 5);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.subscriptionsRecyclerView, 6);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.loadingSpinner, 7);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.noResultsReceived, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public MyaccountSignupStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyaccountSignupStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included binding, observed as local field 0. The casts follow
        // the parent's parameter order, so guideEnd takes slot 4 and guideStart slot 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (br.com.fennobex.looke.databinding.SignatureUnavailablerBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so
        // DataBindingUtil can look it up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh of this binding. Bit 0x1 is used only when the
                // included binding reports a change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so a full rebind also refreshes its views.
        incSignatureUnavailabler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if the included binding
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incSignatureUnavailabler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incSignatureUnavailabler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean __flag = true;
        return __flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; no other local field id changes any state.
            case 0 :
                return onChangeIncSignatureUnavailabler((br.com.fennobex.looke.databinding.SignatureUnavailablerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncSignatureUnavailabler(br.com.fennobex.looke.databinding.SignatureUnavailablerBinding IncSignatureUnavailabler, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false, and that change causes no rebind.
        if (fieldId == BR._all) {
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
            // Copies and zeroes the flags under the lock, so flags set while this pass runs are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings right away, as part of this pass.
        executeBindingsOn(incSignatureUnavailabler);
    }
}
