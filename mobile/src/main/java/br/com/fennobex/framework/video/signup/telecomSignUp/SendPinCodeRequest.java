/*
 * Send-PIN request body, which PinCodeSubRequest also extends. The managers use plain new Gson(),
 * so these fields are written even without @Expose.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Request class for send msisdn request
 */
public class SendPinCodeRequest extends BaseRequest {

    @SerializedName("Msisdn")
    public String msisDn;
    @SerializedName("OperatorId")
    public int operatorId;
    @SerializedName("PlanAliasOperator")
    public String planAliasOperator;
}
