/*
 * Posts a SubscribeRequest to the ChangePayment endpoint and reports the result through Callbacks.
 * fetch serializes the request with Gson and reparses the text into a JSONObject. performWebFetch
 * then creates a new RequestManager, keeps it in mRequest, and posts to Business.BASE_URL plus
 * URL. The listener sends a parsed BaseResponse to onChangePaymentResponse, and sends a parse
 * failure or a network error to onChangePaymentResponseError. cancelRequest can only reach the
 * request that was started most recently.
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

public class ChangePaymentManager {

    /**
     * Path joined to Business.BASE_URL to build the endpoint address.
     */
    public final String URL = "/ChangePayment";
    private RequestManager mRequest;

    public ChangePaymentManager() {
    }

    /**
     * Cancels the current request and drops the reference. Calling it again, or before any fetch,
     * does nothing because mRequest is null.
     */
    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    public void fetch(SubscribeRequest subscribeRequest, Callbacks callback) {
        try {
            Gson gson = new Gson();
            // The Gson text is parsed again into org.json form because performRequest takes a
            // JSONObject body. On JSONException only the stack trace is printed and neither
            // callback runs.
            String json = gson.toJson(subscribeRequest);
            JSONObject content = new JSONObject(json);
            performWebFetch(content, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void performWebFetch(JSONObject content, final Callbacks callback) {
        // Each call replaces mRequest. After two overlapping fetches, cancelRequest cancels only
        // the second.
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, content, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    BaseResponse sir = gson.fromJson(response.toString(), BaseResponse.class);

                    if (callback != null) {
                        callback.onChangePaymentResponse(sir);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // A body that Gson cannot map is reported with the resource id
                        // R.string.invalid_request instead of a request code, so this callback's
                        // int can be either kind of value.
                        callback.onChangePaymentResponseError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(int requestCode) {
                if (callback != null) {
                    callback.onChangePaymentResponseError(requestCode);
                }
            }
        });
    }

    public interface Callbacks {
        void onChangePaymentResponseError(int requestCode);

        void onChangePaymentResponse(BaseResponse response);

    }
}
