/*
 * Fetches subscription plans from the ListSubscriptionInfoPlan endpoint using a UserIdRequest
 * body, and returns a ListSubscriptionInfoPlanResponse through Callbacks. fetch builds a
 * JSONObject from the Gson-serialized request and hands it to performWebFetch. That method stores
 * a new RequestManager in mRequest and posts to Business.BASE_URL plus URL. The response is mapped
 * with a Gson that uses JsonDateNetDeserializer for Date fields. Success goes to
 * onGetListSubscriptionInfoPlanResponse; mapping exceptions and network errors go to
 * onGetListSubscriptionInfoPlanError.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.utils.JsonDateNetDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ListSubscriptionInfoPlanManager {

    public final String URL = "/ListSubscriptionInfoPlan";
    /**
     * Tag par logs de debug
     */
    public static final String TAG = ListSubscriptionInfoPlanManager.class.getSimpleName();
    private RequestManager mRequest;

    public ListSubscriptionInfoPlanManager() {}

    /**
     * Cancels and clears the latest request. Later calls, and calls made before fetch, do nothing.
     */
    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    public void fetch(UserIdRequest request, Callbacks callback) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(request);
            // On JSONException only the stack trace is printed, and the caller is never notified.
            JSONObject content = new JSONObject(json);
            performWebFetch(content, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void performWebFetch(JSONObject content, final Callbacks callback) {
        // Overwrites any previous RequestManager, so only the newest request is reachable by
        // cancelRequest.
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, content, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                try {
                    // The custom Date deserializer is registered for every Date field within
                    // ListSubscriptionInfoPlanResponse.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateNetDeserializer()).create();
                    ListSubscriptionInfoPlanResponse sir = gson.fromJson(response.toString(), ListSubscriptionInfoPlanResponse.class);

                    if (callback != null) {
                        callback.onGetListSubscriptionInfoPlanResponse(sir);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // Any thrown exception, including a null callback-independent mapping
                        // failure, reports R.string.invalid_request in place of a network request
                        // code.
                        callback.onGetListSubscriptionInfoPlanError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(int requestCode) {
                if (callback != null) {
                    callback.onGetListSubscriptionInfoPlanError(requestCode);
                }
            }
        });
    }

    public interface Callbacks {
        void onGetListSubscriptionInfoPlanError(int requestCode);

        void onGetListSubscriptionInfoPlanResponse(ListSubscriptionInfoPlanResponse response);
    }
}
