/*
 * Serialises a GetLiveEventsRequest with Gson and posts it to Business.BASE_URL plus
 * /GetLiveEvents through a RequestManager. The reply is parsed into GetLiveEventsResponse and
 * passed to the callback. Failures reach the callback as an int, either the network error code or
 * a string resource id when parsing fails. mRequest holds the latest request so cancelRequest can
 * stop it.
 */
package br.com.fennobex.framework.video.live;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.live.get.GetLiveEventsRequest;
import br.com.fennobex.framework.video.live.get.GetLiveEventsResponse;
import br.com.fennobex.framework.video.live.interfaces.LiveEventsCallback;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveEventsManager {


	public static final String TAG = LiveEventsManager.class.getSimpleName();

	public final String URL = "/GetLiveEvents";

	private RequestManager mRequest;

	/**
	 * Cancels and clears the latest request; when nothing is held, the call does nothing.
	 */
	public void cancelRequest() {
		if (mRequest != null) {
			mRequest.cancel();
			mRequest = null;
		}
	}

	public LiveEventsManager() {

	}

	public void fetch(GetLiveEventsRequest request, LiveEventsCallback cb) {
		try {
			Gson gson = new Gson();
			String json = gson.toJson(request);
			JSONObject object = new JSONObject(json);
			performWebFetch(object, cb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void performWebFetch(JSONObject object, LiveEventsCallback cb) {
		// Each fetch replaces the stored reference without cancelling any earlier request, so
		// cancelRequest reaches only the newest one.
		mRequest = new RequestManager();
		mRequest.performRequest(Business.BASE_URL + URL, object, new OnRequestPerformedListener() {
			@Override
			public void onRequestPerformed(JSONObject response) {
				try {
					Gson gson = new Gson();
					GetLiveEventsResponse res = gson.fromJson(response.toString(), GetLiveEventsResponse.class);
					if (cb != null) {
						cb.onGetLiveEventsResponse(res);
					}
				} catch (Exception e) {
					if (cb != null) {
						cb.onGetLiveEventsResponseError(R.string.invalid_request);
					}
				}
			}

			@Override
			public void onRequestError(int error) {
				// The error code from RequestManager is passed on unchanged.
				if (cb != null) {
					cb.onGetLiveEventsResponseError(error);
				}
			}
		});
	}

}
