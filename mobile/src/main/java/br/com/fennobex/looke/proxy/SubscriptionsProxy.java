/*
 * Fetches subscriptions through a SubscriptionsManager created with the proxy, reports to the
 * constructor's callback, and can cancel the pending fetch.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.subscription.SubscriptionsManager;

public class SubscriptionsProxy {

    private SubscriptionsManager.Callbacks mCallback;
    private SubscriptionsManager mManager;

    public SubscriptionsProxy(SubscriptionsManager.Callbacks callback) {
        mCallback = callback;
        mManager = new SubscriptionsManager();
    }

    public void requestSubscriptions(){
        mManager.get(mCallback);
    }

    public void cancelRequest(){
        if(mManager != null) {
            mManager.cancelRequest();
        }
    }
}
