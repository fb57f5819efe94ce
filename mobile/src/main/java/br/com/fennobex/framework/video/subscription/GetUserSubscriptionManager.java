/*
 * Fetches the current user's subscription from the GetUserSubscription endpoint. It can work
 * asynchronously through Callbacks or synchronously through fetchRequestSync. A single
 * RequestManager is created in the constructor and shared by both paths and by cancelRequest, so
 * one instance serves all calls. Responses are mapped with a Gson set to the date pattern
 * yyyy-MM-dd'T'HH:mm. Async errors reach onUserSubscriptionError either as a request code or as
 * the resource id R.string.json_parse_error.
 */
package br.com.fennobex.framework.video.subscription;

import android.util.Log;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserSubscriptionManager {

    public static final String TAG = GetUserSubscriptionManager.class.getSimpleName();
    /**
     * URL para obter as informações do plano corrente do usuário
     */
    private static final String URL = "/GetUserSubscription";
    /**
     * Final and created once, unlike the other managers, which create a new one per request.
     */
    private final RequestManager mRequest;

    public GetUserSubscriptionManager() {
        mRequest = new RequestManager();
    }

    /**
     * Unlike the sibling managers, a JSONException here is reported to the callback as
     * R.string.json_parse_error before the trace is printed.
     */
    public void fetchRequest(GetUserSubscriptionRequest request, Callbacks callback) {
        Gson gson = new Gson();
        String json = gson.toJson(request);
        try {
            JSONObject content = new JSONObject(json);
            performWebFetch(content, callback);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onUserSubscriptionError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    /**
     * Blocks until the request finishes, so it must not run on a thread that cannot wait. It sends
     * the raw JSON string rather than a JSONObject, and any RequestException from the transport
     * propagates.
     */
    public GetUserSubscriptionResponse fetchRequestSync(GetUserSubscriptionRequest request) throws RequestException {
        GetUserSubscriptionResponse response = null;

        Gson gson = new Gson();
        String json = gson.toJson(request);

        JSONObject responseJson = mRequest.performRequestSync(Business.BASE_URL + URL, json);
        if (responseJson != null) {
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
            response = gson.fromJson(responseJson.toString(), GetUserSubscriptionResponse.class);
        } else {
            response = new GetUserSubscriptionResponse();
        }

        return response;
    }

    /**
     * Cancels the shared RequestManager without replacing it. The same instance is used for any
     * later request.
     */
    public void cancelRequest() {
        mRequest.cancel();
    }

    private void performWebFetch(JSONObject content, final Callbacks callback) {
        Log.d(TAG, "performWebFetch: " + content.toString());
        mRequest.performRequest(Business.BASE_URL + URL, content, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                Log.d(TAG, "onRequestPerformed: " + response.toString());
                // With a null callback the response is logged but never mapped.
                if (callback != null) {
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
                    GetUserSubscriptionResponse result;
                    try {
                        result = gson.fromJson(response.toString(), GetUserSubscriptionResponse.class);
                    } catch (JsonParseException e) {
                        callback.onUserSubscriptionError(R.string.json_parse_error);
                        e.printStackTrace();
                        return;
                    }
                    callback.onUserSubscriptionResponse(result);
                }
            }

            @Override
            public void onRequestError(int requestCode) {
                Log.d(TAG, "onRequestError: " + requestCode);
                if (callback != null) {
                    callback.onUserSubscriptionError(requestCode);
                }
            }
        });
    }

    public interface Callbacks {
        void onUserSubscriptionResponse(GetUserSubscriptionResponse response);

        void onUserSubscriptionError(int requestCode);
    }
}
