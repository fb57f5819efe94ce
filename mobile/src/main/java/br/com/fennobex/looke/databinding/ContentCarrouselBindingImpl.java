/*
 * Concrete binding for content_carrousel. A static table gives four view ids array slots 1 to 4,
 * mapBindings fills a 5-element array from the root tree, and the private constructor casts the
 * slots into the base-class fields. The root sits in slot 0 and goes straight into viewCarousel.
 * With no variables or observed fields, the dirty flag only records that a bind pass is due:
 * invalidateAll sets bit 0 and executeBindings clears it.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

public class ContentCarrouselBindingImpl extends ContentCarrouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.horizontalScrollView maps to slot 2, which the constructor casts to
        // HorizontalScrollView; a slot number changed here must change there too.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.horizontalScrollView, 2);
        sViewsWithIds.put(R.id.background_animation_one, 3);
        sViewsWithIds.put(R.id.background_animation_two, 4);
    }

    public ContentCarrouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentCarrouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (HorizontalScrollView) bindings[2]
            , (ScrollView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.viewCarousel.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at the end of construction so that a first bind pass is
        // requested.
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
        // No observed fields exist, so any change report returns false and never triggers a
        // rebind.
        switch (localFieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
