/*
 * ViewPager calls transformPage for each visible page with its offset from the current page, where
 * 0 is centered, -1 is one page to the left and 1 is one page to the right. The method sets alpha,
 * translation and scale from that offset.
 */
package br.com.fennobex.looke.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages leaving to the left slide away as usual; a page leaving to the right stays in place,
 * fading and shrinking to 75% as if it sank below the incoming one.
 */
class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1): off-screen to the left
            view.setAlpha(0f);

        } else if (position <= 0) { // [-1,0]: the default slide
            // Resets every property, because a page that was on the right keeps the values set
            // there.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        } else if (position <= 1) { // (0,1]: fade out and counter the slide
            view.setAlpha(1 - position);
            // Cancels the pager's own slide so the page stays put: at 0.5 on a 1000 px page it
            // moves -500 px while its alpha is 0.5.
            view.setTranslationX(pageWidth * -position);

            // At position 0.5 this gives 0.75 + 0.25 * 0.5 = 0.875; at 1 it reaches MIN_SCALE.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]: off-screen to the right
            view.setAlpha(0f);
        }
    }
}
