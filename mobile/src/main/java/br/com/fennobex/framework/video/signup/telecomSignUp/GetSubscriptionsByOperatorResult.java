/*
 * Inner part of the telecom prices reply: the BaseResponse fields plus the subscription list Gson
 * reads from the Subscriptions key.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.subscription.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class that holds info from getSubscriptionsByOperator result
 */
public class GetSubscriptionsByOperatorResult extends BaseResponse {

    /**
     * Stays null, not an empty list, when the reply has no Subscriptions key.
     */
    @Expose
    @SerializedName("Subscriptions")
    private List<Subscription> pricesList;

    public List<Subscription> getPricesList() {
        return pricesList;
    }

    public void setPricesList(List<Subscription> pricesList) {
        this.pricesList = pricesList;
    }
}
