/*
 * Gives typed, final references to the views of the content_carrousel layout: two ImageViews, a
 * horizontal and a vertical scroll view, and the RelativeLayout container. Instances come from the
 * static inflate methods, which build the tree from R.layout.content_carrousel, or from bind,
 * which wraps a tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills the fields once.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

@SuppressWarnings("unchecked")
public abstract class ContentCarrouselBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundAnimationOne;
    @NonNull
    public final ImageView backgroundAnimationTwo;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout viewCarousel;

    /**
     * Views are stored by name in argument order. The two ImageView parameters share a type, so
     * swapping them would compile but exchange backgroundAnimationOne and backgroundAnimationTwo.
     */
    protected ContentCarrouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundAnimationOne, ImageView backgroundAnimationTwo,
        HorizontalScrollView horizontalScrollView, ScrollView scrollView, RelativeLayout viewCarousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundAnimationOne = backgroundAnimationOne;
        this.backgroundAnimationTwo = backgroundAnimationTwo;
        this.horizontalScrollView = horizontalScrollView;
        this.scrollView = scrollView;
        this.viewCarousel = viewCarousel;
    }

    @NonNull
    public static ContentCarrouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentCarrouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentCarrouselBinding>inflateInternal(inflater, R.layout.content_carrousel, root, attachToRoot, component);
    }

    @NonNull
    public static ContentCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is detached and must be added to a
     * container by the caller.
     */
    @NonNull
    @Deprecated
    public static ContentCarrouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ContentCarrouselBinding>inflateInternal(inflater, R.layout.content_carrousel, null, false, component);
    }

    public static ContentCarrouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of a content_carrousel tree, so the binding looked up
     * for it is of this type.
     */
    @Deprecated
    public static ContentCarrouselBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentCarrouselBinding)bind(component, view, R.layout.content_carrousel);
    }
}
