/*
 * Gson model of the IsCardSavedResult object, holding a masked card number whose spacing is
 * widened at parse time.
 */
package br.com.fennobex.framework.video.paymentMethods;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedCreditCardResponse extends BaseResponse {

    @SerializedName("CardNumberMasked")
    private String maskedCardNumber;

    static SavedCreditCardResponse fromJson(String jsonResponse) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonResponse);
        // Throws JSONException if the body is not JSON or the IsCardSavedResult wrapper key is
        // absent.
        SavedCreditCardResponse response = new Gson().fromJson(jsonObject.getJSONObject("IsCardSavedResult").toString(), SavedCreditCardResponse.class);
        if (!StringUtils.isNullOrEmpty(response.maskedCardNumber)) {
            // Each single space becomes four, so "XXXX 1234" becomes "XXXX    1234"; null or empty
            // values are left as they are.
            response.maskedCardNumber = response.maskedCardNumber.replaceAll(" ", "    ");
        }
        return response;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }
}
