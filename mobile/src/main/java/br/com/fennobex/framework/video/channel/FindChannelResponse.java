/*
 * Top-level reply of a FindChannel call, wrapping the object found under the FindChannelResult
 * key.
 */
package br.com.fennobex.framework.video.channel;

import com.google.gson.annotations.SerializedName;

public class FindChannelResponse {

    @SerializedName("FindChannelResult")
    private final FindChannelResult mFindChannelResult;

    public FindChannelResponse(FindChannelResult findChannelResult) {
        mFindChannelResult = findChannelResult;
    }

    public FindChannelResult getFindChannelResult() {
        return mFindChannelResult;
    }
}
