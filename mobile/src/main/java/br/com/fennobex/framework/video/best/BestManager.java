/*
 * Sends MediaBest catalog queries and best-flag updates to the backend. Each request object is
 * serialized with Gson and posted to Business.BASE_URL plus an endpoint path, through one
 * RequestManager shared by both calls. fetchRequestSync turns the request into a JSONObject and
 * hands it to performSyncWebFetch, which parses the reply with FindMediaBestParser; setBest maps
 * the reply straight onto SetBestResponse. On a null reply the fetch yields an empty response,
 * while setBest throws RequestException with the network error string.
 */
package br.com.fennobex.framework.video.best;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.best.find.FindMediaBestParser;
import br.com.fennobex.framework.video.best.find.FindMediaBestRequest;
import br.com.fennobex.framework.video.best.find.FindMediaBestResponse;
import br.com.fennobex.framework.video.best.set.SetBestRequest;
import br.com.fennobex.framework.video.best.set.SetBestResponse;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.wish.WishManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsável pela lógica da MediaBest
 */
public class BestManager {

	public static final String TAG = WishManager.class.getSimpleName();
	private static final String FIND_MEDIA_BEST_URL = "/FindMediaBest";
	private static final String SET_BEST_URL = "/SetBest";
	/**
	 * Created once per manager and reused for both endpoints.
	 */
	private final RequestManager mRequest;

	public BestManager() {
		mRequest = new RequestManager();
	}

	public FindMediaBestResponse fetchRequestSync(FindMediaBestRequest fmbr) throws JSONException, RequestException {
		Gson gson = new Gson();
		String json = gson.toJson(fmbr);
		// The Gson string is reparsed into a JSONObject because performSyncWebFetch takes one; a
		// parse failure surfaces to the caller as JSONException.
		JSONObject jsonObject = new JSONObject(json);
		return performSyncWebFetch(jsonObject);
	}

	public SetBestResponse setBest(SetBestRequest fmbr) throws RequestException {
		Gson gson = new Gson();
		String json = gson.toJson(fmbr);
		// Unlike the fetch path, the raw Gson string is posted without passing through JSONObject.
		JSONObject jsonObject = mRequest.performRequestSync(Business.BASE_URL + SET_BEST_URL, json);
		if (jsonObject != null) {
			SetBestResponse response = new Gson().fromJson(jsonObject.toString(), SetBestResponse.class);
			return response;
		} else {
			throw new RequestException(R.string.network_error);
		}
	}

	private FindMediaBestResponse performSyncWebFetch(JSONObject payload) throws RequestException {
		JSONObject jsonObject = mRequest.performRequestSync(Business.BASE_URL + FIND_MEDIA_BEST_URL, payload.toString());
		if (jsonObject != null) {
			FindMediaBestResponse response = new FindMediaBestParser().parse(jsonObject);
			return response;
		} else {
			// A null reply gives an empty response rather than an exception.
			return new FindMediaBestResponse();
		}
	}
}
