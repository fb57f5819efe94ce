/*
 * Gson model of the GetFuncodeCreditBalanceResult object, carrying an account identifier and a
 * total balance value.
 */
package br.com.fennobex.framework.video.paymentMethods;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBalanceResponse extends BaseResponse {

    @SerializedName("FuncodeCurrentAccount")
    @Expose
    private String funCodeCurrentAccount;

    /**
     * Parsed as a double; a missing TotalValue leaves it at 0.0.
     */
    @SerializedName("TotalValue")
    @Expose
    private double totalValue;

    public double getTotalValue() {
        return totalValue;
    }

    public String getFunCodeCurrentAccount() {
        return funCodeCurrentAccount;
    }

    public static UserBalanceResponse fromJson(String jsonResponse) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonResponse);
        // Throws JSONException when the body is not a JSON object or the
        // GetFuncodeCreditBalanceResult wrapper key is absent; only the wrapped object reaches
        // Gson.
        UserBalanceResponse response = new Gson().fromJson(jsonObject.getJSONObject("GetFuncodeCreditBalanceResult").toString(), UserBalanceResponse.class);
        return response;
    }
}
