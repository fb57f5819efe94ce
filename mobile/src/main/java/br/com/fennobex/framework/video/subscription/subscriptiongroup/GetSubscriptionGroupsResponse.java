/*
 * Gson target for the top-level reply. Its getter returns null when the
 * GetSubscriptionGroupsResult key is absent, which the manager reports as a server error.
 */
package br.com.fennobex.framework.video.subscription.subscriptiongroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubscriptionGroupsResponse {

    @Expose
    @SerializedName("GetSubscriptionGroupsResult")
    private GetSubscriptionGroupsResult subscriptionGroupsResult;

    public GetSubscriptionGroupsResult getSubscriptionGroupsResult() {
        return subscriptionGroupsResult;
    }
}
