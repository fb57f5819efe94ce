/*
 * Request body for creating or updating a profile; Gson writes the user id, profile name and
 * profile id under the server's keys.
 */
package br.com.fennobex.framework.video.profile.request;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class InsertOrUpdateProfileRequest extends BaseRequest {
    @SerializedName("UserId")
    private int mUserId;
    @SerializedName("ProfileName")
    private String mProfileName;
    /**
     * Serialized as "id", unlike ProfileRequest, which sends the same value as "ProfileId".
     */
    @SerializedName("id")
    private String mProfileId;

    public InsertOrUpdateProfileRequest() {}

    public InsertOrUpdateProfileRequest(int mUserId, String mProfileName, String mProfileId) {
        this.mUserId = mUserId;
        this.mProfileName = mProfileName;
        this.mProfileId = mProfileId;
    }
}
