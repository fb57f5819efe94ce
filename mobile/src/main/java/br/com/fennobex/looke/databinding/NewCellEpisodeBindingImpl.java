/*
 * Concrete binding for new_cell_episode, which has no includes, no variables and no observed
 * fields. The constructor has mapBindings fill fifteen slots: slot 0 is the root ConstraintLayout
 * and slots 1 to 14 are the views in the id table. Each slot is cast to the type the parent
 * expects. The dirty flags use the single bit 0x1, and executeBindings only clears them.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewCellEpisodeBindingImpl extends NewCellEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings receives null and fills the array only from
        // the id table.
        sIncludes = null;
        // Each entry maps a view's resource id to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.fennobex.looke.R.id.guideStart, 1);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.guideEnd, 2);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.epiImage, 3);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewImageOverlay, 4);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.playImageView, 5);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.epiTitle, 6);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.episodeTime, 7);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.episodeTransactionView, 8);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.downloadButton, 9);
        // This id comes from the org.universal.univer R class; every other id in the table comes
        // from the app's R.
        sViewsWithIds.put(org.universal.univer.R.id.downloadErrorImageView, 10);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.labelDownload, 11);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.licenseRemaningTimeTextView, 12);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.barrierTransaction, 13);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.detailsDivider, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public NewCellEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen covers the root plus the fourteen views with ids. The highest slot used, 14,
        // must be below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewCellEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes nothing, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.view.View) bindings[14]
            , (br.com.fennobex.downloadbutton.ENCDownloadButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (br.com.fennobex.transactionview.TransactionView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the layout root. It is kept privately because the parent declares no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use: a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly when a refresh was requested and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean __flag = true;
        return __flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. No views depend on them, so a pending
            // rebind ends after this reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
