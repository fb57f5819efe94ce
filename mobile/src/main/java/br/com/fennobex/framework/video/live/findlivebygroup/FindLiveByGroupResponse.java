/*
 * Wrapper holding the lookup result under the JSON key FindLiveByGroupResult.
 */
package br.com.fennobex.framework.video.live.findlivebygroup;

import com.google.gson.annotations.SerializedName;

public class FindLiveByGroupResponse {
    @SerializedName("FindLiveByGroupResult")
    private final FindLiveByGroupResult mFindLiveByGroupResult;

    public FindLiveByGroupResponse(FindLiveByGroupResult findLiveByGroupResult) {
        mFindLiveByGroupResult = findLiveByGroupResult;
    }

    public FindLiveByGroupResult getFindLiveByGroupResult() {
        return mFindLiveByGroupResult;
    }
}
