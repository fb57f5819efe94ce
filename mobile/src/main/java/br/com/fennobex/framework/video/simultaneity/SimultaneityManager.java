/*
 * Asks the GetConcurrent endpoint whether a user may play a media item, given how many streams are
 * active. Both paths build a SimultaneityRequest from userId and mediaId and use one
 * RequestManager held for the manager's lifetime. checkSimultaneitySync blocks until the JSON
 * arrives and returns a SimultaneityResponse. checkSimultaneityAsync goes through performWebFetch,
 * which reports through Callbacks.
 */
package br.com.fennobex.framework.video.simultaneity;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import org.json.JSONObject;

public class SimultaneityManager {

    private static final String URL = "/GetConcurrent";
    /**
     * One instance serves all calls, which lets performWebFetch cancel an earlier async check.
     */
    private final RequestManager mRequestManager;

    public SimultaneityManager() {
        mRequestManager = new RequestManager();
    }

    public SimultaneityResponse checkSimultaneitySync(int userId, int mediaId) throws RequestException {
        SimultaneityResponse response;

        SimultaneityRequest simultaneityRequest = new SimultaneityRequest();
        simultaneityRequest.setUserId(userId);
        simultaneityRequest.setMediaId(mediaId);

        JSONObject result = mRequestManager.performRequestSync(Business.BASE_URL + URL, simultaneityRequest.getJson().toString());
        // A null reply gives a default SimultaneityResponse rather than an exception; its own
        // fields keep their defaults, for example Block false and Count 0.
        if(result != null){
            response = new SimultaneityParser().parse(result);
        } else {
            response = new SimultaneityResponse();
        }

        return response;
    }

    public void checkSimultaneityAsync (int userId, int mediaId,final Callbacks callbacks){
        SimultaneityRequest simultaneityRequest = new SimultaneityRequest();
        simultaneityRequest.setUserId(userId);
        simultaneityRequest.setMediaId(mediaId);
        performWebFetch(simultaneityRequest.getJson(), callbacks);
    }

    private void performWebFetch(final JSONObject obj, final Callbacks callback) {
        // Drop any pending check before starting a new one
        mRequestManager.cancel();
        OnRequestPerformedListener listener = new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response) {
                SimultaneityResponse simultaneityResponse = new SimultaneityParser().parse(response);
                // Result 0 is success, and canWatch is the inverse of Block. For example, Block
                // true and Count 3 give onSimultaneityChecked(false, 3). Any other Result goes to
                // the message error, including the -1 the parser sets when GetConcurrentResult is
                // absent.
                if(simultaneityResponse.getResult()==0){
                    callback.onSimultaneityChecked(!simultaneityResponse.isBlock(), simultaneityResponse.getCount());
                } else {
                    callback.onSimultaneityError(simultaneityResponse.getMessage());
                }
            }

            @Override
            public void onRequestError(int errorId) {
                callback.onSimultaneityError(errorId);
            }
        };
        mRequestManager.performRequest(Business.BASE_URL + URL, obj, listener, false);
    }

    public interface Callbacks {
        public void onSimultaneityChecked(boolean canWatch, int activeUsers);
        public void onSimultaneityError(String message);
        public void onSimultaneityError(int errorCode);
    }
}
