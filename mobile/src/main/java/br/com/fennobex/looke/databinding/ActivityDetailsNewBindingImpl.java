/*
 * Binds three state flags to the visibility of three FrameLayouts: success drives the first frame,
 * error the second and loading the third, each switching between VISIBLE and GONE. A setter stores
 * its value, sets one dirty bit under the object lock, reports the property change and asks for a
 * rebind. executeBindings later takes and clears the bits, then updates only the views whose own
 * bit or the invalidate-all bit is set. The included detail binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one. Its own change
 * notifications mark the contentDetail bit.
 */
package br.com.fennobex.looke.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDetailsNewBindingImpl extends ActivityDetailsNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five bound slots: the frames at 0 to 2, the included detail layout at index 3
        // inside view 0, and errorTextView at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"content_detail_activity"},
            new int[] {3},
            new int[] {br.com.fennobex.looke.R.layout.content_detail_activity});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.fennobex.looke.R.id.errorTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and fills the five-slot array, using the include and id
        // tables above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the count of observed local fields; that field is the included binding, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, roots[0], 1
            , (br.com.fennobex.looke.databinding.ContentDetailActivityBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(roots);
        // Forces a first full pass, so every frame gets its visibility even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because the 0x10 bit alone makes every mask in
                // executeBindings match, so any earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        contentDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 3 and 5 match the ids the setters pass to notifyPropertyChanged. The variable
        // must be a non-null Boolean, since it is unboxed, and any other id returns false.
        if (1 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (3 == variableId) {
            setIsError((boolean) variable);
        }
        else if (5 == variableId) {
            setIsSuccess((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // The flag word is read and cleared under this same lock in executeBindings, so a set
            // bit can't be lost between the read and the clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setIsSuccess(boolean IsSuccess) {
        this.mIsSuccess = IsSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentDetail((br.com.fennobex.looke.databinding.ContentDetailActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentDetail(br.com.fennobex.looke.databinding.ContentDetailActivityBinding ContentDetail, int fieldId) {
        // Only field id 0 from the included binding marks it dirty; every other id is ignored.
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
        // Snapshots and clears the flags in one locked step, so a setter arriving during binding
        // sets a fresh bit that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isError = mIsError;
        boolean isSuccess = mIsSuccess;
        int androidxDatabindingViewDataBindingSafeUnboxIsSuccessIViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsErrorIViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingIViewVISIBLEViewGONE = 0;

        // Mask 0x12 means isLoading or invalidate-all. For example, after only setIsError the
        // flags are 0x4, so only the 0x14 blocks run and only the second frame changes.
        if ((dirtyFlags & 0x12L) != 0) {
                    if ((dirtyFlags & 0x12L) != 0) {
                        if(isLoading) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // True gives VISIBLE and false gives GONE; error and success use the same mapping
                // below.
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingIViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    if ((dirtyFlags & 0x14L) != 0) {
                        if(isError) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                androidxDatabindingViewDataBindingSafeUnboxIsErrorIViewGONEViewVISIBLE = ((isError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    if ((dirtyFlags & 0x18L) != 0) {
                        if(isSuccess) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                androidxDatabindingViewDataBindingSafeUnboxIsSuccessIViewGONEViewVISIBLE = ((isSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSuccessIViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsErrorIViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingIViewVISIBLEViewGONE);
        }
        // The included binding runs its own pending bindings after this binding's frames are set.
        executeBindingsOn(contentDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: contentDetail
        0x2L: isLoading
        0x4L: isError
        0x8L: isSuccess
        0x10L: invalidate all
    */
}
