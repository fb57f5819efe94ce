/*
 * Sends two POST-style JSON calls, one to fetch the user's subscriptions and one to cancel a
 * subscription, and passes the Gson-parsed replies to the matching callback interface. Each call
 * serializes a request model with Gson, wraps it in a JSONObject and hands it to a new
 * RequestManager stored in mRequest. Because both calls share that one field, cancelRequest stops
 * only the most recently started request. Every callback invocation is guarded, so a null callback
 * silently drops the result.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseRequest;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionsManager {

    /**
     * The path is appended to Business.BASE_URL to form the full endpoint.
     */
    public static final String URL = "/GetSubscriptions";
    /**
     * Replaced on each call and cleared by cancelRequest, so it refers to the latest in-flight
     * request.
     */
    private RequestManager mRequest;
    public static final String URL_CANCEL = "/SubscriptionCancel";

    public SubscriptionsManager() { }

    /**
     * The body contains only the fields that BaseRequest defines, since Request adds none of its
     * own.
     */
    public void get(SubscriptionsManager.Callbacks callback) {
        Gson gson = new Gson();
        Request requestModel = new Request();
        String jsonRequest = gson.toJson(requestModel);
        try {
            performWebFetch(new JSONObject(jsonRequest), callback);
        } catch (JSONException e) {
            // A JSON conversion failure is reported as the json_parse_error string resource id,
            // the same int channel that network errors use.
            if (callback != null) {
                callback.onSubscriptionsResponseError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    /**
     * Cancelling nulls the field, so a second call does nothing.
     */
    public void cancelRequest() {
        if (this.mRequest != null){
            this.mRequest.cancel();
            this.mRequest = null;
        }
    }

    /**
     * The parameter holds the outgoing request body despite its name. On success, the whole reply
     * object is re-serialized to text and parsed into SubscriptionsResponse.
     */
    private void performWebFetch(JSONObject jsonResponse, final SubscriptionsManager.Callbacks callback) {
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, jsonResponse, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject jsonObject) {
                if (callback != null) {
                    Gson gson = new Gson();
                    SubscriptionsResponse subscriptionsResponse = gson.fromJson(jsonObject.toString(),
                            SubscriptionsResponse.class);
                    callback.onSubscriptionsResponse(subscriptionsResponse);
                }
            }

            @Override
            public void onRequestError(int resError) {
                if (callback != null) {
                    callback.onSubscriptionsResponseError(resError);
                }
            }
        });
    }

    /**
     * The cancel request mirrors get: it serializes the given model, posts it to URL_CANCEL and
     * parses the reply into SubscriptionCancelResponse. The RequestManager is created before the
     * JSONObject, so mRequest is already replaced even when conversion fails.
     */
    public void cancelSubscription(SubscriptionCancelRequest requestModel, final SubscriptionCancelCallback callback) {
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(requestModel);
        try {
            this.mRequest = new RequestManager();
            this.mRequest.performRequest(Business.BASE_URL + URL_CANCEL, new JSONObject(jsonRequest), new OnRequestPerformedListener() {
                @Override
                public void onRequestPerformed(JSONObject jsonObject) {
                    if (callback != null) {
                        Gson gson = new Gson();
                        SubscriptionCancelResponse response = gson.fromJson(jsonObject.toString(),
                                SubscriptionCancelResponse.class);
                        callback.onSubscriptionCancelResponse(response);
                    }
                }

                @Override
                public void onRequestError(int resError) {
                    if (callback != null) {
                        callback.onSubscriptionCancelResponseError(resError);
                    }
                }
            });
        } catch (JSONException e) {
            if (callback != null) {
                callback.onSubscriptionCancelResponseError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    /**
     * Errors arrive as an int, either a resource id from the network layer or json_parse_error.
     */
    public interface Callbacks {
        void onSubscriptionsResponse(SubscriptionsResponse subscription);

        void onSubscriptionsResponseError(int resError);
    }

    /**
     * Exists only so that Gson can serialize BaseRequest's fields as the subscriptions request
     * body.
     */
    private final class Request extends BaseRequest{

    }

    /**
     * Receives the parsed cancel reply or an int error id.
     */
    public interface SubscriptionCancelCallback {
        void onSubscriptionCancelResponse(SubscriptionCancelResponse response);
        void onSubscriptionCancelResponseError(int error);

    }


}
