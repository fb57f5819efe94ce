/*
 * Sends a ChangePlanRequest to the ChangePlan endpoint and reports the outcome through Callbacks.
 * fetch converts the request to JSON text with Gson and then to a JSONObject. performWebFetch
 * stores a new RequestManager in mRequest and posts the body to Business.BASE_URL plus URL. A
 * response that maps to BaseResponse goes to onChangePlanResponse. A mapping exception or a
 * network error goes to onChangePlanResponseError. The flow matches the payment-change manager;
 * only the endpoint, request type and callback names differ.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePlanManager {

    public final String URL = "/ChangePlan";
    private RequestManager mRequest;

    public ChangePlanManager() {
    }

    /**
     * Safe to call repeatedly: once mRequest is cleared, later calls fall through the null check.
     */
    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    public void fetch(ChangePlanRequest request, Callbacks callback) {
        try {
            Gson gson = new Gson();
            // If reparsing fails, the JSONException is only printed, no request is sent, and the
            // caller gets no callback.
            String json = gson.toJson(request);
            JSONObject content = new JSONObject(json);
            performWebFetch(content, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void performWebFetch(JSONObject content, final Callbacks callback) {
        // A fresh RequestManager per fetch means only the latest request stays cancellable through
        // mRequest.
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, content, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    BaseResponse sir = gson.fromJson(response.toString(), BaseResponse.class);

                    if (callback != null) {
                        callback.onChangePlanResponse(sir);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // Mapping failures report the string resource id R.string.invalid_request,
                        // while network failures pass the request code through unchanged.
                        callback.onChangePlanResponseError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(int requestCode) {
                if (callback != null) {
                    callback.onChangePlanResponseError(requestCode);
                }
            }
        });
    }

    public interface Callbacks {

        void onChangePlanResponse(BaseResponse response);

        void onChangePlanResponseError(int requestCode);

    }
}
