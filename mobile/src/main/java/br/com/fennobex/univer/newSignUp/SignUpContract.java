/*
 * Groups the interfaces of the sign-up flow. SignUpView is implemented by SignUpActivity and
 * covers step switching, the data setters, and loading, message and result display.
 * SignUpPresenter builds, clears and looks up the step indicators that the view marks. SignUpPage
 * describes a page by icon and title, and it is the element type that SignUpPagerAdapter lists.
 */
package br.com.fennobex.univer.newSignUp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.ui.components.PagerIndicator;

import java.util.List;
import java.util.Map;

public class SignUpContract {

    public interface SignUpView {
        void nextPage();
        void selectPage(int position);
        void setFunCodeDetail(FuncodeDetail funCodeDetail);
        void setSubscriptionTransactionObject(Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> subscriptionPeriodListEntry);
        void setSubscriptionGroup(SubscriptionGroup subscriptionGroup);
        void loadSubscriptionFragment();
        void showLoadingIndicator(boolean active);
        void showMessage(String string);
        void showMessage(int stringID);
        void navigateToForm();
        void navigateToLogin();
        void setupFragmentList();
        void setHeader(String header);

        void setupSupportActionBar();

        void signUpNowClick(View view);

        void showSignUpSuccess();

        void showSignUpError(String message);
    }

    public interface SignUpPresenter {
        void clearPageIndicators(List<PagerIndicator> pagerIndicatorList);
        List<PagerIndicator> listPageIndicator(ViewGroup container);

        /**
         * Takes a step index such as SignUpActivity.PAGE_SUBSCRIBE (4) and returns the indicator
         * that SignUpActivity then marks as selected.
         */
        PagerIndicator getPageIndicatorByPosition(List<PagerIndicator> indicators, int position);
    }

    public interface SignUpPage {
        Drawable getIcon();
        String getTitle();
        void subscribe(boolean subscribe);
    }
}
