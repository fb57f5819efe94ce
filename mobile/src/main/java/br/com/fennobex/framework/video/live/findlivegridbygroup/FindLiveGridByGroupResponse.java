/*
 * Top-level JSON envelope for the live grid lookup, mapping the FindLiveGridByGroupResult key to
 * the inner result; FindLiveGridManager also builds one directly around an empty list when no
 * reply arrives.
 */
package br.com.fennobex.framework.video.live.findlivegridbygroup;

import com.google.gson.annotations.SerializedName;

public class FindLiveGridByGroupResponse {

    @SerializedName("FindLiveGridByGroupResult")
    private final FindLiveGridByGroupResult mFindLiveByGroupResult;

    public FindLiveGridByGroupResponse(FindLiveGridByGroupResult findLiveByGroupResult) {
        mFindLiveByGroupResult = findLiveByGroupResult;
    }

    public FindLiveGridByGroupResult getFindLiveByGroupResult() {
        return mFindLiveByGroupResult;
    }
}
