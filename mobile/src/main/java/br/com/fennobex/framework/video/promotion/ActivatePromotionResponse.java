/*
 * Reply for promotion activation: the BaseResponse fields, the nested ActivatePromotionResult and
 * a top-level ErrorCode; the Gson that parses it does not restrict itself to @Expose, so every
 * field maps.
 */
package br.com.fennobex.framework.video.promotion;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivatePromotionResponse extends BaseResponse {

	@Expose
	@SerializedName("ActivatePromotionResult")
	public ActivatePromotionResult activatePromotionResult;

	@Expose
	@SerializedName("ErrorCode")
	private int errorCode;

	public int getErrorCode() { return errorCode; }
}
