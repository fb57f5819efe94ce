/*
 * Sends a GetTelecomPricesRequest to the subscriptions-by-operator endpoint and hands the parsed
 * reply to a GetTelecomPricesInterface. fetch turns the request into a JSONObject through Gson.
 * performWebFetch then sends it with a fresh RequestManager, and its listener parses the reply
 * into GetTelecomPricesResponse. Each call builds its own RequestManager and Gson, so calls share
 * no state.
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
 * Manager class to perform getTelecomPrices request to get info for prices
 */
public class GetTelecomPricesManager {

    public final String URL = "/GetSubscriptionsByOperator";

    /**
     * Fetch
     * @param connectRequest
     * @param connectPlanListener
     */
    public void fetch(final GetTelecomPricesRequest connectRequest, final GetTelecomPricesInterface connectPlanListener) {
        JSONObject obj = null;
        try {
            Gson gson = new Gson();
            final String json = gson.toJson(connectRequest);
            obj = new JSONObject(json);
            performWebFetch(obj,connectPlanListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Perform web fetch
     * @param obj
     * @param callback
     */
    private void performWebFetch(final JSONObject obj, final GetTelecomPricesInterface callback) {
        RequestManager requestManager = new RequestManager();
        OnRequestPerformedListener listener = new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(final JSONObject response) {
                try {
                    Gson gson = new Gson();
                    final GetTelecomPricesResponse loginResponse = gson.fromJson(response.toString(), GetTelecomPricesResponse.class);

                    if(callback != null) {
                        callback.onGetTelecomPriceResponse(loginResponse);
                    }

                }catch (Exception e) {
                    if(callback != null) {
                        callback.onGetTelecomPriceResponseError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(final int errorId) {
                if(callback != null) {
                    callback.onGetTelecomPriceResponseError(errorId);
                }
            }
        };
        requestManager.performRequest(Business.BASE_URL + URL, obj, listener);
    }


}
