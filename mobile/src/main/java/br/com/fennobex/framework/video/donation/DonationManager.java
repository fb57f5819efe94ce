/*
 * Sends donations through one shared instance. sendDonation builds a JSON body with createPostJson
 * and posts it to the base URL plus "/SendDonation" with the instance's RequestManager. It then
 * converts the reply into a DonationResponse. Approved replies go to onSuccess, and other replies
 * go to onError with the transaction_denied string id. Transport failures pass their int code to
 * onError(int), and exceptions thrown during serialization or while running the callbacks reach
 * onError(Throwable).
 */
package br.com.fennobex.framework.video.donation;

import android.util.Log;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DonationManager {

	public static final String URL = "/SendDonation";

	private final String TAG = DonationManager.class.getSimpleName();

	private static DonationManager instance;
	private RequestManager mRequestManager;

	private DonationManager(){
		mRequestManager = new RequestManager();
	}

	/**
	 * Synchronized so that concurrent first calls create just one instance, which then shares one
	 * RequestManager.
	 */
	public synchronized static DonationManager getInstance() {
		if (instance == null) {
			instance = new DonationManager();
		}

		return instance;
	}

	public void sendDonation(DonationRequest donationRequest, final Callbacks callbacks) {
		JSONObject postBody = createPostJson(donationRequest, callbacks);

		mRequestManager.performRequest(Business.BASE_URL + URL, postBody, new OnRequestPerformedListener() {
			@Override
			public void onRequestPerformed(JSONObject jsonObject) {
				Log.d(TAG, "onRequestPerformed: " + jsonObject.toString());
				final DonationResponse response = new Gson().fromJson(jsonObject.toString(), DonationResponse.class);

				// A donation counts as approved only when SendDonationResult is present and its
				// result is 0. For example, a result of 1, or a reply with no SendDonationResult,
				// both go to the denied branch.
				boolean transactionIsApproved = (response.getSendDonationResult() != null && response.getSendDonationResult().getResult() == 0);

				try {
					if (callbacks != null){
						if (transactionIsApproved){
							callbacks.onSuccess(response);
						}else {
							callbacks.onError(R.string.transaction_denied);
						}
					}
				}
				catch (Exception e){
					Log.d(TAG, "onRequestPerformed: ", e);
					callbacks.onError(e);
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				if (callbacks != null){
					callbacks.onError(errorCode);
				}
			}
		});

	}

	private JSONObject createPostJson(DonationRequest donationRequest, Callbacks callbacks){

		JSONObject postBody = null;

		try {
			String donationRequestJson = new Gson().toJson(donationRequest);
			postBody = new JSONObject(donationRequestJson);
		} catch (JSONException e) {
			callbacks.onError(e);
		}

		return postBody;

	}

	public interface Callbacks {
		void onSuccess(DonationResponse response);
		void onError(Throwable throwable);
		void onError(int error);
	}
}
