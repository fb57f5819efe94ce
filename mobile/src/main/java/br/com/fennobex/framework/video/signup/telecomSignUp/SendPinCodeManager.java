/*
 * Asks the SendPinCodeOperator endpoint to send a PIN to the phone number in a SendPinCodeRequest,
 * and passes the parsed SendPinCodeResponse to a SendPinInterface. fetch converts the request to a
 * JSONObject through Gson and hands it to performWebFetch. performWebFetch sends it with a new
 * RequestManager, and its listener parses the reply or reports an error code. The reply's Sended
 * flag and Msisdn end up in GetSendPinResult.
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
 * Manager class to perform network request to send code over user pin and evaluates the response
 */
public class SendPinCodeManager {

    public final String URL = "/SendPinCodeOperator";

    /**
     * Fetch
     * @param connectRequest
     * @param connectMsisDnListener
     */
    public void fetch(final SendPinCodeRequest connectRequest, final SendPinInterface connectMsisDnListener) {
        JSONObject obj = null;
        try {
            Gson gson = new Gson();
            final String json = gson.toJson(connectRequest);
            obj = new JSONObject(json);
            performWebFetch(obj,connectMsisDnListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Perform web fetch
     * @param obj
     * @param callback
     */
    private void performWebFetch(final JSONObject obj, final SendPinInterface callback) {
        RequestManager requestManager = new RequestManager();
        OnRequestPerformedListener listener = new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(final JSONObject response) {
                try {
                    Gson gson = new Gson();
                    final SendPinCodeResponse loginResponse = gson.fromJson(response.toString(), SendPinCodeResponse.class);

                    if(callback != null) {
                        callback.onGetPinResponse(loginResponse);
                    }

                }catch (Exception e) {
                    if(callback != null) {
                        callback.onGetPinResponseError(R.string.invalid_request);
                    }
                }
            }

            @Override
            public void onRequestError(final int errorId) {
                // Network errors pass their errorId through unchanged.
                if(callback != null) {
                    callback.onGetPinResponseError(errorId);
                }
            }
        };
        requestManager.performRequest(Business.BASE_URL + URL, obj, listener);
    }
}
