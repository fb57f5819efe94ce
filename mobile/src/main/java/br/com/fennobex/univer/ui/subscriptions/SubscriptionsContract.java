/*
 * Defines the two sides of the subscriptions screen: a view interface that the presenter drives
 * and a presenter interface that the view calls. bindView hands the presenter its view before any
 * callbacks. In SubscriptionsActivity, the presenter reaches Android only through that view's
 * getActivity and getContext.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.app.Activity;
import android.content.Context;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.framework.video.subscription.Subscription;
import br.com.fennobex.framework.video.subscription.SubscriptionGroup;

import java.util.List;

public class SubscriptionsContract {
    public interface SubscriptionsView {
        void showListSubscriptions(SubscriptionGroup subscriptionsList);
        void hideLoadingIndicator();
        void showErrorLoadingSubscriptionMessage(int msgResourceId);
        /**
         * Has the same signature as Activity.finish, so an activity that implements this interface
         * satisfies it without extra code.
         */
        void finish();
        void showLoadingIndicator();
        /**
         * SubscriptionsActivity implements this by showing or hiding an overlay that consumes
         * every touch.
         */
        void lockScreen(boolean locked);
        void showMessage(int messageResId);
        void showMessage(String message);
        Activity getActivity();

        Context getContext();

        /**
         * @return the second device id
         * @throws DeviceNotIndividualizedException if the device is not individualized
         */
        String getDeviceId_2() throws DeviceNotIndividualizedException;
    }

    public interface Presenter
    {
        void bindView(SubscriptionsView view);
        void requestSubscriptions();
        void cancelRequest();
        void proceedToPaymentScreen(Subscription subscription, List<Subscription> giftList);
        void logout();
        void performGiftCodeSubscribe(String giftCodeValue);

        SubscriptionGroup getSubscriptions();
    }
}
