/*
 * Sends the PIN code with the phone number, operator, plan alias and campaign to the
 * PinCodeSubscription endpoint, and reports the parsed PinCodeSubResponse to a
 * PinCodeSubInterface. fetch serialises the request with Gson. performWebFetch sends it through a
 * new RequestManager whose listener parses the reply. Every failure path ends in
 * onGetPinSubResponseError, except a JSON conversion failure in fetch.
 */
package br.com.fennobex.framework.video.signup.telecomSignUp;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager that performs user Pin pass request to connect to the telecom plan and evaluates the response
 */
public class PinCodeSubManager {

    /**
     * Static and public, unlike the URL constants of the other two managers here, so it can be
     * read without an instance.
     */
    public static final String URL = "/PinCodeSubscription";

    /**
     * Fetch
     * @param connectRequest
     * @param sendPinInterface
     */
    public void fetch(final PinCodeSubRequest connectRequest, final PinCodeSubInterface sendPinInterface) {
        JSONObject obj = null;
        try {
            Gson gson = new Gson();
            final String json = gson.toJson(connectRequest);
            obj = new JSONObject(json);
            performWebFetch(obj,sendPinInterface);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Perform web fetch
     * @param obj
     * @param callback
     */
    private void performWebFetch(final JSONObject obj, final PinCodeSubInterface callback) {
        RequestManager requestManager = new RequestManager();
        OnRequestPerformedListener listener = new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(final JSONObject response) {
                try {
                    Gson gson = new Gson();
                    final PinCodeSubResponse loginResponse = gson.fromJson(response.toString(), PinCodeSubResponse.class);

                    if(callback != null) {
                        callback.onGetPinSubResponse(loginResponse);
                    }

                }catch (Exception e) {
                    if(callback != null) {
                        callback.onGetPinSubResponseError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(final int errorId) {
                if(callback != null) {
                    callback.onGetPinSubResponseError(errorId);
                }
            }
        };
        requestManager.performRequest(Business.BASE_URL + URL, obj, listener);
    }
}
