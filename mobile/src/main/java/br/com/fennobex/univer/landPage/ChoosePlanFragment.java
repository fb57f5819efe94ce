/*
 * Scrolls one background image endlessly to the left by sliding two ImageViews that show the same
 * drawable side by side. onCreateView sizes the root from the "extra-height" argument, loads the
 * drawable into both views and starts the first pass. Each pass is a new 50-second linear
 * ValueAnimator, and its end callback calls runAnimation again, which swaps which view leads. The
 * mFirstStep flag is the only state carried from one pass to the next. onDestroyView detaches the
 * listeners before cancelling, so the loop stops along with the view.
 */
package br.com.fennobex.univer.landPage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.universal.univer.R;

public class ChoosePlanFragment extends Fragment implements ValueAnimator.AnimatorListener {

    public static final String TAG = ChoosePlanFragment.class.getSimpleName();
    private ImageView mAnimationBackgroundOne;
    private ImageView mAnimationBackgroundTwo;
    private ValueAnimator animator;
    /**
     * Length of one pass in milliseconds, during which the leading image moves exactly one view
     * width.
     */
    public final long DURATION = 50000;
    /**
     * True when the next pass should move background one out and background two in; it flips each
     * time a pass starts.
     */
    private boolean mFirstStep = true;
    private View rootView;

    public ChoosePlanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public static ChoosePlanFragment newInstance(int extraHeight){
        Bundle bundle = new Bundle();
        bundle.putInt("extra-height",extraHeight);
        ChoosePlanFragment fragment = new ChoosePlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.landing_page_carousel_fragment, container, false);
        // Falls back to WRAP_CONTENT when no "extra-height" was passed; the layout params come
        // from the container given to inflate.
        rootView.getLayoutParams().height  = getArguments().getInt("extra-height",ViewGroup.LayoutParams.WRAP_CONTENT);
        mAnimationBackgroundOne = (ImageView) rootView.findViewById(R.id.background_animation_one);
        mAnimationBackgroundTwo = (ImageView) rootView.findViewById(R.id.background_animation_two);
        loadBackgroundAsset();
        runAnimation();
        return rootView;
    }

    private void loadBackgroundAsset() {
        try{
            mAnimationBackgroundOne.setImageResource(R.drawable.img_carrossel_landing);
            mAnimationBackgroundTwo.setImageResource(R.drawable.img_carrossel_landing);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void runAnimation(){
        if(mFirstStep){
            animatorStepOne();
        }else{
            animatorStepTwo();
        }
        mFirstStep = !mFirstStep;
    }

    private void animatorStepOne(){
        createAnimator(mAnimationBackgroundOne, mAnimationBackgroundTwo);
    }

    private void animatorStepTwo(){
        createAnimator(mAnimationBackgroundTwo, mAnimationBackgroundOne);
    }

    private void createAnimator(final ImageView backgroundOne, final ImageView backgroundTwo){
        this.animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator.setRepeatCount(0);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setDuration(DURATION);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                // Example with a 1000 px width: at val 0.25 the leader sits at -250 and the
                // follower at 750, so they stay edge to edge. At val 1 the follower reaches 0,
                // which is where it starts leading on the next pass, with the other view at +1000.
                float left = val * backgroundOne.getWidth() * -1;
                backgroundOne.setTranslationX(left);
                backgroundTwo.setTranslationX(left + backgroundOne.getWidth());
            }
        });
        addListener(animator);
        animator.start();

    }

    public void addListener(ValueAnimator animator){
        // Each pass creates a new animator, so this finds no listeners and attaches the fragment,
        // whose onAnimationEnd chains the next pass.
        if(animator.getListeners()==null || animator.getListeners().isEmpty()){
            animator.addListener(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        this.runAnimation();
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel still delivers onAnimationEnd,
            // which would otherwise start a new pass after the view is gone.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}

}
