/*
 * Request body for the prices lookup; Gson writes operatorId under the OperatorId key next to any
 * fields BaseRequest adds.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request class to perform getTelecomPrices request
 */
public class GetTelecomPricesRequest extends BaseRequest {

    @Expose
    @SerializedName("OperatorId")
    public int operatorId;

    public GetTelecomPricesRequest() {
        //Empty
    }
}
