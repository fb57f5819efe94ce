/*
 * Body for IsCardSaved, sending the given string unchanged under the EncUserId key.
 */
package br.com.fennobex.framework.video.paymentMethods;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class SavedCreditCardRequest extends BaseRequest {
    @SerializedName("EncUserId")
    private String encUserId;
    public SavedCreditCardRequest(String encUserId) {
        this.encUserId = encUserId;
    }
}
