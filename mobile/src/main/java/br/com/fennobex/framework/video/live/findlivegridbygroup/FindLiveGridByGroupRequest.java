/*
 * Request body for the live grid lookup: Gson writes the location id under the key LiveLocationId,
 * together with any fields inherited from BaseRequest.
 */
package br.com.fennobex.framework.video.live.findlivegridbygroup;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class FindLiveGridByGroupRequest extends BaseRequest {

    /**
     * Read by the server to pick which location's grid to return; it is fixed once the request is
     * built.
     */
    @SerializedName("LiveLocationId")
    private final int mLiveLocationId;

    public FindLiveGridByGroupRequest(int liveLocationId) {
        mLiveLocationId = liveLocationId;
    }

    public int getLiveLocationId() {
        return mLiveLocationId;
    }
}
