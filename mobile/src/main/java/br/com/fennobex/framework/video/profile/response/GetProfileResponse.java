/*
 * Outer wrapper for the profile list; the JSON key is the plural GetProfilesResult, while the
 * class and getter use the singular.
 */
package br.com.fennobex.framework.video.profile.response;

import com.google.gson.annotations.SerializedName;

public class GetProfileResponse {
    @SerializedName("GetProfilesResult")
    private GetProfileResult mGetProfileResult;

    public GetProfileResult getGetProfileResult() {
        return mGetProfileResult;
    }
}
