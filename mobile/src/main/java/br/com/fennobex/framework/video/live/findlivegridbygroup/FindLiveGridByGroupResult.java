/*
 * Inner result of the live grid lookup, binding the liveEventGrids array to LiveEventGrid objects,
 * plus any fields declared in BaseResponse.
 */
package br.com.fennobex.framework.video.live.findlivegridbygroup;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindLiveGridByGroupResult extends BaseResponse {

    /**
     * Stays null when the JSON omits this key, because Gson leaves unmatched fields unset.
     */
    @SerializedName("liveEventGrids")
    private final List<LiveEventGrid> mLiveEventGrids;

    public FindLiveGridByGroupResult(List<LiveEventGrid> liveEventGrids) {
        mLiveEventGrids = liveEventGrids;
    }

    public List<LiveEventGrid> getLiveEventGrids() {
        return mLiveEventGrids;
    }
}
