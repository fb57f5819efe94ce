/*
 * Request body for the endpoint: adds the token under the JSON key "Token" to the BaseRequest
 * fields.
 */
package br.com.fennobex.framework.video.accountkit;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class AccountKitRequest extends BaseRequest {

    @SerializedName("Token")
    private String mToken;

    public AccountKitRequest(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
