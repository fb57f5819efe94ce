/*
 * Request body shared by profile deletion and listing, holding a user id, a profile name and a
 * profile id that Gson writes under UserId, ProfileName and ProfileId.
 */
package br.com.fennobex.framework.video.profile.request;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class ProfileRequest extends BaseRequest {
    @SerializedName("UserId")
    private int mUserId;
    @SerializedName("ProfileName")
    private String mProfileName;
    @SerializedName("ProfileId")
    private String mProfileId;

    /**
     * The no-arg form leaves UserId at 0 and both strings null; Gson by default omits null fields,
     * so only the string setters that were called add their keys.
     */
    public ProfileRequest() {}

    public ProfileRequest(int mUserId, String mProfileName, String mProfileId) {
        this.mUserId = mUserId;
        this.mProfileName = mProfileName;
        this.mProfileId = mProfileId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public void setProfileName(String profileName) {
        mProfileName = profileName;
    }

    public void setProfileId(String profileId) {
        mProfileId = profileId;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getProfileName() {
        return mProfileName;
    }

    public String getProfileId() {
        return mProfileId;
    }
}
