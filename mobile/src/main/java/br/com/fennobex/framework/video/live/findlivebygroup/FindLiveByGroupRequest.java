/*
 * Request body for the by-group live lookup, serialised by Gson. Each field maps to a JSON key:
 * LiveGroupId, ChannelId and State.
 */
package br.com.fennobex.framework.video.live.findlivebygroup;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class FindLiveByGroupRequest extends BaseRequest {
    @SerializedName("LiveGroupId")
    private int mLiveGroupId;
    @SerializedName("ChannelId")
    private int mChannelId;
    @SerializedName("State")
    private String mState;

    /**
     * State is an unchecked free string; with default Gson settings a null state is left out of
     * the JSON entirely.
     */
    public FindLiveByGroupRequest(int liveGroupId, int channelId, String state) {
        mLiveGroupId = liveGroupId;
        mChannelId = channelId;
        mState = state;
    }

    public int getLiveGroupId() {
        return mLiveGroupId;
    }

    /**
     * Setters change the object in place, so any change after serialisation does not affect a
     * request already sent.
     */
    public void setLiveGroupId(int liveGroupId) {
        this.mLiveGroupId = liveGroupId;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(int channelId) {
        this.mChannelId = channelId;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }
}
