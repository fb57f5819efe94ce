/*
 * Send-PIN reply: BaseResponse fields plus the result object that Gson reads from
 * SendPinCodeOperatorResult.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold SendPin response data
 */
public class SendPinCodeResponse extends BaseResponse {

    @Expose
    @SerializedName("SendPinCodeOperatorResult")
    private GetSendPinResult sendPinResult;

    /**
     * Constructor
     */
    public SendPinCodeResponse() {
        // Gson builds this class through its no-argument constructor, so a reply without the key
        // leaves this empty GetSendPinResult instead of null.
        this.sendPinResult = new GetSendPinResult();
    }

    public GetSendPinResult getSendPinResult() {
        return sendPinResult;
    }

    public void setSendPinResult(GetSendPinResult sendPinResult) {
        this.sendPinResult = sendPinResult;
    }
}
