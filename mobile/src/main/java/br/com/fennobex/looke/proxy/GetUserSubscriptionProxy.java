/*
 * Requests one user's subscription through a GetUserSubscriptionManager created with the proxy,
 * sending results to the callback given at construction. Each request carries only the user id,
 * and cancelRequest stops the pending fetch through the same manager.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.subscription.GetUserSubscriptionManager;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionRequest;

public class GetUserSubscriptionProxy {

    private GetUserSubscriptionManager.Callbacks mCallback;
    private GetUserSubscriptionManager mManager;

    public GetUserSubscriptionProxy(GetUserSubscriptionManager.Callbacks callback) {
        mCallback = callback;
        mManager = new GetUserSubscriptionManager();
    }

    public void requestUserSubscription(int userId) {
        GetUserSubscriptionRequest request = new GetUserSubscriptionRequest();
        request.setUserId(userId);

        mManager.fetchRequest(request, mCallback);
    }

    public void cancelRequest() {
        if(mManager != null) {
            mManager.cancelRequest();
        }
    }

}
