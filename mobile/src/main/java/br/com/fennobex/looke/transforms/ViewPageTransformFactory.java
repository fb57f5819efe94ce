/*
 * Hands out ViewPager page transformers, building a new depth or zoom-out transformer on every
 * call.
 */
package br.com.fennobex.looke.transforms;

import androidx.viewpager.widget.ViewPager;

public class ViewPageTransformFactory {

    public static ViewPager.PageTransformer getDepthTransform() {
        return new DepthPageTransformer();
    }

    public static ViewPager.PageTransformer getZoomOutTransform() {
        return new ZoomOutPageTransformer();
    }

}
