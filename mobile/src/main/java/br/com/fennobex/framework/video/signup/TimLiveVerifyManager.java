package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a manager to perform TimLive document verification requests.
 *
 */
public class TimLiveVerifyManager {

    public final static String TAG = TimLiveVerifyManager.class.getSimpleName();


    private static TimLiveVerifyManager instance = null;
    private TimLiveVerifyRequestCallback mCallback;

    // Requests Links
    private static final String URL = "/TimLiveVerifyDocument";

    /**
     * Returns an instance of this class.
     *
     * @return The instance of this class. This method will never return null;
     */
    public static synchronized TimLiveVerifyManager getInstance() {
        if(instance == null) {
            instance = new TimLiveVerifyManager();
        }

        return instance;
    }

    /**
     * Sends the document verification request asynchronously.
     *
     * @param callback Receives the result of the request.
     */
    public void verify(TimLiveVerifyRequest timLiveVerifyRequest, TimLiveVerifyRequestCallback callback) {
        // The callback is kept in a field, so a later verify() call replaces the listener of any
        // request still in flight.
        mCallback = callback;

        // The request is turned into JSON by Gson and re-read as a JSONObject, which is the body
        // type RequestManager takes here.
        String json = new Gson().toJson(timLiveVerifyRequest);

        JSONObject jObj = null;
        try {
            jObj = new JSONObject(json);

            performWebFetch(jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void performWebFetch(JSONObject json) {

        // Calls an API
        RequestManager requestManager = new RequestManager();
        // A new RequestManager is built for each call. The URL is the shared base plus this
        // endpoint path.
        requestManager.performRequest(Business.BASE_URL + URL, json, new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(JSONObject result) {

                if (mCallback != null) {
                    Gson gson = new Gson();
                    // The whole body is mapped onto TimLiveVerifyResponse, with the document
                    // result taken from its TimLiveVerifyDocumentResult key.
                    TimLiveVerifyResponse timLiveVerifyResponse = gson.fromJson(result.toString(), TimLiveVerifyResponse.class);

                    // Result 0 means success. Any other value sends the API message to the string
                    // error callback instead.
                    if(timLiveVerifyResponse.getResult() == 0){
                        mCallback.onTimLiveVerifyResponse(timLiveVerifyResponse);
                    } else{
                        mCallback.onTimLiveVerifyError(timLiveVerifyResponse.getMessage());
                    }

                    }

            }

            @Override
            public void onRequestError(int codeError) {
                // Transport failures go to the int overload, which keeps them apart from API
                // errors reported by message.
                if (mCallback != null) {
                    mCallback.onTimLiveVerifyError(codeError);
                }
            }
        });
    }


    /**
     * Response callback of the document verification request.
     */
    public interface TimLiveVerifyRequestCallback {
        /**
         * Called only when the response Result is 0.
         */
        void onTimLiveVerifyResponse(TimLiveVerifyResponse timLiveVerifyResponse);

        /**
         * Called when the request has been performed with success but the result denotes an API
         * error.
         *  @param message The error message returned by the API.
         */
        void onTimLiveVerifyError(String message);

        /**
         * Called when the request fails due to a network or general connectivity error.
         *
         * @param errorCode A code describing the failure.
         */
        void onTimLiveVerifyError(int errorCode);
    }
}
