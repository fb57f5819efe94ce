/*
 * Channel list of a FindChannel reply, read from the Channels key. It extends BaseResponse for the
 * fields that class shares.
 */
package br.com.fennobex.framework.video.channel;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindChannelResult extends BaseResponse {

    @SerializedName("Channels")
    private final List<Channel> mChannels;

    public FindChannelResult(List<Channel> channelList) {
        mChannels = channelList;
    }

    public List<Channel> getChannels() {
        return mChannels;
    }
}
