/*
 * Binds the views of the module detail layout to the fields of FragmentModuleDetailBinding and
 * forwards lifecycle, invalidation and rebinds to its two included tag-layout bindings. The static
 * tables direct mapBindings to place each view in a fixed slot of a 27-entry array, and the
 * private constructor casts the slots into the superclass fields. One dirty-flag word, read and
 * written under the instance lock, carries changes: invalidateAll and the child-change callbacks
 * set bits, hasPendingBindings tests them, and executeBindings clears them and runs both children.
 */
package br.com.fennobex.looke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.fennobex.looke.R;

public class FragmentModuleDetailBindingImpl extends FragmentModuleDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and slot 1 the ConstraintLayout inside it; the includes
        // are keyed on 1 because they sit in that container, and they fill slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1,
            new String[] {"view_taglayout", "view_taglayout"},
            new int[] {2, 3},
            new int[] {R.layout.view_taglayout,
                R.layout.view_taglayout});
        // These IDs fill slots 4 to 26; for example, buttonWatchNow is slot 15 and reaches the
        // superclass as bindings[15].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerData, 4);
        sViewsWithIds.put(R.id.guideStart, 5);
        sViewsWithIds.put(R.id.guideEnd, 6);
        sViewsWithIds.put(R.id.bannerImageView, 7);
        sViewsWithIds.put(R.id.gradientView, 8);
        sViewsWithIds.put(R.id.titleTextView, 9);
        // Four of these IDs, including this one, come from org.universal.univer.R and not from
        // this module's R.
        sViewsWithIds.put(org.universal.univer.R.id.imageViewClassification, 10);
        sViewsWithIds.put(org.universal.univer.R.id.labelYearCountryAndDuration, 11);
        sViewsWithIds.put(R.id.distributorTextView, 12);
        sViewsWithIds.put(R.id.shareImageView, 13);
        sViewsWithIds.put(R.id.viewFormatInfo, 14);
        sViewsWithIds.put(R.id.buttonWatchNow, 15);
        sViewsWithIds.put(R.id.downloadButton, 16);
        sViewsWithIds.put(org.universal.univer.R.id.downloadErrorImageView, 17);
        sViewsWithIds.put(R.id.labelDownload, 18);
        sViewsWithIds.put(R.id.synopsisTextView, 19);
        sViewsWithIds.put(R.id.episodesRecyclerView, 20);
        sViewsWithIds.put(R.id.relatedContainer, 21);
        sViewsWithIds.put(R.id.relatedTextView, 22);
        sViewsWithIds.put(R.id.relatedRecyclerView, 23);
        sViewsWithIds.put(org.universal.univer.R.id.loadingIndicator, 24);
        sViewsWithIds.put(R.id.errorTextView, 25);
        sViewsWithIds.put(R.id.tryAgainButton, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentModuleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root's tree and returns the 27-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentModuleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are out of sequence;
        // bannerImageView (slot 7) comes first and viewFormatInfo (slot 14) comes last.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (br.com.fennobex.downloadbutton.ENCDownloadButton) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[2]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            );
        // The two containers have no ID and no field in the superclass, so they are held privately
        // here, and their tags are cleared after mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must follow the super call, since invalidateAll touches the child bindings that the call
        // assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, replacing any pending child bits, which is
                // enough to report pending work.
                mDirtyFlags = 0x4L;
        }
        tagLayoutCast.invalidateAll();
        // Both children are marked dirty too, so a full rebind covers the tag layouts.
        tagLayoutDirectors.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True as soon as this binding's own flags or either child shows pending work; false only
        // when all three are clean.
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
        // The value is not stored, and every variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps both children on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tagLayoutCast.setLifecycleOwner(lifecycleOwner);
        tagLayoutDirectors.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the directors binding and 1 the cast binding, matching the count of 2
        // passed to the superclass; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTagLayoutDirectors((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
            case 1 :
                return onChangeTagLayoutCast((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagLayoutDirectors(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutDirectors, int fieldId) {
        // Example: the directors child reports fieldId 0, so bit 0x1 is set and true is returned;
        // any other fieldId leaves the flags unchanged.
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
        synchronized(this) {
            // The flags are read and reset together under the lock, so a change that arrives while
            // the rebind runs sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children are rebound synchronously, cast first and then directors.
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
