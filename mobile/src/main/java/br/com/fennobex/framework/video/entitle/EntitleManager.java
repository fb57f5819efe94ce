/*
 * Asks the server whether a user may play a media item by posting an EntitleRequest to the base
 * URL plus "/Entitle". In the callback form, fetchRequest converts the request to JSON and
 * performWebFetch sends it asynchronously. The parsed Result code is then mapped to
 * onEntitleFinished or to one of the onEntitleFailed overloads. The other checkEntitlement uses
 * performRequestSync and returns the parsed EntitleResponse directly. Both paths share one
 * RequestManager for the manager's lifetime.
 */
package br.com.fennobex.framework.video.entitle;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class EntitleManager {

    private static final String URL = "/Entitle";

    private final RequestManager mRequest;

    public EntitleManager() {
        mRequest = new RequestManager();
    }

    /**
     * The argument named sessionId is passed into EntitleRequest's userId parameter, so it is the
     * value that gets encrypted as EncUserId.
     */
    public void checkEntitlement(int mediaId, int sessionId, Callbacks mCallback) {
        EntitleRequest entitleRequest = new EntitleRequest(mediaId, sessionId);
        fetchRequest(entitleRequest, mCallback);
    }

    public EntitleResponse checkEntitlement(int mediaId, int sessionId) throws JSONException, RequestException {
        EntitleRequest entitleRequest = new EntitleRequest(mediaId, sessionId);
        JSONObject entitleRequestJson = new JSONObject(new Gson().toJson(entitleRequest));

        // A null reply yields an EntitleResponse with default fields instead of an exception. A
        // non-null reply is turned into a string and parsed again before EntitleResponseParser
        // reads it.
        Object response = mRequest.performRequestSync(Business.BASE_URL + URL, entitleRequestJson.toString());
        if(response != null){
            return new EntitleResponseParser().parse(new JSONObject(response.toString()));
        }else{
            return new EntitleResponse();
        }
    }

    private void fetchRequest(EntitleRequest entitleRequest, final Callbacks mCallback) {

        try {
            JSONObject entitleRequestJson = new JSONObject(new Gson().toJson(entitleRequest));

            performWebFetch(entitleRequestJson, mCallback);

        } catch (JSONException e) {
            e.printStackTrace();
            mCallback.onEntitleFailed(R.string.json_parse_error);
        }
    }

    private void performWebFetch(JSONObject entitleRequest, final Callbacks callback) {
        // Cancels whatever is still running on the shared RequestManager before starting this
        // check.
        this.mRequest.cancel();

        this.mRequest.performRequest(Business.BASE_URL + URL, entitleRequest, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {

                EntitleResponse responseObj = new EntitleResponseParser().parse(response);
                // 0 means success. Codes 1 to 3 map to fixed string ids, and 4 passes the server's
                // Message text through. Any other code, such as -1 or 7, falls to entitle_error_4.
                if(responseObj.getResult() == 0){
                    // Entitlement OK
                    callback.onEntitleFinished();
                }else {
                    switch (responseObj.getResult()){
                        case 1:
                            callback.onEntitleFailed(R.string.entitle_error_1);
                            break;
                        case 2:
                            callback.onEntitleFailed(R.string.entitle_error_2);
                            break;
                        case 3:
                            callback.onEntitleFailed(R.string.entitle_error_3);
                            break;
                        case 4:
                            callback.onEntitleFailed(responseObj.getMessage());
                            break;
                        default:
                            callback.onEntitleFailed(R.string.entitle_error_4);
                            break;
                    }
                }
            }

            @Override
            public void onRequestError(int errorCode) {
                callback.onEntitleFailed(errorCode);
            }
        });

    }



    public interface Callbacks{

        void onEntitleFinished();
        void onEntitleFailed(String message);
        void onEntitleFailed(int error);

    }

}
