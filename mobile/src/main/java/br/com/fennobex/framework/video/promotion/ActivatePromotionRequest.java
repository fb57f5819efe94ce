/*
 * Request body pairing a promotion id with a subscriber number, which Gson writes under the fixed
 * JSON keys PromotionId and MsIsdn.
 */
package br.com.fennobex.framework.video.promotion;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivatePromotionRequest extends BaseRequest {

	@Expose
	@SerializedName("PromotionId")
	private int promotionId;

	/**
	 * The JSON key is spelled MsIsdn with a capital I, unlike the field name msisdn, so the
	 * annotation must stay.
	 */
	@Expose
	@SerializedName("MsIsdn")
	private String msisdn;

	public ActivatePromotionRequest(int promotionId, String msisdn){
		this.promotionId = promotionId;
		this.msisdn = msisdn;
	}

	public int getPromotionId() {
		return promotionId;
	}

	public String getMsisdn() {
		return msisdn;
	}
}
