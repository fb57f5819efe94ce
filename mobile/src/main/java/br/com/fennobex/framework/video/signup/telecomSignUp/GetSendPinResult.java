/*
 * Holds the SendPinCodeOperatorResult object that Gson reads from the send-PIN reply. It carries a
 * message, a numeric result, the phone number and whether the PIN went out, with only getters and
 * setters.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class that holds info from sendPinCodeOperator result
 */
public class GetSendPinResult {

    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Integer, not int, so it stays null when the reply has no Result key.
     */
    @Expose
    @SerializedName("Result")
    private Integer result;
    @Expose
    @SerializedName("Msisdn")
    private String msisDn;

    /**
     * Primitive, so a reply without a Sended key reads as false.
     */
    @Expose
    @SerializedName("Sended")
    private boolean sended;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getMsisDn() {
        return msisDn;
    }

    public void setMsisDn(String msisDn) {
        this.msisDn = msisDn;
    }

    public boolean isSended() {
        return sended;
    }

    public void setSended(boolean sended) {
        this.sended = sended;
    }
}
