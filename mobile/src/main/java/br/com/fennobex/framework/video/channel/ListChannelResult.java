/*
 * Channel list of a ListChannel reply. It is filled by Gson from the Channels key and stays null
 * when that key is absent.
 */
package br.com.fennobex.framework.video.channel;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListChannelResult extends BaseResponse {

	@SerializedName("Channels")	
	private List<Channel> mChannels;

	public List<Channel> getChannels() {
		return mChannels;
	}
	
}
