/*
 * Models the JSON reply of the subscription cancel call, where Gson fills the one field from the
 * "SubscriptionCancelResult" key, whose value carries only what BaseResponse defines.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionCancelResponse {

    @Expose
    @SerializedName("SubscriptionCancelResult")
    public SubscriptionCancelResult subscriptionCancelResult;

    public SubscriptionCancelResult getSubscriptionCancelResult() {
        return this.subscriptionCancelResult;
    }

    public class SubscriptionCancelResult extends BaseResponse {}
}
