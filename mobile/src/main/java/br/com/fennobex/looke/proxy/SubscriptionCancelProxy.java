/*
 * Passes a caller-built cancel request to a SubscriptionsManager together with the callback fixed
 * at construction. cancelRequest stops that manager's pending call and does not cancel a
 * subscription.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.subscription.SubscriptionCancelRequest;
import br.com.fennobex.framework.video.subscription.SubscriptionsManager;

public class SubscriptionCancelProxy {

    private SubscriptionsManager.SubscriptionCancelCallback mCallback;
    private SubscriptionsManager mManager;

    public SubscriptionCancelProxy(SubscriptionsManager.SubscriptionCancelCallback callback) {
        mCallback = callback;
        mManager = new SubscriptionsManager();
    }

    public void cancelSubscription(SubscriptionCancelRequest request) {
        mManager.cancelSubscription(request, mCallback);
    }

    public void cancelRequest() {
        if(mManager != null) {
            mManager.cancelRequest();
        }
    }

}
