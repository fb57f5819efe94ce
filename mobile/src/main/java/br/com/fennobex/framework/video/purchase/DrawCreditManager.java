/*
 * Spends user credit on a purchase through one asynchronous server call and sends the outcome to
 * separate success and error listeners. The reply is unwrapped from its DrawCreditResult object
 * and mapped to DrawCreditResponse. A result code of 0 counts as success; any other code sends the
 * server message to the error listener.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawCreditManager {

    public void purchaseWithCredit(DrawCreditRequest request, final OnDrawCreditResponse onResponse, final OnDrawCreditError onError) {
        RequestManager requestManager = new RequestManager();

        String json = new Gson().toJson(request);
        requestManager.performRequest(Business.BASE_URL + URL, json, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject jsonResponse) {
                // Without a success listener the reply is dropped, even a failure result, so the
                // error listener is not called in that case.
                if (onResponse == null)
                    return;

                try {
                    // A reply without a DrawCreditResult object throws here, and the error
                    // listener receives the json_parse_error string resource id.
                    jsonResponse = jsonResponse.getJSONObject("DrawCreditResult");
                    DrawCreditResponse response = new Gson().fromJson(jsonResponse.toString(),
                            DrawCreditResponse.class);

                    if (response.getResult() == 0)
                        onResponse.onDrawCreditResponse(response);
                    else if (onError != null) {
                        onError.onDrawCreditError(response.getMessage());
                    }
                } catch (JSONException e) {
                    if (onError != null)
                        onError.onDrawCreditError(R.string.json_parse_error);
                }
            }

            @Override
            public void onRequestError(int errorCode) {
                if (onError != null)
                    onError.onDrawCreditError(errorCode);
            }
        }, false);
    }

    public interface OnDrawCreditResponse {
        void onDrawCreditResponse(DrawCreditResponse response);
    }

    public interface OnDrawCreditError {
        void onDrawCreditError(String message);

        void onDrawCreditError(int errorCode);
    }

    private static final String URL = "/DrawCredit";
}
