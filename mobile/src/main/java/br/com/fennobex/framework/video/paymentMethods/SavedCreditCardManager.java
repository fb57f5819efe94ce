/*
 * Blocking counterpart to SavedCreditCardDataFetcher: posts the request to IsCardSaved through one
 * RequestManager reused for every call and returns the parsed reply straight to the calling
 * thread.
 */
package br.com.fennobex.framework.video.paymentMethods;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedCreditCardManager {

    private static final String URL = "/IsCardSaved";
    private final RequestManager mRequestManager;

    public SavedCreditCardManager(){

        mRequestManager = new RequestManager();
    }

    public SavedCreditCardResponse fetchSavedCreditCard(SavedCreditCardRequest request) throws RequestException, JSONException {
        String jsonBody = new Gson().toJson(request);
        JSONObject jsonObject = mRequestManager.performRequestSync(Business.BASE_URL + URL, jsonBody);
        // A null JSON reply yields null rather than an exception, so callers must handle a null
        // result as well as a thrown RequestException or JSONException.
        if (jsonObject != null) {
            return SavedCreditCardResponse.fromJson(jsonObject.toString());
        } else {
            return null;
        }
    }
}
