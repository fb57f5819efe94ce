/*
 * Parses the reply that carries payment information for a subscription, mapping the
 * "SubscriptionInfoPaymentResult" key to one result object.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionInfoPaymentResponse extends BaseResponse {

    @Expose
    @SerializedName("SubscriptionInfoPaymentResult")
    private SubscriptionInfoPaymentResult subscriptionInfoPaymentResult;

    public SubscriptionInfoPaymentResult getSubscriptionInfoPaymentResult() {
        return subscriptionInfoPaymentResult;
    }

    public void setSubscriptionInfoPaymentResult(SubscriptionInfoPaymentResult subscriptionInfoPaymentResult) {
        this.subscriptionInfoPaymentResult = subscriptionInfoPaymentResult;
    }

    /**
     * Starting with an empty result means that, when Gson builds this through the no-arg
     * constructor and the key is absent, the getter returns an object with default values instead
     * of null.
     */
    public SubscriptionInfoPaymentResponse() {
        this.subscriptionInfoPaymentResult = new SubscriptionInfoPaymentResult();
    }
}
