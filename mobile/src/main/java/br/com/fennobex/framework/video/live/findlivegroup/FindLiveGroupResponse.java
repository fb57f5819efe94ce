/*
 * Top-level envelope for the live group lookup, mapping the FindLiveGroupResult key to the inner
 * result; FindLiveGroupManager also builds one directly around an empty list when no reply
 * arrives.
 */
package br.com.fennobex.framework.video.live.findlivegroup;

import com.google.gson.annotations.SerializedName;

public class FindLiveGroupResponse {

    @SerializedName("FindLiveGroupResult")
    private final FindLiveGroupResult mFindLiveGroupResult;

    public FindLiveGroupResponse(FindLiveGroupResult findVodGroupResult) {
        mFindLiveGroupResult = findVodGroupResult;
    }

    public FindLiveGroupResult getFindLiveGroupResult() {
        return mFindLiveGroupResult;
    }
}
