/*
 * Sends wish-list calls to the server under Business.BASE_URL through one shared RequestManager.
 * fetchRequestSync serialises a FindMediaWishRequest with Gson, re-wraps it as a JSONObject and
 * passes it to performSyncWebFetch, which posts it to the FindMediaWish path and hands the reply
 * to FindMediaWishParser. setWish posts a serialised SetWishRequest to the SetWish path and maps
 * the reply straight into SetWishResponse with Gson. Both paths turn a null reply from
 * performRequestSync into a RequestException carrying the network_error string resource.
 */
package br.com.fennobex.framework.video.wish;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.wish.find.FindMediaWishParser;
import br.com.fennobex.framework.video.wish.find.FindMediaWishRequest;
import br.com.fennobex.framework.video.wish.find.FindMediaWishResponse;
import br.com.fennobex.framework.video.wish.set.SetWishRequest;
import br.com.fennobex.framework.video.wish.set.SetWishResponse;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class WishManager {

	public static final String TAG = WishManager.class.getSimpleName();
	
	
	/**
	 * These paths are appended directly to Business.BASE_URL with no separator added, so each
	 * keeps its leading slash.
	 */
	private static final String FIND_MEDIA_WISH_URL = "/FindMediaWish";
	private static final String SET_WISH_URL = "/SetWish";
	
	/*
	 * =========================================================================================
	 * ATRIBUTOS E PROPRIEDADES
	 * =========================================================================================
	 */
	private final RequestManager mRequest = new RequestManager();
	
	/*
	 * =========================================================================================
	 * MËTODOS
	 * =========================================================================================
	 */

	/**
	 * Executa uma solicitação sincrona
	 * 
	 * @param request
	 * @throws JSONException
	 *             Se a requisição não puder ser convertida em JSON.
	 * @throws RequestException
	 */
	public FindMediaWishResponse fetchRequestSync(FindMediaWishRequest request) throws JSONException, RequestException {

		// The declared JSONException can only come from here, when JSONObject fails to parse the
		// text Gson produced.
		String json = new Gson().toJson(request);
		return performSyncWebFetch(new JSONObject(json));
	}

	/**
	 * Executa uma solicitação sincrona
	 *
	 * @param setWishRequest
	 * @throws RequestException
	 */
	public SetWishResponse setWish(SetWishRequest setWishRequest) throws RequestException {

		String json = new Gson().toJson(setWishRequest);
		// The body goes out as the Gson text itself, whereas the find call sends the text
		// re-serialised by JSONObject.
		JSONObject jsonObject = mRequest.performRequestSync(Business.BASE_URL + SET_WISH_URL, json);
		// A null result is treated as a network failure rather than as an empty reply.
		if (jsonObject == null) {
			throw new RequestException(R.string.network_error);
		} else {
			// Gson maps the whole reply object, so only fields matching the reply's top-level keys
			// get filled.
			return new Gson().fromJson(jsonObject.toString(), SetWishResponse.class);
		}
	}

	/**
	 * Realiza uma solicitação sincrona
	 * 
	 * @param requestObject
	 * @throws RequestException
	 */
	private FindMediaWishResponse performSyncWebFetch(final JSONObject requestObject) throws RequestException {

		FindMediaWishResponse response;
		JSONObject jsonResult = mRequest.performRequestSync(Business.BASE_URL + FIND_MEDIA_WISH_URL, requestObject.toString());
		if (jsonResult == null) {
			throw new RequestException(R.string.network_error);
		}
		// The parser catches JSONException itself, so a malformed reply returns a partly filled
		// response instead of throwing.
		FindMediaWishParser parser = new FindMediaWishParser();
		response = parser.parse(jsonResult);

		return response;
	}
}
