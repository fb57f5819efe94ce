/*
 * Top-level reply of a ListChannel call, filled by Gson from the ListChannelResult key.
 */
package br.com.fennobex.framework.video.channel;

import com.google.gson.annotations.SerializedName;

public class ListChannelResponse {

	@SerializedName("ListChannelResult")
	private ListChannelResult mListChannelResult;

	public ListChannelResult getListChannelResult() {
		return mListChannelResult;
	}
	
}
