/*
 * Pairs a passive account view with a presenter. The presenter is bound to a view and reads the
 * logged-in user. The view offers show and hide calls, status texts and a context for the
 * presenter to use.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.content.Context;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;

public class MyAccountContract {

    public interface MyAccountView {
        void showSubscriptionInfo();

        void hideSubscriptionInfo();

        void showSubscriptionCancel();

        void showSubscriptionReactivate();

        void showUserInfo();

        void showSubscriptionStatus(String status);

        void showMessage(String message);

        void showMessage(int resString);

        String getActiveStatusMessage();
        String getCanceledStatusMessage();

        Context getContext();
    }

    public interface MyAccountPresenter {
        void bindView(MyAccountView view);

        void showView();

        /**
         * May throw UserNotLoggedException, which MyAccountActivity catches in onCreate before
         * closing.
         */
        User getUser() throws UserNotLoggedException;

        void subscriptionCancel(String feedback);
    }
}
