/*
 * Posts a notifications request as JSON to the server and turns the reply into a
 * GetNotificationsResponse, which it hands to a RequestCallback. fetchData serializes the request
 * with Gson and sends it through a new RequestManager. Its listener unwraps the
 * GetNotificationsResult object, sends a zero result to onSuccess and sends anything else to
 * onError. cancelRequest sets a flag that both listener methods check, so a canceled fetch reports
 * nothing even if the reply arrives later.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNotificationsDataFetcher {

    private static final String URL = "/GetNotifications";
    /**
     * Nothing here sets this back to false, so after cancelRequest this instance stays silent for
     * any later fetchData too.
     */
    private boolean mCanceled = false;
    /**
     * Holds only the most recent request manager; a second fetchData replaces it, so cancel()
     * reaches only the latest request.
     */
    private RequestManager mRequestManager;

    public void fetchData(GetNotificationsRequest request, RequestCallback<GetNotificationsResponse> callback) {
        String jsonBody = new Gson().toJson(request);
        mRequestManager = new RequestManager();
        mRequestManager.performRequest(Business.BASE_URL + URL, jsonBody, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                if (callback != null && !mCanceled) {
                    try {
                        JSONObject getNotificationsJson = response.getJSONObject("GetNotificationsResult");
                        String jsonResponse = getNotificationsJson.toString();

                        GetNotificationsResponse getNotificationsResponse = GetNotificationsResponse.fromJson(jsonResponse);

                        // Result 0 means success; any other value sends the server's message to
                        // onError instead.
                        if (getNotificationsResponse.getResult() == 0) {
                            callback.onSuccess(getNotificationsResponse);
                        } else {
                            callback.onError(getNotificationsResponse.getMessage());
                        }

                    } catch (JSONException e) {
                        // A missing GetNotificationsResult key lands here and is reported as the
                        // json_parse_error string resource id.
                        callback.onError(R.string.json_parse_error);
                    }
                }
            }

            @Override
            public void onRequestError(int error) {
                if (callback != null && !mCanceled) {
                    callback.onError(error);
                }
            }
        }, false);

    }

    public void cancelRequest() {
        mCanceled = true;
        if (mRequestManager != null) {
            mRequestManager.cancel();
        }
    }
}
