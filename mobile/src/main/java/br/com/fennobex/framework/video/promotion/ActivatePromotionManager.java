/*
 * Activates a promotion with an asynchronous server call and reports the outcome through a
 * Callbacks listener. fetchRequest turns the request into a JSONObject via Gson. performWebFetch
 * then starts the call on a fresh RequestManager kept in mRequest, so cancelRequest can stop it.
 * Replies are parsed into ActivatePromotionResponse, and transport errors pass their code straight
 * to the listener.
 */
package br.com.fennobex.framework.video.promotion;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivatePromotionManager {

	public static final String TAG = ActivatePromotionManager.class
			.getSimpleName();
	private static final String URL = "/ActivatePromotion ";
	/**
	 * Holds only the most recent request; a second fetch replaces it, so cancelRequest cancels
	 * just the latest one.
	 */
	private RequestManager mRequest;

	public interface Callbacks {
		public void onActivatePromotionResponse(
				ActivatePromotionResponse response);

		public void onActivatePromotionError(int errorCode);
	}

	public void fetchRequest(final ActivatePromotionRequest request,
			final Callbacks callbacks) {
		Gson gson = new Gson();

		String json = gson.toJson(request);
		try {
			JSONObject jsonObject = new JSONObject(json);
			performWebFetch(jsonObject, callbacks);
		} catch (JSONException e) {
			if (callbacks != null) {
				// Passes a string resource id, so this error channel carries both server error
				// codes and resource ids.
				callbacks.onActivatePromotionError(R.string.json_parse_error);
			}
			e.printStackTrace();
		}
	}

	public void cancelRequest() {
		if (mRequest != null) {
			mRequest.cancel();
			mRequest = null;
		}
	}

	private void performWebFetch(JSONObject requestObj,
			final Callbacks callback) {
		mRequest = new RequestManager();
		mRequest.performRequest(Business.BASE_URL
				+ URL, requestObj, new OnRequestPerformedListener() {

			@Override
			public void onRequestPerformed(JSONObject jsonResponse) {

				if (callback != null) {

					GsonBuilder gsonb = new GsonBuilder();
					// Dates in the reply are read with minute precision and a literal T between
					// the date and the time.
					gsonb.setDateFormat("yyyy-MM-dd'T'HH:mm");
					Gson gson = gsonb.create();
					ActivatePromotionResponse response = gson.fromJson(
							jsonResponse.toString(),
							ActivatePromotionResponse.class);

					callback.onActivatePromotionResponse(response);
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				if (callback != null) {
					callback.onActivatePromotionError(errorCode);
				}
			}
		});

	}
}
