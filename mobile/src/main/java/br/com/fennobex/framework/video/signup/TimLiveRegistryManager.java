/*
 * Sends a user registry request as JSON to its URL path and reports back through a callback.
 * registry serialises the request with Gson and stores the callback. performWebFetch posts it on a
 * fresh RequestManager, and when the reply arrives Gson maps it onto a TimLiveRegistryResponse. A
 * Result of 0 goes to onTimLiveRegistryResponse, any other Result sends the Message text to the
 * String error overload, and network failures send an int code to the int one.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável por cadastrar um novo usuário do Tim Live.
 */

public class TimLiveRegistryManager {

    public static final String TAG = TimLiveRegistryManager.class.getSimpleName();

    private static final String URL = "/RegistryTimLiveUser";

    /**
     * Built lazily by getInstance; with no declared constructor, the default public one is still
     * available.
     */
    private static TimLiveRegistryManager instance;

    /** Callback a ser utilizado pela Activity para receber resposta. */
    private TimLiveRegistryRequestCallback mCallback;

    public interface TimLiveRegistryRequestCallback {
        void onTimLiveRegistryResponse(TimLiveRegistryResponse result);

        void onTimLiveRegistryError(int errorMessage);

        void onTimLiveRegistryError(String result);
    }

    /** Retorna instância synchronizada do {TimLiveRegistryManager}. */
    public static synchronized TimLiveRegistryManager getInstance() {
        if (instance == null) {
            instance = new TimLiveRegistryManager();
        }
        return instance;
    }

    public void registry(TimLiveRegistryRequest request, final TimLiveRegistryRequestCallback callback) {
        // Kept in a field that is read at reply time, so a later registry call on the same
        // instance also receives earlier replies.
        mCallback = callback;
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        JSONObject params;

        try {
            params = new JSONObject(jsonRequest);
            performWebFetch(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ação Responsável por realizar a requisição para o servidor web.
     */
    private void performWebFetch(JSONObject params) {
        // A new RequestManager is made for each call, and no reference to it is kept after
        // performRequest.
        RequestManager requestManager = new RequestManager();
        requestManager.performRequest(Business.BASE_URL + URL, params, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                if (mCallback != null) {
                    Gson gson = new Gson();
                    // The whole reply is mapped directly by Gson, without a separate parser class
                    // as in SignUpManager.
                    TimLiveRegistryResponse mRegistryResponse = gson.fromJson(response.toString(),
                            TimLiveRegistryResponse.class);
                    if (mRegistryResponse.getResult() == 0) {
                        mCallback.onTimLiveRegistryResponse(mRegistryResponse);
                    } else {
                        mCallback.onTimLiveRegistryError(mRegistryResponse.getMessage());
                    }
                }
            }

            @Override
            public void onRequestError(int errorMessage) {
                if (mCallback != null) {
                    mCallback.onTimLiveRegistryError(errorMessage);
                }
            }


        });
    }

}
