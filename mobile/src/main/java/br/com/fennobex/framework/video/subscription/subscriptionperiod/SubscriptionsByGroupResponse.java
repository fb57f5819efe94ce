/*
 * Gson target for the GetSubscriptionsByGroup reply. The outer object wraps a result whose
 * Subscriptions key is parsed into a list of SubscriptionPeriod; either getter returns null when
 * its key is missing from the JSON.
 */
package br.com.fennobex.framework.video.subscription.subscriptionperiod;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionsByGroupResponse {

    @SerializedName("GetSubscriptionsByGroupResult")
    private GetSubscriptionsByGroupResult subscriptionsResult;

    public GetSubscriptionsByGroupResult getSubscriptionsResult() {
        return subscriptionsResult;
    }

    public class GetSubscriptionsByGroupResult extends BaseResponse {
        @SerializedName("Subscriptions")
        List<SubscriptionPeriod> subscriptions;

        public List<SubscriptionPeriod> getSubscriptions() {
            return subscriptions;
        }
    }
}
