/*
 * Sends history requests to the GetHistory path under Business.BASE_URL and turns replies into
 * HistoryResponse objects through HistoryResponseParser. fetchHistory serializes the request with
 * Gson and hands it to RequestManager.performRequest, whose listener passes either a parsed
 * response or an error code to the callbacks; fetchHistoryAssync calls performRequestSync and
 * returns the parsed response directly. Both use the one RequestManager made in the constructor,
 * which cancelRequest discards, so a fetch after cancelling needs a new HistoryManager.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.base.framework.InvalidRequestException;
import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryManager{
    public static final String TAG = HistoryManager.class.getSimpleName();
    private static final String URL = "/GetHistory";

	/*######################################
	 *				CALLBACKS
	 ######################################*/
	public interface Callbacks {
		void onHistoryResponse(HistoryResponse response);
		void onHistoryResponseError(int errorCode);
	}

	/*######################################
	 *				ATTRIBUTES
	 ######################################*/
	private RequestManager  mHistoryRequest;

	/*######################################
	 *				CONSTRUCTOR
	 ######################################*/
	public HistoryManager() {
		mHistoryRequest = new RequestManager();
	}
	
	/*######################################
	 *			PUBLIC METHODS
	 ######################################*/
	public void cancelRequest() {
		if (mHistoryRequest != null) {
			mHistoryRequest.cancel();
			// Nulling makes a repeated cancel do nothing; a later fetch would throw
			// NullPointerException.
			mHistoryRequest = null;
		}
	}

	public void fetchHistory(GetHistoryRequest request, Callbacks callbacks) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(request);

		try {
			// Gson output is reparsed because performRequest takes a JSONObject; if that fails the
			// error is only logged and no callback runs.
			performWebFetch(new JSONObject(jsonString), callbacks);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public HistoryResponse fetchHistoryAssync(GetHistoryRequest request) throws RequestException {
		Gson gson = new Gson();
		String jsonString = gson.toJson(request);
		JSONObject response = mHistoryRequest.performRequestSync(Business.BASE_URL + URL, jsonString);
		
		// A null reply becomes a RequestException carrying the server_response_error resource id.
		if (response == null) {
			throw new RequestException(R.string.server_response_error);
		}
		
		return HistoryResponseParser.parse(response);
	}
	
	
	
	/*######################################
	 *			PRIVATE METHODS
	 ######################################*/
	private void performWebFetch(JSONObject json, final Callbacks callback){
		mHistoryRequest.performRequest(Business.BASE_URL + URL, json, new OnRequestPerformedListener() {
			
			@Override
			public void onRequestPerformed(JSONObject jsonObject) {
				try {
					HistoryResponse response = HistoryResponseParser.parse(jsonObject);
					// The parser logs JSONExceptions and still returns its partly filled response,
					// so this can deliver an incomplete result.
					if (callback != null) callback.onHistoryResponse(response);
					
				} catch (InvalidRequestException e) {
					e.printStackTrace();
					if (callback != null) {
						// Parser rejections use the invalid_request string resource id as the
						// error code.
						callback.onHistoryResponseError(R.string.invalid_request);
					}
				}
			}
			
			@Override
			public void onRequestError(int errorCode) {
				if (callback != null) {
					callback.onHistoryResponseError(errorCode);
				}
			}
		});
	}
}
