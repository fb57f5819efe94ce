/*
 * Concrete binding for row_detail_episode. mapBindings fills ten slots: slot 0 is the root, slots
 * 1 and 2 are the two view_taglayout includes, and slots 3 to 9 are the views with ids. Two local
 * fields observe the nested bindings: field 0 is directors and sets bit 0x1, field 1 is cast and
 * sets bit 0x2. Bit 0x4 marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to both nested bindings.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.BR;

public class RowDetailEpisodeBindingImpl extends RowDetailEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, two includes and seven views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both entries sit under the root and use the same name and layout. Only their slots, 1
        // and 2, tell them apart: the constructor sends slot 1 to tagLayoutCast and slot 2 to
        // tagLayoutDirectors.
        sIncludes.setIncludes(0, 
            new String[] {"view_taglayout", "view_taglayout"},
            new int[] {1, 2},
            new int[] {br.com.fennobex.looke.R.layout.view_taglayout,
                br.com.fennobex.looke.R.layout.view_taglayout});
        sViewsWithIds = new SparseIntArray();
        // The cover image, buttonDownload and error icon ids come from the org.universal.univer R
        // class; the rest come from the app's R.
        sViewsWithIds.put(org.universal.univer.R.id.coverImageView, 3);
        sViewsWithIds.put(org.universal.univer.R.id.buttonDownload, 4);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.downloadButton, 5);
        sViewsWithIds.put(org.universal.univer.R.id.downloadErrorImageView, 6);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.labelDownload, 7);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.titleTextView, 8);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.synopsisTextView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public RowDetailEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowDetailEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two nested bindings. Arguments follow the parent's
        // parameter order, so buttonDownload takes slot 4 and coverImageView slot 3.
        super(bindingComponent, root, 2
            , (br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (br.com.fennobex.downloadbutton.ENCDownloadButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[1]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x4. Bits 0x1 and 0x2 are left for changes reported by
                // the nested bindings.
                mDirtyFlags = 0x4L;
        }
        // Both nested bindings are invalidated too, so a full refresh reaches their views.
        tagLayoutCast.invalidateAll();
        tagLayoutDirectors.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the nested bindings only when this binding's own flags are clear. The cast
        // binding is checked before the directors binding.
        if (tagLayoutCast.hasPendingBindings()) {
            return true;
        }
        if (tagLayoutDirectors.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to both nested bindings, so their lifecycle-aware bindings follow
        // this screen's lifecycle.
        tagLayoutCast.setLifecycleOwner(lifecycleOwner);
        tagLayoutDirectors.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean __flag = true;
        return __flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the directors include and field 1 is the cast include, the reverse of
        // their slot order. Keep these in sync when adding fields.
        switch (localFieldId) {
            case 0 :
                return onChangeTagLayoutDirectors((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
            case 1 :
                return onChangeTagLayoutCast((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagLayoutDirectors(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutDirectors, int fieldId) {
        // A whole-binding change in directors ORs in 0x1. If a full refresh is already pending,
        // the flags become 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagLayoutCast(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutCast, int fieldId) {
        // Cast ORs in 0x2. If both nested bindings changed before the next pass, the flags read
        // 0x3.
        if (fieldId == BR._all) {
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
            // Copies and zeroes the flags under the lock, so changes flagged during the pass are
            // handled next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs cast first, then directors, each in this same pass.
        executeBindingsOn(tagLayoutCast);
        executeBindingsOn(tagLayoutDirectors);
    }
}
