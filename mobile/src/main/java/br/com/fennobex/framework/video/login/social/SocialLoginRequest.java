/*
 * Request body for the social login call, which Gson writes under the keys Code and Service.
 */
package br.com.fennobex.framework.video.login.social;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class SocialLoginRequest extends BaseRequest{

    @SerializedName("Code")
    public String code;

    @SerializedName("Service")
    public String service;
}
