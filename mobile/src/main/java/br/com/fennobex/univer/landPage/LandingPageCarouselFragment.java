/*
 * Scrolls two copies of the same carousel image to the left in an endless loop, as a background
 * strip whose height is taken from the creation arguments. onCreateView inflates the layout, sets
 * both images and starts the first pass. Each pass is a 50-second linear ValueAnimator that slides
 * the leading image one width to the left while the trailing image follows exactly one width
 * behind. When a pass ends, onAnimationEnd calls runAnimation again, which swaps the two roles
 * through mFirstStep, so the image that just left re-enters from the right. onDestroyView stops
 * the loop.
 */
package br.com.fennobex.univer.landPage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import org.universal.univer.R;

public class LandingPageCarouselFragment extends Fragment implements Animator.AnimatorListener {

    public static final String TAG = "LandingPageCarouselFragment";
    /**
     * Length of one pass in milliseconds, so one full slide takes 50 seconds.
     */
    public final long DURATION = 50000;

    private ImageView mAnimationBackgroundOne;
    private ImageView mAnimationBackgroundTwo;
    private ValueAnimator animator;

    /**
     * Chooses which image leads the next pass; true means image one slides out while image two
     * slides in.
     */
    private boolean mFirstStep = true;

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so mFirstStep keeps its value when
        // onCreateView rebuilds the views and restarts the loop.
        setRetainInstance(true);
    }

    public static LandingPageCarouselFragment newInstance(int height) {

        Bundle arguments = new Bundle();
        arguments.putInt("extra-height", height);

        LandingPageCarouselFragment fragment = new LandingPageCarouselFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.landing_page_carousel_fragment, container, false);

        // The fallback -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, used when no height
        // argument was given.
        rootView.getLayoutParams().height = getArguments().getInt("extra-height", -2);

        mAnimationBackgroundOne = rootView.findViewById(R.id.background_animation_one);
        mAnimationBackgroundTwo = rootView.findViewById(R.id.background_animation_two);

        loadBackgroundAsset();
        runAnimation();

        return rootView;
    }

    private void loadBackgroundAsset() {
        try {
            mAnimationBackgroundOne.setImageResource(R.drawable.img_carrossel_landing);
            mAnimationBackgroundTwo.setImageResource(R.drawable.img_carrossel_landing);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void runAnimation() {


        if (mFirstStep) {
            animatorStepOne();
        } else {
            animatorStepTwo();
        }

        // Flipped after starting the pass, so the call made from onAnimationEnd uses the reverse
        // order. After pass one, image one sits at -width and image two at 0; pass two then moves
        // image two from 0 to -width and image one from width to 0.
        mFirstStep = !mFirstStep;
    }

    private void animatorStepOne(){
        createAnimator(mAnimationBackgroundOne, mAnimationBackgroundTwo);
    }

    private void animatorStepTwo(){
        createAnimator(mAnimationBackgroundTwo, mAnimationBackgroundOne);
    }

    private void createAnimator(final ImageView backgroundOne, final ImageView backgroundTwo) {

        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setRepeatCount(0);

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                final float progress = (float) animation.getAnimatedValue();
                // Width is read on every frame, so a layout change during a pass is picked up at
                // once.
                final float width = backgroundOne.getWidth();
                // Example: with width 1000 and progress 0.25, the leading image sits at -250 and
                // the trailing one at -250 + 1000 = 750.
                final float translationX = width * progress * -1;

                backgroundOne.setTranslationX(translationX);
                backgroundTwo.setTranslationX(translationX + width);
            }

        });

        addListener(animator);
        animator.start();
    }

    public void addListener(ValueAnimator animator){
        // A freshly created animator has no listeners, so the fragment is attached exactly once
        // per animator; the update listener is kept in a separate list and does not count here.
        if(animator.getListeners() == null  || animator.getListeners().isEmpty()){
            animator.addListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel also triggers onAnimationEnd,
            // which would otherwise call runAnimation and start a new pass on views being
            // destroyed.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAnimationStart(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        // Chains the next pass, which is what keeps the carousel running.
        runAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}
}
