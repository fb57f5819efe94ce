/*
 * Body for the SetWish call. Gson writes its four fields under the keys UserId, ProfileId, State
 * and MediaId, as set by the SerializedName annotations.
 */
package br.com.fennobex.framework.video.wish.set;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class SetWishRequest extends BaseRequest {

    /**
     * Identier of User
     */
    @SerializedName("UserId")
    private final int mUserId;

    /**
     * Identier of Profile
     */
    @SerializedName("ProfileId")
    private final String mProfileId;

    /**
     * State of Wish
     */
    @SerializedName("State")
    private final boolean mState;

    /**
     * Identifier of Media (actives, series and etc)
     */
    @SerializedName("MediaId")
    private final int mMediaId;

    /**
     * Values are stored as given, with no checks. State is sent as a JSON boolean, and a null
     * profileId is left out by the default Gson settings WishManager uses.
     */
    public SetWishRequest(int userId, String profileId, boolean state, int mediaId) {
        this.mUserId = userId;
        this.mProfileId = profileId;
        this.mState = state;
        this.mMediaId = mediaId;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public boolean isState() {
        return mState;
    }

    public int getMediaId() {
        return mMediaId;
    }
}
