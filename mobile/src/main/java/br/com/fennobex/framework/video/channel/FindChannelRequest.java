/*
 * Body of a FindChannel call. It carries a single channel location id, fixed at construction and
 * sent as ChannelLocationId.
 */
package br.com.fennobex.framework.video.channel;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class FindChannelRequest extends BaseRequest {

    @SerializedName("ChannelLocationId")
    private final int mChannelLocationId;

    public FindChannelRequest(int channelLocationId) {
        mChannelLocationId = channelLocationId;
    }

    public int getChannelLocationId() {
        return mChannelLocationId;
    }
}
