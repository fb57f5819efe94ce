/*
 * Nested activation outcome holding the server's Message text and an integer Result code.
 */
package br.com.fennobex.framework.video.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivatePromotionResult {

	@Expose
	@SerializedName("Message")
	public String message;

	@Expose
	@SerializedName("Result")
	public int result;
}
