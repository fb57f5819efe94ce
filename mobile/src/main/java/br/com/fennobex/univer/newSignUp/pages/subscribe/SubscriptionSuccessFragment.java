/*
 * Shows the subscription-success screen with an endless sideways slide of two background images,
 * and refreshes the user's subscription before letting them in. Each slide pass moves one image
 * out to the left while the other follows it in. When a pass ends, the fragment starts the next
 * pass with the two roles swapped. Pressing proceed fetches the user's subscription, caches it on
 * the logged-in user and then hands off to UserNavigation. A fetch error shows a message instead
 * and leaves the user on this screen.
 */
package br.com.fennobex.univer.newSignUp.pages.subscribe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.looke.databinding.FragmentSubscriptionSuccessBinding;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newSignUp.SignUpContract;
import br.com.fennobex.univer.util.UserNavigation;

import org.universal.univer.R;

public class SubscriptionSuccessFragment extends Fragment implements ValueAnimator.AnimatorListener {

    /**
     * Length in milliseconds of one slide pass, so 50000 is 50 seconds at a constant speed.
     */
    public final long DURATION = 50000L;

    private SignUpContract.SignUpView mSignUpView;
    private FragmentSubscriptionSuccessBinding mBinding;
    private ValueAnimator animator;
    /**
     * Picks which image leaves on the next pass; runAnimation flips it after each start.
     */
    private boolean mFirstStep = true;

    /**
     * The sign-up view is assigned only here, not from the empty arguments bundle, so every caller
     * must use this factory.
     */
    public static SubscriptionSuccessFragment newInstance(SignUpContract.SignUpView signUpView) {
        Bundle args = new Bundle();
        SubscriptionSuccessFragment fragment = new SubscriptionSuccessFragment();
        fragment.setArguments(args);
        fragment.mSignUpView = signUpView;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_success, container, false);
        mBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sincronizeUserAndAllowAccess();
            }
        });
        loadBackgroundAsset();
        // The images are set before the first pass starts; the pass can start before layout
        // because each frame reads the current width.
        runAnimation();
        return mBinding.getRoot();

    }

    /**
     * Shows the loading indicator, then requests the subscription for the current user id. Both
     * callbacks hide the indicator again.
     */
    private void sincronizeUserAndAllowAccess() {
        mSignUpView.showLoadingIndicator(true);
        GetUserSubscriptionProxy getUserSubscriptionProxy = new GetUserSubscriptionProxy(new GetUserSubscriptionManager.Callbacks() {
            @Override
            public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
                mSignUpView.showLoadingIndicator(false);
                if (response != null) {
                    try {
                        User user = UserManager.getInstance().getUser();
                        // The plan id is overwritten only when the response carries a user, while
                        // the subscription list is always replaced and the user is saved to the
                        // local cache.
                        if (response.getUserSubscriptionResult().getUser() != null) {
                            user.setPlanId(response.getUserSubscriptionResult().getUser().getPlanId());
                        }
                        user.setSubscriptionInfo(response.getUserSubscriptionResult().getSubscriptionInfoList());
                        new UserLocalCache(getContext()).saveUser(user);
                    } catch (UserNotLoggedException e) {
                        mSignUpView.showMessage(com.fennobex.data.R.string.purchase_internal_error);
                    }
                }
                // Navigation runs even when the response is null or no user is logged in; only the
                // error callback skips it.
                new UserNavigation(getActivity()).navigate(UserManager.getInstance());
            }

            @Override
            public void onUserSubscriptionError(int errorMessage) {
                mSignUpView.showLoadingIndicator(false);
                mSignUpView.showMessage(errorMessage);
            }
        });
        getUserSubscriptionProxy.requestUserSubscription(UserManager.getInstance().getUserId());
    }

    private void loadBackgroundAsset() {
        try {
            mBinding.viewCarousel.backgroundAnimationOne.setImageResource(R.drawable.img_carrossel_landing);
            mBinding.viewCarousel.backgroundAnimationTwo.setImageResource(R.drawable.img_carrossel_landing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alternates the two passes: the first call slides image one out, the next slides image two
     * out, and so on.
     */
    public void runAnimation() {
        if (mFirstStep) {
            animatorStepOne();
        } else {
            animatorStepTwo();
        }
        mFirstStep ^= true;
    }

    private void animatorStepOne() {
        createAnimator(mBinding.viewCarousel.backgroundAnimationOne, mBinding.viewCarousel.backgroundAnimationTwo);
    }

    private void animatorStepTwo() {
        createAnimator(mBinding.viewCarousel.backgroundAnimationTwo, mBinding.viewCarousel.backgroundAnimationOne);
    }

    /**
     * Animates a value from 0 to 1 once and turns it into offsets. With width 1080 at value 0.5,
     * imageOut sits at -540 and imageIn at 540, so the two images stay side by side.
     */
    private void createAnimator(ImageView imageOut, ImageView imageIn) {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float leftWidthOne = (float) animation.getAnimatedValue();
                // Width is read on every frame, so frames before layout move by 0 and later frames
                // use the real size.
                int imgWidth = imageOut.getWidth();
                float move = leftWidthOne * imgWidth * -1;
                imageOut.setTranslationX(move);
                imageIn.setTranslationX(move + imgWidth);
            }
        });
        addListener(animator);
        animator.start();
    }

    /**
     * Registers this fragment as end listener only when the animator has none, so one pass never
     * chains two follow-up passes.
     */
    public void addListener(ValueAnimator animator) {
        if (animator.getListeners() == null || animator.getListeners().isEmpty()) {
            animator.addListener(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each finished pass starts the next one, which keeps the slide looping for as long as the
        // view exists.
        runAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Listeners are removed before cancel because cancel also reports the end of the pass, and
     * that would call runAnimation on a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }
}
