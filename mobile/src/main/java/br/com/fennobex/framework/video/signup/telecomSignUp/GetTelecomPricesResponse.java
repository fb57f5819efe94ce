/*
 * Top-level wrapper that Gson fills from the prices reply, whose payload sits under
 * GetSubscriptionsByOperatorResult.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold response data for Get telecom prices request
 */
public class GetTelecomPricesResponse {

    /**
     * No constructor sets this, so it stays null when the reply lacks that key.
     */
    @Expose
    @SerializedName("GetSubscriptionsByOperatorResult")
    private GetSubscriptionsByOperatorResult getSubscriptionsByOperatorResult;

    public GetSubscriptionsByOperatorResult getGetSubscriptionsByOperatorResult() {
        return getSubscriptionsByOperatorResult;
    }

    public void setGetSubscriptionsByOperatorResult(GetSubscriptionsByOperatorResult getSubscriptionsByOperatorResult) {
        this.getSubscriptionsByOperatorResult = getSubscriptionsByOperatorResult;
    }
}
