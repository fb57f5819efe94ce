/*
 * Request body for a history query; Gson writes each field under its SerializedName key, together
 * with any fields BaseRequest declares. Null lists and objects are left out under Gson's defaults.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.base.base.BaseRequest;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetHistoryRequest extends BaseRequest {
	@SerializedName("MediaGroups")
	public ArrayList<Group> mediaGroups;
	@SerializedName("Entities")
	public ArrayList<Entity> entities;
	@SerializedName("Groups")
	public ArrayList<Group> groups;
	@SerializedName("Options")
	public HistoryFindOptions options;
	@SerializedName("Criteria")
	public HistoryFindCriteria criteria;
}
