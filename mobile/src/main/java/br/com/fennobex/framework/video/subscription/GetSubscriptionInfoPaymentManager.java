/*
 * Asks the SubscriptionInfoPayment endpoint for payment details, using a UserIdRequest body, and
 * delivers a SubscriptionInfoPaymentResponse through Callbacks. fetch turns the request into a
 * JSONObject with Gson and org.json. performWebFetch creates and stores a new RequestManager and
 * posts to Business.BASE_URL plus URL. When the response arrives, a Gson instance with
 * JsonDateNetDeserializer registered for Date maps the body. Success goes to
 * onGetSubInfoPaymentResponse; a mapping exception or network error goes to
 * onGetSubInfoPaymentError.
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

public class GetSubscriptionInfoPaymentManager {

    /**
     * Endpoint path appended to Business.BASE_URL.
     */
    public final String URL = "/SubscriptionInfoPayment";
    /**
     * Tag par logs de debug
     */
    public static final String TAG = GetSubscriptionInfoPaymentManager.class.getSimpleName();
    /**
     * Holds only the request that was started last; cancelRequest nulls it after cancelling.
     */
    private RequestManager mRequest;

    public GetSubscriptionInfoPaymentManager() {
    }

    public void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    public void fetch(UserIdRequest request, Callbacks callback) {
        try {
            Gson gson = new Gson();
            // A JSONException here is printed and swallowed, so the caller receives neither
            // callback.
            String json = gson.toJson(request);
            JSONObject content = new JSONObject(json);
            performWebFetch(content, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void performWebFetch(JSONObject content, final Callbacks callback) {
        // Reassigned on every fetch, so an earlier in-flight request can no longer be cancelled
        // through this manager.
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, content, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                try {
                    // Date fields in the response are read by JsonDateNetDeserializer instead of
                    // Gson's default date handling. This Gson is built only after the response
                    // arrives.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateNetDeserializer()).create();
                    SubscriptionInfoPaymentResponse sir = gson.fromJson(response.toString(), SubscriptionInfoPaymentResponse.class);

                    if (callback != null) {
                        callback.onGetSubInfoPaymentResponse(sir);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // Any exception during mapping, not only JSON errors, ends here and
                        // reports R.string.invalid_request as the int.
                        callback.onGetSubInfoPaymentError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(int requestCode) {
                if (callback != null) {
                    callback.onGetSubInfoPaymentError(requestCode);
                }
            }
        });
    }

    public interface Callbacks {
        void onGetSubInfoPaymentError(int requestCode);

        void onGetSubInfoPaymentResponse(SubscriptionInfoPaymentResponse response);

    }
}
