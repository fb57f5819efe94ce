/*
 * Wrapper that Gson fills from the PIN subscription reply, with the result under
 * PinCodeSubscriptionResult.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for the response on phone pin pass object
 */
public class PinCodeSubResponse {

    @Expose
    @SerializedName("PinCodeSubscriptionResult")
    private GetPinSubResult pinSubResult;

    /**
     * Constructor
     */
    public PinCodeSubResponse() {
        // Pre-filled so the getter returns a fresh GetPinSubResult, not null, when the reply lacks
        // the key.
        this.pinSubResult = new GetPinSubResult();
    }

    public GetPinSubResult getPinSubResult() {
        return pinSubResult;
    }

    public void setPinSubResult(GetPinSubResult pinSubResult) {
        this.pinSubResult = pinSubResult;
    }
}
