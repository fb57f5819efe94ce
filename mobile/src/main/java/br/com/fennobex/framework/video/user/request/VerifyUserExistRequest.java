/*
 * Request body for the existence check; Gson writes the e-mail under the EMAIL key alongside
 * BaseRequest's fields.
 */
package br.com.fennobex.framework.video.user.request;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class VerifyUserExistRequest extends BaseRequest {

    @SerializedName("EMAIL")
    private String mEmail;


    public VerifyUserExistRequest(final String email) {
        this.mEmail = email;
    }

    public String getEmail() {
        return this.mEmail;
    }

}
