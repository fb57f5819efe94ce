/*
 * Drives the subscription part of the account screen for the logged-in user held by UserManager.
 * showView reads the user's first subscription entry and picks one of two layouts: a cancelled one
 * with a reactivate option and an expiration-date message, or an active one with subscription
 * info, a status text and a cancel option. subscriptionCancel sends a cancel request through a
 * proxy with this presenter as its callback, and the proxy answers through
 * onSubscriptionCancelResponse or onSubscriptionCancelResponseError. bindView must run before
 * showView or either callback, since they all call mView.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.util.Log;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.SubscriptionCancelRequest;
import br.com.fennobex.framework.video.subscription.SubscriptionCancelResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionsManager;
import br.com.fennobex.looke.proxy.SubscriptionCancelProxy;
import br.com.fennobex.looke.user.UserManager;

import java.util.Date;
import java.util.List;

import org.universal.univer.R;

public class MyAccountPresenter implements  MyAccountContract.MyAccountPresenter, SubscriptionsManager.SubscriptionCancelCallback {

    private MyAccountContract.MyAccountView mView;
    private final String TAG = MyAccountPresenter.class.getSimpleName();


    @Override
    public void bindView(MyAccountContract.MyAccountView  view){
        mView = view;
    }

    @Override
    public void subscriptionCancel(String feedback){
        SubscriptionCancelRequest request = new SubscriptionCancelRequest();
        request.setUserId(UserManager.getInstance().getUserId());
        request.setFeedback(feedback);
        SubscriptionCancelProxy cancelProxy = new SubscriptionCancelProxy(this);
        cancelProxy.cancelSubscription(request);
    }

    @Override
    public void showView() {

        try {

            mView.showUserInfo();
            // The entry counts as cancelled only when its type is Cancelled, and this branch also
            // decides which of the two layouts is shown.
            boolean canceled = isCanceled();
            String msgStatus = "", expirationDate = "";

            if(canceled){
                if (getUser().getSubscriptionInfo() != null && !getUser().getSubscriptionInfo().isEmpty()) {
                    expirationDate = "";
                    Date date = getUser().getSubscriptionInfo().get(0).getNextPaymentDate();
                    if(date!=null){
                        DateUtils dateUtils = new DateUtils();
                        // The next payment date is shown as two-digit day, two-digit month and
                        // four-digit year, separated by slashes. If that date is null, the message
                        // is formatted with an empty string.
                        expirationDate = dateUtils.parseDateToString(date, "dd/MM/yyyy");
                    }
                    // The view's cancelled-status text is a format string whose placeholder
                    // receives the expiration date.
                    msgStatus = String.format(mView.getCanceledStatusMessage(), expirationDate);
                    mView.hideSubscriptionInfo();
                    mView.showSubscriptionReactivate();
                    mView.showSubscriptionStatus(msgStatus);
                }

            }else{
                if (getUser().getSubscriptionInfo() != null && !getUser().getSubscriptionInfo().isEmpty()) {

                    // Any non-null status value counts as active; only a null status shows the
                    // inactive-signature text.
                    if(getUser().getSubscriptionInfo().get(0).getStatus()!=null) {
                        msgStatus = mView.getActiveStatusMessage();
                    }else{
                        msgStatus = mView.getContext().getString(R.string.inactive_signature);
                    }
                }

                // This layout is shown even when the user has no subscription entries, and the
                // status text is then empty.
                mView.showSubscriptionInfo();
                mView.showSubscriptionStatus(msgStatus);
                mView.showSubscriptionCancel();
            }

        } catch (Exception e) {
            // Any failure lands here, including UserNotLoggedException from getUser, and the view
            // shows the exception's message.
            mView.showMessage(e.getMessage());
        }

    }

    /**
     * Returns false for a null or empty subscription list and for a null type, so only an explicit
     * Cancelled type on the first entry yields true.
     */
    private boolean isCanceled() throws UserNotLoggedException {

        List<SubscriptionInfo> subscriptionInfo = getUser().getSubscriptionInfo();
        boolean canceled = false;
        if (subscriptionInfo != null && !getUser().getSubscriptionInfo().isEmpty()) {
            SubscriptionInfo subInfo = getUser().getSubscriptionInfo().get(0);

            if(subInfo.getSubscriptionType() != null){
                if (SubscriptionInfo.SubscriptionType.Cancelled == subInfo.getSubscriptionType()){
                   canceled = true;
                }
            }
        }
        return canceled;
    }

    @Override
    public User getUser() throws UserNotLoggedException {
        return UserManager.getInstance().getUser();
    }

    @Override
    public void onSubscriptionCancelResponse(SubscriptionCancelResponse response) {

        Log.d(TAG, "onSubscriptionCancelResponse: ");

        // A null response is ignored. Otherwise the view shows the server's result message and
        // switches to the reactivate option.
        if (response != null) {
            mView.showMessage(response.getSubscriptionCancelResult().getMessage());
            mView.showSubscriptionReactivate();
        }
    }

    @Override
    public void onSubscriptionCancelResponseError(int error) {
        mView.showMessage(error);
    }

}
