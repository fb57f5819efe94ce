/*
 * Filter part of a history request. Fields use wrapper types, so an unset filter stays null and
 * Gson's default settings leave it out of the JSON.
 */
package br.com.fennobex.framework.video.history;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class HistoryFindCriteria {
	@SerializedName("EncUserId")
	public String encUserId;
	@SerializedName("MediaId")
	public Integer mediaId;
	@SerializedName("MediaType")
	public Integer mediaType;
	@SerializedName("CategoryId")
	public Integer categoryId;
	@SerializedName("PurchaseStartDate")
	public Date purchaseStartDate;
	@SerializedName("PurchaseEndDate")
	public Date purchaseEndDate;
	@SerializedName("ProfileId")
	public String profileId;
	@SerializedName("OnlyAvailable")
	public Boolean onlyAvailable;
}
