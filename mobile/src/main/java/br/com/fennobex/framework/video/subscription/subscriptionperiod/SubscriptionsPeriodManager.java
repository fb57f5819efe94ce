/*
 * Posts a subscription-group query to the GetSubscriptionsByGroup endpoint and maps the JSON reply
 * onto SubscriptionsByGroupResponse with Gson. The int overload blocks and returns the result
 * directly. The request overload serializes the request, rebuilds it as a JSONObject and hands it
 * to performWebFetch, which reports through Callbacks. Both paths share the one RequestManager
 * held by the instance.
 */
package br.com.fennobex.framework.video.subscription.subscriptionperiod;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionsPeriodManager {

    public static final String URL = "/GetSubscriptionsByGroup";

    private final RequestManager mRequest = new RequestManager();

    /**
     * Blocks until the reply arrives and returns null when performRequestSync yields no JSON, so
     * callers must check the result before reading it.
     */
    public SubscriptionsByGroupResponse fetchRequest(final int subscriptionGroupId) throws RequestException {

        GetSubscriptionsByGroupRequest request = new GetSubscriptionsByGroupRequest();
        request.subscriptionGroupId = subscriptionGroupId;

        Gson gson = new Gson();
        String requestToSend = gson.toJson(request);

        // Perform request
        JSONObject jsonResponse = this.mRequest.performRequestSync(Business.BASE_URL + URL, requestToSend);
        if (jsonResponse != null) {
            gson = new Gson();
            SubscriptionsByGroupResponse response = gson.fromJson(jsonResponse.toString(), SubscriptionsByGroupResponse.class);

            return response;
        }
        return null;
    }

    public void fetchRequest(final GetSubscriptionsByGroupRequest request, final Callbacks callback) {

        Gson gson = new Gson();
        String requestToSend = gson.toJson(request);

        try {
            // The Gson string is parsed again because performRequest takes a JSONObject rather
            // than text. A failure here is reported as json_parse_error and nothing is sent over
            // the network.
            JSONObject jsonRequest = new JSONObject(requestToSend);

            // Perform web fetch
            performWebFetch(jsonRequest, callback);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onSubscriptionsResponseError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    private void performWebFetch(JSONObject jsonRequest, final Callbacks callback) {

        this.mRequest.performRequest(Business.BASE_URL + URL, jsonRequest, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(final JSONObject jsonResponse) {
                // With a null callback the reply is not parsed and is simply dropped.
                if (callback != null) {
                    // Extract response
                    Gson gson = new Gson();
                    SubscriptionsByGroupResponse response = gson.fromJson(jsonResponse.toString(), SubscriptionsByGroupResponse.class);

                    // Response to user
                    callback.onSubscriptionsResponse(response);
                }
            }

            @Override
            public void onRequestError(final int errorResId) {
                if (callback != null) {
                    callback.onSubscriptionsResponseError(errorResId);
                }
            }
        });
    }

    /**
     * Receives either the parsed response or an Android string resource id for the error, which is
     * json_parse_error or the id passed up from the network layer.
     */
    public interface Callbacks {
        void onSubscriptionsResponse(SubscriptionsByGroupResponse response);
        void onSubscriptionsResponseError(int errorResId);
    }

}
