/*
 * Body of a ListChannel call, adding only the UserId field to BaseRequest.
 */
package br.com.fennobex.framework.video.channel;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class ListChannelRequest extends BaseRequest {

	@SerializedName("UserId")
	public int userId; 
	
}
