package br.com.fennobex.framework.video.signup.telecomSignUp;

import com.google.gson.annotations.SerializedName;

/**
 * Request class that holds info about user telecom plan
 */
public class PinCodeSubRequest extends SendPinCodeRequest {

    /**
     * Sent alongside the inherited Msisdn, OperatorId and PlanAliasOperator. Default Gson omits
     * null strings from the body.
     */
    @SerializedName("PinCode")
    public String pinCode;
    @SerializedName("Campanha")
    public String campaign;
}
