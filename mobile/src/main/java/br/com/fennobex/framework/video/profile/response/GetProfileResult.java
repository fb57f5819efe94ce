/*
 * Inner list result: the BaseResponse fields plus the Profiles array, which stays null rather than
 * empty when the key is absent.
 */
package br.com.fennobex.framework.video.profile.response;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProfileResult extends BaseResponse {
    @SerializedName("Profiles")
    private List<Profile> mProfiles;

    public List<Profile> getProfiles() {
        return mProfiles;
    }
}
