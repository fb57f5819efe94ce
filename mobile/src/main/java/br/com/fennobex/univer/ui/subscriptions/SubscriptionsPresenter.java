/*
 * Drives the subscriptions screen. It requests the plan list through a proxy, groups the result by
 * subscription type, and hands it to the view. It turns a chosen plan into a shopping cart placed
 * in DataHolder and starts the payment activity. It redeems gift codes through SubscribeManager,
 * and on approval it refreshes the user's subscription data, saves the user locally and navigates
 * onward. bindView must run before any other call, because nearly every method dereferences mView.
 * The screen is locked when a gift-code redemption starts and unlocked on validation failure,
 * denial, or the user-subscription response or error.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.content.Intent;
import android.util.Log;

import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.framework.video.subscription.Subscription;
import br.com.fennobex.framework.video.subscription.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.SubscriptionGroupFactory;
import br.com.fennobex.framework.video.subscription.SubscriptionsManager;
import br.com.fennobex.framework.video.subscription.SubscriptionsResponse;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.proxy.GetUserSubscriptionProxy;
import br.com.fennobex.looke.proxy.SubscriptionsProxy;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newPayment.NewPaymentActivity;
import br.com.fennobex.univer.ui.LoginActivity;
import br.com.fennobex.univer.util.UserNavigation;

import java.util.List;

import org.universal.univer.R;

public class SubscriptionsPresenter implements SubscriptionsContract.Presenter,
        SubscriptionsManager.Callbacks,
        SubscribeManager.Callbacks, GetUserSubscriptionManager.Callbacks {

    private final String TAG = SubscriptionsPresenter.class.getSimpleName();

    private SubscriptionsProxy mSubscriptionProxy;
    private SubscriptionsContract.SubscriptionsView mView;
    /**
     * Starts empty and is replaced by each successful subscriptions response.
     */
    private SubscriptionGroup mSubscriptionsGroup;
    private SubscribeManager mSubscribeManager;
    private GetUserSubscriptionProxy mUserSubscriptionProxy;

    public SubscriptionsPresenter() {
        // Both proxies receive this presenter as their callback target for responses.
        mSubscriptionProxy = new SubscriptionsProxy(this);
        mSubscriptionsGroup = new SubscriptionGroup();
        mSubscribeManager = new SubscribeManager();
        mUserSubscriptionProxy = new GetUserSubscriptionProxy(this);
    }

    @Override
    public void requestSubscriptions() {
        // The indicator is hidden in onSubscriptionsResponse.
        mView.showLoadingIndicator();
        mSubscriptionProxy.requestSubscriptions();
    }

    @Override
    public void bindView(SubscriptionsContract.SubscriptionsView view) {
        mView = view;
    }

    @Override
    public void cancelRequest() {
        mSubscriptionProxy.cancelRequest();
    }

    @Override
    public void proceedToPaymentScreen(Subscription subscription, List<Subscription> subscriptionList) {
        Log.d(TAG, "proceedToPaymentScreen: " + subscription.getSubPlanName());
        ShoppingCartModel cart = new ShoppingCartModel();
        ShoppingCartModel.Item item = new ShoppingCartModel.Item();
        item.setDescription(subscription.getSubPlanName());
        item.setId(subscription.getSubPlanId());
        // Only the first payment-ticket option's plan id is stored as the item's sub id. If there
        // is none, the sub id is not set.
        for (Subscription subscriptionElement:subscriptionList) {
            if (subscriptionElement.getAcceptPaymentType() == Subscription.AcceptPayment.PaymentTicket) {
                item.setSubId(subscriptionElement.getSubPlanId());
                break;
            }
        }

        // The price comes from the chosen plan, not from the payment-ticket option.
        item.setPrice(subscription.getPrice());
        item.setPurchaseType("Subscription");
        cart.addItem(item);

        // The cart travels through the DataHolder singleton instead of the intent. It is removed
        // in onUserSubscriptionResponse.
        DataHolder.getInstance().put("SHOPPING_CART", cart);

        Intent intent = new Intent(mView.getActivity(), NewPaymentActivity.class);

        intent.putExtra("SHOPPING_CART_MODEL", 1);
        // The result returns to the view's activity with request code 101.
        mView.getActivity().startActivityForResult(intent, 101);
    }

    @Override
    public void performGiftCodeSubscribe(String giftCodeNumber) {

        // The screen is locked before validation, so each early return below unlocks it again.
        mView.lockScreen(true);

        if (StringUtils.isNullOrEmpty(giftCodeNumber)) {
            mView.lockScreen(false);
            mView.showMessage(R.string.missing_gift_code);
            return;
        }

        SubscribeRequest subscribeRequest = new SubscribeRequest();
        try {
            // Without a device id the request is abandoned and an error message is shown.
            subscribeRequest.deviceId = mView.getDeviceId_2();
        } catch (DeviceNotIndividualizedException ex) {
            mView.lockScreen(false);
            mView.showMessage(com.fennobex.data.R.string.purchase_error_not_individualized);
            return;
        }

        subscribeRequest.userId = UserManager.getInstance().getUserId();
        subscribeRequest.giftCodeNumber = giftCodeNumber;
        subscribeRequest.subPlanId = -1;
        // The outcome arrives through onSubscriptionApproved, onSubscriptionDenied or
        // onSubscriptionPending.
        mSubscribeManager.subscribe(subscribeRequest, this, mView.getActivity());
    }

    @Override
    public void logout() {
        UserManager.getInstance().performLogout();
        mView.getActivity().startActivity(new Intent(mView.getContext(), LoginActivity.class));
        // Finishing the current screen leaves the login screen in its place.
        mView.finish();
    }

    @Override
    public SubscriptionGroup getSubscriptions() {
        return mSubscriptionsGroup;
    }

    @Override
    public void onSubscriptionsResponse(SubscriptionsResponse subscriptionsResponse) {
        // Replaces the stored group. The adapter keeps its own reference, so the new group reaches
        // it only through showListSubscriptions.
        mSubscriptionsGroup = new SubscriptionGroupFactory().groupBySubscriptionType(subscriptionsResponse.getSubscriptionsResult().getSubscriptions());
        mView.showListSubscriptions(mSubscriptionsGroup);
        mView.hideLoadingIndicator();
    }

    @Override
    public void onSubscriptionsResponseError(int errorId) {
        mView.showErrorLoadingSubscriptionMessage(errorId);
        // errorId is a string resource id, resolved here only for the log.
        Log.e(TAG, "onSubscriptionsResponseError: " + mView.getContext().getString(errorId));
    }

    @Override
    public void onSubscriptionApproved(SubscribeResponse subscribeResponse) {
        Log.d(TAG, "onSubscriptionApproved: ");
        // The screen stays locked after approval and is unlocked only when the user-subscription
        // request answers or fails.
        mUserSubscriptionProxy.requestUserSubscription(UserManager.getInstance().getUserId());
    }

    @Override
    public void onSubscriptionDenied(Throwable error) {
        Log.d(TAG, "onSubscriptionDenied: ");
        mView.lockScreen(false);
        mView.showMessage(error.getMessage());
    }

    @Override
    public void onSubscriptionDenied(int errorId) {
        Log.d(TAG, "onSubscriptionDenied: ");
        mView.lockScreen(false);
        mView.showMessage(errorId);
    }

    @Override
    public void onSubscriptionPending(SubscribeResponse subscribeResponse) {

    }

    @Override
    public void onUserSubscriptionResponse(GetUserSubscriptionResponse response) {
        // A null response skips the user update, but the cart is still removed and navigation
        // still runs.
        if (response != null) {
            try {
                User user = UserManager.getInstance().getUser();
                user.setSubscriptionInfo(response.getUserSubscriptionResult().getSubscriptionInfoList());
                // The plan id and registration flag are updated only when the result carries a
                // user.
                if (response.getUserSubscriptionResult().getUser() != null) {
                    user.setPlanId(response.getUserSubscriptionResult().getUser().getPlanId());
                    user.setRegisterNotCompleted(response.getUserSubscriptionResult().getUser().isRegisterNotCompleted());
                }

                // Saves the refreshed user so the local cache matches the server's subscription
                // state.
                new UserLocalCache(mView.getContext()).saveUser(user);
            } catch (UserNotLoggedException e) {
                mView.showMessage(com.fennobex.data.R.string.purchase_internal_error);
                Log.e(TAG, "onUserSubscriptionResponse: " + e.getMessage());
            }
        }

        // The cart is removed whether or not the user update succeeded.
        DataHolder.getInstance().remove("SHOPPING_CART");
        mView.lockScreen(false);

        UserNavigation userNavigation = new UserNavigation(mView.getActivity());
        // The next screen is chosen by UserNavigation from the updated user state.
        userNavigation.navigate(UserManager.getInstance());
    }

    @Override
    public void onUserSubscriptionError(int errorId) {
        // An error only unlocks the screen. No message is shown, and any cart stays in DataHolder.
        mView.lockScreen(false);
    }
}
