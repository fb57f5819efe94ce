/*
 * Inner part of the social login reply, extending BaseResponse, with the user name and password
 * that Gson reads from the UserName and Password keys.
 */
package br.com.fennobex.framework.video.login.social;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SocialLoginResult extends BaseResponse {

    @SerializedName("UserName")
    private String mUserName;

    @SerializedName("Password")
    private String mPassword;

    public String getUserName() {
        return mUserName;
    }

    public String getPassword() {
        return mPassword;
    }
}
