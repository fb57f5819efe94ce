/*
 * Inner add-or-update result: the BaseResponse fields plus the ProfileId the server reports for
 * the saved profile.
 */
package br.com.fennobex.framework.video.profile.response;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class AddOrUpdateProfileResult extends BaseResponse {
    @SerializedName("ProfileId")
    private String mProfileId;

    public String getProfileId() {
        return mProfileId;
    }
}
