/*
 * Outer wrapper of the social login reply. Gson fills the held result from the SocialLoginResult
 * key, or the constructor sets it directly.
 */
package br.com.fennobex.framework.video.login.social;

import com.google.gson.annotations.SerializedName;

public class SocialLoginResponse{

    @SerializedName("SocialLoginResult")
    private final SocialLoginResult mSocialLoginResult;

    public SocialLoginResponse(SocialLoginResult socialLoginResult) {
        mSocialLoginResult = socialLoginResult;
    }

    public SocialLoginResult getSocialLoginResult() {
        return mSocialLoginResult;
    }
}
