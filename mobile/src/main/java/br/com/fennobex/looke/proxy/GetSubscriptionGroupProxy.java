/*
 * Fetches subscription groups through a held GetSubscriptionGroupManager, either injected or
 * created here. It also fetches the periods of one group through a SubscriptionsPeriodManager
 * built fresh for each call. Both results go to callbacks passed in with the call.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupManager;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupRequest;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.GetSubscriptionsByGroupRequest;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionsPeriodManager;

public class GetSubscriptionGroupProxy {

    private GetSubscriptionGroupManager mManager;

    public GetSubscriptionGroupProxy(GetSubscriptionGroupManager manager) {
        mManager = manager;
    }

    public GetSubscriptionGroupProxy() {
        mManager = new GetSubscriptionGroupManager();
    }

    public void getGroups(GetSubscriptionGroupManager.Callbacks callbacks) {
        GetSubscriptionGroupRequest request = new GetSubscriptionGroupRequest();

        mManager.fetchRequest(request, callbacks);
    }

    /**
     * The period manager is local to this call and kept in no field. The only value set on its
     * request is the group id, assigned directly to the public field.
     */
    public void getPeriods(int subscriptionGroupId, SubscriptionsPeriodManager.Callbacks callbacks) {
        SubscriptionsPeriodManager manager = new SubscriptionsPeriodManager();
        GetSubscriptionsByGroupRequest request = new GetSubscriptionsByGroupRequest();
        request.subscriptionGroupId = subscriptionGroupId;

        manager.fetchRequest(request, callbacks);
    }

}
