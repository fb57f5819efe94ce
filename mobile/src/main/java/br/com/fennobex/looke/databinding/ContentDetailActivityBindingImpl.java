/*
 * Binds the content detail screen's layout. The constructor has mapBindings walk the inflated view
 * tree into a 49-slot array, then gives each slot, cast to its view type, to a field of the parent
 * class, including three nested bindings for included layouts. No variables are bound. The only
 * state is a dirty-flag mask guarded by synchronizing on this: each included binding owns one bit,
 * and bit 3 marks a full refresh. invalidateAll, or a whole-object change reported by an include
 * through onFieldChange, sets bits and leads to a rebind; executeBindings then clears the mask and
 * lets each include run its own pending bindings.
 */
package br.com.fennobex.looke.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import br.com.fennobex.looke.BR;

public class ContentDetailActivityBindingImpl extends ContentDetailActivityBinding  {

    /**
     * Holds the include table for 49 binding slots: the container in slot 1 holds the
     * censure-country include in slot 6 and two tag-layout includes in slots 7 and 8, each paired
     * by array position with its layout name and layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the binding slot that mapBindings fills for it; slots 0, 1 and 2 have
     * no entry here and are not includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(1, 
            new String[] {"view_censure_country_info", "view_taglayout", "view_taglayout"},
            new int[] {6, 7, 8},
            new int[] {br.com.fennobex.looke.R.layout.view_censure_country_info,
                br.com.fennobex.looke.R.layout.view_taglayout,
                br.com.fennobex.looke.R.layout.view_taglayout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewBeAMember, 3);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewButtonWatch, 4);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewButtonDownload, 5);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.sideBarToolbar, 9);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.videoViewTrailerToolbar, 10);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.mainAppbar, 11);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.mainCollapsingToolbar, 12);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.trans_img, 13);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.gradientView, 14);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.mainToolbar, 15);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.share_icon_white, 16);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.nestedScrollView, 17);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.labelGenres, 18);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewMediaFormatInfo, 19);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.rentButton, 20);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.purchaseButton, 21);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.labelSynopsis, 22);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.mainTrailerViewGroup, 23);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.sideBar, 24);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.videoViewTrailer, 25);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.view_gradient, 26);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.img_trailer, 27);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.playButton, 28);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.pauseButton, 29);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.view, 30);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewPriceEpisodes, 31);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.priceForEpisode, 32);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewEpisodePrices, 33);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.labelEpisodeBuyPrice, 34);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.labelEpisodeRentPrice, 35);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.buttonFinalizeTransaction, 36);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.listEpisodes, 37);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.viewMediaRelated, 38);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.bottom_sheet, 39);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.episodesTransactionalConstraint, 40);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.verticalLeftGuideline, 41);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.verticalRighttGuideline, 42);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.verticalTotalValueGuideLine, 43);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.downArrowShopCart, 44);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.totalValueTxt, 45);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.finalizeButton, 46);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.listEpisodesPurchaseds, 47);
        sViewsWithIds.put(br.com.fennobex.looke.R.id.shopCartFloatBtn, 48);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings fills a 49-slot Object array from root using the two static tables, and the
     * private constructor below casts each slot into place.
     */
    public ContentDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of local fields watched for changes: the three included bindings, which
     * onFieldChange receives as localFieldId 0 to 2. Each later argument is one slot cast to the
     * type of the parent field it fills, so a slot index and its cast must agree with the layout
     * or construction fails with a ClassCastException.
     */
    private ContentDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Button) bindings[36]
            , (br.com.fennobex.looke.databinding.ViewCensureCountryInfoBinding) bindings[6]
            , (android.widget.ImageView) bindings[44]
            , (android.support.constraint.ConstraintLayout) bindings[40]
            , (android.widget.Button) bindings[46]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.support.v7.widget.RecyclerView) bindings[47]
            , (android.support.design.widget.AppBarLayout) bindings[11]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.support.v4.widget.NestedScrollView) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.support.v7.widget.AppCompatTextView) bindings[32]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.support.design.widget.FloatingActionButton) bindings[48]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[9]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[7]
            , (br.com.fennobex.looke.databinding.ViewTaglayoutBinding) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[45]
            , (android.widget.ImageView) bindings[13]
            , (android.support.constraint.Guideline) bindings[41]
            , (android.support.constraint.Guideline) bindings[42]
            , (android.support.constraint.Guideline) bindings[43]
            , (android.view.SurfaceView) bindings[25]
            , (android.widget.VideoView) bindings[10]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The views in slots 0 and 1, and viewTransactionalButtons below, have no id entry in the
        // table, and their tags are cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewTransactionalButtons.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 3 and invalidates the includes so that the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits 0 to 2 are dropped; bit 3 alone marks
                // the pass as pending, and the includes are invalidated directly just below.
                mDirtyFlags = 0x8L;
        }
        censureCountryInfo.invalidateAll();
        tagLayoutCast.invalidateAll();
        tagLayoutDirectors.invalidateAll();
        // Asks for a later executeBindings pass instead of binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or any of the three includes
            // has its own; the checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (censureCountryInfo.hasPendingBindings()) {
            return true;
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to each include so the included layouts observe with the same
        // lifecycle as this one.
        censureCountryInfo.setLifecycleOwner(lifecycleOwner);
        tagLayoutCast.setLifecycleOwner(lifecycleOwner);
        tagLayoutDirectors.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 select the censure-country, cast and director includes; any
        // other id is not handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCensureCountryInfo((br.com.fennobex.looke.databinding.ViewCensureCountryInfoBinding) object, fieldId);
            case 1 :
                return onChangeTagLayoutCast((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
            case 2 :
                return onChangeTagLayoutDirectors((br.com.fennobex.looke.databinding.ViewTaglayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCensureCountryInfo(br.com.fennobex.looke.databinding.ViewCensureCountryInfoBinding CensureCountryInfo, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // field of the include returns false and marks nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagLayoutCast(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutCast, int fieldId) {
        // Same rule as the censure-country include, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagLayoutDirectors(br.com.fennobex.looke.databinding.ViewTaglayoutBinding TagLayoutDirectors, int fieldId) {
        // Same rule again, using bit 0x4; for example, a BR._all change from the director tags
        // turns a mask of 0x2 into 0x6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one synchronized block, so a change that arrives while
        // bindings run sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout takes a bound value, so a pass only lets each include execute its
        // own pending bindings, in this order.
        executeBindingsOn(censureCountryInfo);
        executeBindingsOn(tagLayoutCast);
        executeBindingsOn(tagLayoutDirectors);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): censureCountryInfo
        flag 1 (0x2L): tagLayoutCast
        flag 2 (0x4L): tagLayoutDirectors
        flag 3 (0x8L): null
    flag mapping end*/
}
