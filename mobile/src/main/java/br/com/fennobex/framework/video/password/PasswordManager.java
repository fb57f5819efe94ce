/*
 * Asks the server to start password recovery by posting a ForgottenRequest to the Forgotten
 * endpoint. retrievePassword converts the request to a JSONObject via Gson and passes it, with the
 * caller's callback, to performWebFetch. performWebFetch keeps the RequestManager in mRequest so
 * that cancelRequest can stop it. Replies are mapped with Gson into a ForgottenResponse without
 * checking any result code, and transport errors arrive as int codes.
 */
package br.com.fennobex.framework.video.password;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.catalog.CatalogManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordManager {

    public static final String TAG = CatalogManager.class.getSimpleName();
    private static final String URL = "/Forgotten";

    public interface ForgottenCallback{
        void onForgottenResponse(ForgottenResponse response);
        void onForgottenError(int error);
    }

    /**
     * Holds only the latest request; starting another replaces it, and cancelRequest sets it to
     * null after canceling.
     */
    private RequestManager mRequest;

    public void retrievePassword(ForgottenRequest forgottenRequest, final ForgottenCallback callback){

        Gson gson = new Gson();
        String jsonBody = gson.toJson(forgottenRequest);
        try {
            JSONObject jsonObject = new JSONObject(jsonBody);
            performWebFetch(jsonObject, callback);
        } catch (JSONException e) {
            if(callback != null) {
                // A conversion failure is reported as the json_parse_error resource id rather than
                // thrown.
                callback.onForgottenError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    public void cancelRequest(){

        if(mRequest != null){
            mRequest.cancel();
            mRequest = null;
        }
    }

    private void performWebFetch(JSONObject jsonObject, final ForgottenCallback callback){

        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + URL, jsonObject, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                if(callback != null) {

                    ForgottenResponse forgottenResponse = new Gson().fromJson(response.toString(), ForgottenResponse.class);

                    // No cancel flag is checked here; whether a reply is suppressed after
                    // cancelRequest depends on what RequestManager.cancel does.
                    callback.onForgottenResponse(forgottenResponse);
                }
            }

            @Override
            public void onRequestError(int error) {
                if(callback != null) {
                    callback.onForgottenError(error);
                }
            }
        });
    }
}
