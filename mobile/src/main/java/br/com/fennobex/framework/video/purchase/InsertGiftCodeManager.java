/*
 * Redeems a gift code with one asynchronous server call and reports approval or denial through
 * Callbacks. fetchRequest converts the request to a JSONObject with Gson, and performWebFetch
 * posts it on a new RequestManager held in mRequest. InsertGiftResponseParser then reads the
 * message and result code from the reply.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertGiftCodeManager {

    private static final String URL = "/UseGiftcode";
    /**
     * Replaced on every fetch; only cancelRequest clears it.
     */
    private RequestManager mRequest;

    public interface Callbacks {
        public void onCodeApproved(String message);
        public void onCodeDenied(String message);
        public void onCodeDenied(int errorCode);
    }

    public InsertGiftCodeManager() {

    }

    private void cancelRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }


    public void fetchRequest(InsertGiftCodeRequest request, final Callbacks callbacks) {
        Gson gson = new Gson();
        String json = gson.toJson(request);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            performWebFetch(jsonObject, callbacks);
        } catch (JSONException e) {
            // If the request cannot become a JSONObject, only the stack trace is printed and no
            // callback is invoked.
            e.printStackTrace();
        }
    }



    private void performWebFetch(JSONObject requestObj, final Callbacks callbacks) {
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL
                + URL, requestObj, new OnRequestPerformedListener() {

            @Override
            public void onRequestPerformed(JSONObject jsonResponse) {
                InsertGiftResponseParser parser = new InsertGiftResponseParser(jsonResponse);
                BaseResponse response = parser.parse();

                // Only a result of -1 counts as denial; any other value, such as 0 or 1, goes to
                // onCodeApproved with the server message.
                if (response.getResult() == -1) {
                    if (callbacks != null) {
                        callbacks.onCodeDenied(response.getMessage());
                    }
                } else {
                    if (callbacks != null) {
                        callbacks.onCodeApproved(response.getMessage());
                    }
                }
            }

            @Override
            public void onRequestError(int errorCode) {
                if (callbacks != null) {
                    // Network or server errors arrive as an int code through the other
                    // onCodeDenied overload.
                    callbacks.onCodeDenied(errorCode);
                }
            }
        });

    }
}
