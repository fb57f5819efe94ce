/*
 * Fixes email and token once in the constructor, with no setters or getters, so the values reach
 * only Gson when the body is written.
 */
package br.com.fennobex.framework.video.user.uf;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body for GetUserUF: the user's email and token, under "Email" and "Token".
 */
public class GetUserUFRequest extends BaseRequest {

    @SerializedName("Email")
    private String mEmail;

    @SerializedName("Token")
    private String mToken;

    public GetUserUFRequest(final String email, final String token) {
        this.mEmail = email;
        this.mToken = token;
    }
}
