/*
 * Registers this device for push messages by posting a PushRegistrationRequest to the
 * AddPushDevice endpoint through one shared instance. registerDevice stores the callback in a
 * field, converts the request to a JSONObject and passes it to performWebFetch. That method's
 * listener parses the reply with PushRegistrationResponseParser and reports to whichever callback
 * is stored when the reply arrives. Because the callback lives in the singleton, a later
 * registerDevice call replaces it, and earlier pending replies go to the newer callback.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrationManager {

    public static final String TAG = PushRegistrationManager.class.getSimpleName();
    private static final String URL = "/AddPushDevice";

    // SINGLETON
    private static PushRegistrationManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PushRegistrationManager getInstance(){
        if(instance == null){
            instance = new PushRegistrationManager();
        }
        return instance;
    }

    private PushRegistrationCallback mCallback;

    public void registerDevice(PushRegistrationRequest request, PushRegistrationCallback callback){
        mCallback = callback;

        Gson gson = new Gson();
        String json = gson.toJson(request);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            performWebFetch(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void performWebFetch(JSONObject jsonObject){

        RequestManager requestManager = new RequestManager();
        requestManager.performRequest(Business.BASE_URL + URL, jsonObject, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject jsonObject) {
                if(mCallback != null){
                    PushRegistrationResponseParser pushRegistrationResponseParser =
                            new PushRegistrationResponseParser(jsonObject);
                    // Parse problems are not reported as errors; a missing object or a nonzero
                    // Result still reaches onDeviceRegisteted, with deviceId left at 0.
                    mCallback.onDeviceRegisteted(pushRegistrationResponseParser.parse());
                }
            }

            @Override
            public void onRequestError(int i) {
                if(mCallback != null){
                    mCallback.onDeviceRegistrationError(i);
                }
            }
        });
    }

    public interface PushRegistrationCallback{

        void onDeviceRegisteted(PushRegistrationResponse response);
        void onDeviceRegistrationError(int error);
    }
}
