/*
 * Static helpers that show and hide views with alpha animations of a given duration. A view fading
 * in is first set fully transparent and visible, and a view fading out becomes GONE only when its
 * animation ends, so it stays in the layout until then.
 */
package br.com.fennobex.looke.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Static-only utility; the private constructor blocks instantiation.
 */
public class AnimUtils {

    private AnimUtils() {
    }

    /**
     * Fades destinyView in and, if present, fades originView out and hides it
     * once its animation ends.
     */
    public static void crossfadeToList(final View originView,
                                       final View destinyView,
                                       long duration) {

        // Alpha is zeroed before the view becomes visible, so it never flashes at full opacity
        // before the fade starts.
        destinyView.setAlpha(0);
        destinyView.setVisibility(View.VISIBLE);
        // Clearing the listener drops any hide-on-end listener left on this view's animator by an
        // earlier fade-out, which would otherwise set it to GONE.
        destinyView.animate().alpha(1).setDuration(duration).setListener(null);

        // A null originView means there is nothing to fade out, and only the destination is shown.
        if (originView != null) {
            originView.animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    originView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Animates the destinyView appearing within the viewgroup it belongs to.
     */
    public static void fadeInView(final View destinyView, long duration) {
        destinyView.setAlpha(0);
        destinyView.setVisibility(View.VISIBLE);
        destinyView.animate().alpha(1).setDuration(duration).setListener(null);
    }

    /**
     * Animates the originView vanishing within the viewgroup it belongs to.
     */
    public static void fadeOutView(final View originView, long duration) {
        originView.animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                originView.setVisibility(View.GONE);
            }
        });
    }
}
