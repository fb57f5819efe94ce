/*
 * Plain holder for the concurrency check: block flag, active count, maximum and user id, set by
 * SimultaneityParser. Result and message come from BaseResponse.
 */
package br.com.fennobex.framework.video.simultaneity;

import br.com.fennobex.base.base.BaseResponse;

public class SimultaneityResponse extends BaseResponse {

    private int mMax;
    private boolean mBlock;
    private int mUserId;
    private int mCount;

    /**
     * True means playback is refused; SimultaneityManager passes its inverse as canWatch.
     */
    public boolean isBlock() {
        return mBlock;
    }

    public void setBlock(boolean block) {
        this.mBlock = block;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
    }
}
