/*
 * Paging, sorting and content options for a history request, written by Gson under the annotated
 * keys; unset wrapper fields stay null and are omitted.
 */
package br.com.fennobex.framework.video.history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryFindOptions {
	@SerializedName("TransactionTypes")
	public Integer[] transactionTypes;
	@SerializedName("ImageTypeIds")
	public List<Integer> imageTypeIds;
	@SerializedName("CurrentDeviceId")
	public String currentDeviceId;
	@SerializedName("IgnoreDeviceRegistration")
	public Boolean ignoreDeviceRegistration;
	@SerializedName("GroupOptions")
	public String groupOptions;
	@SerializedName("GroupItemsOptions")
	public String groupItemsOptions;
	@SerializedName("RecordsPerPage")
	public Integer recordsPerPage;
	@SerializedName("Page")
	public Integer page;
	@SerializedName("SortCriteria")
	public String sortCriteria;
	@SerializedName("SortOrder")
	public String sortOrder;
	/**
	 * Primitive booleans cannot be null, so both are always sent, as false when not set.
	 */
	@SerializedName("IncludeEpisodeSiblings")
	public boolean includeEpisodeSiblings;
	/**
	 * The annotation, not the field name, sets the JSON key.
	 */
	@SerializedName("IncludeSVODDisabledItens")
	public boolean includeSVODDisabledItems;

}
