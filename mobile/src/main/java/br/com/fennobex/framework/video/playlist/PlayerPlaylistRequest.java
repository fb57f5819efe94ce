/*
 * Carries the playlist request fields, which Gson serializes under the keys given by
 * SerializedName, so renaming a Java field leaves the JSON key unchanged.
 */
package br.com.fennobex.framework.video.playlist;

import br.com.fennobex.base.base.BaseRequest;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayerPlaylistRequest extends BaseRequest {

	@SerializedName("UserId")
	public int userId;

	@SerializedName("MediaId")
	public int mediaId;

	@SerializedName("CurrentDeviceId")
	public String currentDeviceId;

	@SerializedName("Entities")
	public ArrayList<Entity> entities;

	@SerializedName("MediaGroups")
	public ArrayList<Group> mediaGroups;
}
