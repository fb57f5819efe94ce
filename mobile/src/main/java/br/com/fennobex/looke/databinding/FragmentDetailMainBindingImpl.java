/*
 * Binds the views of the main detail layout to the typed fields of FragmentDetailMainBinding and
 * keeps its two embedded tag-layout bindings in step with it. The static tables tell mapBindings
 * which array slot each view goes into, and the private constructor casts those slots into the
 * superclass fields. All change state is one dirty-flag word guarded by the instance lock:
 * invalidateAll and the change callbacks set bits, hasPendingBindings reads them, and
 * executeBindings clears them before it runs the two child bindings.
 */
package br.com.fennobex.looke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.fennobex.looke.R;

public class FragmentDetailMainBindingImpl extends FragmentDetailMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all; slot 0 is the root ConstraintLayout, and the two view_taglayout
        // includes inside it fill slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"view_taglayout", "view_taglayout"},
            new int[] {1, 2},
            new int[] {R.layout.view_taglayout,
                R.layout.view_taglayout});
        // Maps each view ID to its slot, 3 through 14; the constructor reads these same indexes,
        // so a slot changed here needs the matching cast below changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.transactionView, 5);
        sViewsWithIds.put(R.id.watchButton, 6);
        sViewsWithIds.put(R.id.barrierTransaction, 7);
        sViewsWithIds.put(R.id.buttonRating, 8);
        sViewsWithIds.put(R.id.buttonShare, 9);
        sViewsWithIds.put(R.id.downloadButton, 10);
        // This ID comes from the org.universal.univer R class, not this module's R.
        sViewsWithIds.put(org.universal.univer.R.id.downloadErrorImageView, 11);
        sViewsWithIds.put(R.id.labelDownload, 12);
        sViewsWithIds.put(R.id.synopsisTextView, 13);
        sViewsWithIds.put(R.id.relatedHorizontalCoverListView, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetailMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 15-slot array filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDetailMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, the two tag-layout bindings that onFieldChange
        // knows as 0 and 1. Arguments follow the superclass parameter order, not slot order; for
        // example, guidelineEnd (slot 4) comes before guidelineStart (slot 3).
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (br.com.fennobex.downloadbutton.ENCDownloadButton) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (br.com.fennobex.horizontalcoverlist.HorizontalCoverListView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[1]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[2]
            , (br.com.fennobex.transactionview.TransactionView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the super call because invalidateAll uses the child bindings that the
        // call assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending child bits (0x1, 0x2) with the
                // invalidate-all bit 0x4, which alone keeps hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so a full rebind also reaches the tag layouts.
        tagLayoutCast.invalidateAll();
        tagLayoutDirectors.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each child in turn; the result is true
        // if any of them is dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagLayoutCast.hasPendingBindings()) {
            return true;
        }
        if (tagLayoutDirectors.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tagLayoutCast.setLifecycleOwner(lifecycleOwner);
        tagLayoutDirectors.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the directors binding (local field 0) reports fieldId 0, so mDirtyFlags gets
        // 0x1 and true is returned; any other local field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTagLayoutDirectors((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
            case 1 :
                return onChangeTagLayoutCast((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagLayoutDirectors(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutDirectors, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks this binding dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagLayoutCast(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutCast, int fieldId) {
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
        // Copying and zeroing the flags in one locked step means changes that arrive during the
        // rebind set fresh bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings right away, cast before directors.
        executeBindingsOn(tagLayoutCast);
        executeBindingsOn(tagLayoutDirectors);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagLayoutDirectors
        flag 1 (0x2L): tagLayoutCast
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
