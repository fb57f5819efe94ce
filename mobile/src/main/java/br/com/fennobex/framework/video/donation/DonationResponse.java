/*
 * Gson target for a donation reply: the "SendDonationResult" object, holding the BaseResponse
 * result fields plus a StatusDonation string.
 */
package br.com.fennobex.framework.video.donation;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class  DonationResponse {

	@SerializedName("SendDonationResult")
	private SendDonationResult sendDonationResult;

	public SendDonationResult getSendDonationResult() {
		return sendDonationResult;
	}

	/**
	 * DonationManager reads this object's result: 0 means approved, and any other value, or a
	 * missing object, means denied.
	 */
	public static class SendDonationResult extends BaseResponse{

		@SerializedName("StatusDonation")
		private String statusDonation;

		public String getStatusDonation() {
			return statusDonation;
		}
	}

}
