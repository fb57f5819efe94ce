/*
 * Built empty and then filled through setters before it is sent; every field carries @Expose, so a
 * Gson set to require that annotation still writes all four.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for SubscriptionCancel. Gson leaves out the texts that were not set.
 */
public class SubscriptionCancelRequest extends BaseRequest {

    /**
     * An int, so unlike the texts it is never left out: an id that was never set is written as 0.
     */
    @Expose
    @SerializedName("UserId")
    private int userId;

    @Expose
    @SerializedName("Password")
    private String password;

    @Expose
    @SerializedName("Optin")
    private String optin;

    @Expose
    @SerializedName("Feedback")
    private String feedback;

    public SubscriptionCancelRequest() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOptin(String optin) {
        this.optin = optin;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
