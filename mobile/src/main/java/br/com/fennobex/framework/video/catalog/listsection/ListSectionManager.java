/*
 * Requests the section list from the ListSection endpoint under Business.BASE_URL. It can return a
 * ListSectionResponse synchronously or report asynchronously through Callbacks. Both paths
 * serialize a SectionRequest with Gson and hand the server JSON to ListSectionResponseParser. The
 * async path shares the single mRequest with cancelRequest, which cancels whatever is in flight on
 * it.
 */
package br.com.fennobex.framework.video.catalog.listsection;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ListSectionManager {

	private static final String URL = "/ListSection";

	/**
	 * An answered async fetch reports through one of these: a parsed server message goes to the
	 * String overload, and a transport error goes to the int overload.
	 */
	public interface Callbacks {
		void onListSectionRequestFinished(ListSectionResponse response);

		void onListSectionRequestFailed(String errorMessage);
		
		void onListSectionRequestFailed(int errorCode);
	}

	private RequestManager mRequest = new RequestManager();

	public void fetchRequest(SectionRequest request, Callbacks callbacks) {

		JSONObject json = null;
		try {
			// The Gson output is re-parsed into a JSONObject because performRequest takes a
			// JSONObject; if that conversion throws, the trace is printed and no callback runs.
			json = new JSONObject(new Gson().toJson(request));
			performWebFetch(json, callbacks);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * mRequest is replaced by a new RequestManager afterwards, so later fetches can still be sent.
	 */
	public void cancelRequest() {
		if (mRequest != null) {
			mRequest.cancel();
			mRequest = new RequestManager();
		}
	}

	public ListSectionResponse fetchRequest(SectionRequest request) throws RequestException {

		// The Gson string is sent as is, and a RequestException from the transport propagates to
		// the caller.
		JSONObject responseJSON = mRequest.performRequestSync(Business.BASE_URL + URL, new Gson().toJson(request));

		if (responseJSON != null) {
        
			return new ListSectionResponseParser().parse(responseJSON);

		} else {
			// A null reply yields a response whose sections list is empty rather than null.
			return new ListSectionResponse();
		}

	}

	private void performWebFetch(JSONObject json, final Callbacks callback) {
		mRequest.performRequest(Business.BASE_URL + URL, json, new OnRequestPerformedListener() {

			@Override
			public void onRequestPerformed(JSONObject responseJSON) {
				if (callback != null) {

					ListSectionResponse response = new ListSectionResponseParser().parse(responseJSON);

					// A message that StringUtils.isNullOrEmpty does not treat as absent marks the
					// call as failed, even if Sections were also parsed.
					if (StringUtils.isNullOrEmpty(response.getMessage())) {
						callback.onListSectionRequestFinished(response);
					} else {
						callback.onListSectionRequestFailed(response.getMessage());
					}
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				if (callback != null) {
					callback.onListSectionRequestFailed(errorCode);
				}
			}
		});
	}
}
