/*
 * The constructor pulls the AddPushDeviceResult object and its Result code out of a registration
 * reply, and parse builds a PushRegistrationResponse from them.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrationResponseParser {

    private static final String PUSH_REGISTRATION_RESULT = "AddPushDeviceResult";
    private static final String RESULT = "Result";
    private static final String MESSAGE = "Message";
    private static final String DEVICE_ID = "DeviceId";
    private static final int RESULT_OK = 0;

    private int result;

    JSONObject pushRegistrationResult;

    public PushRegistrationResponseParser(JSONObject jsonObject){

        try {
            // Logs the full reply at debug level, pretty-printed with a four-space indent.
            DebugLog.v(jsonObject.toString(4));
            pushRegistrationResult = jsonObject.getJSONObject(PUSH_REGISTRATION_RESULT);

            result = pushRegistrationResult.getInt(RESULT);
        } catch (JSONException e) {
            // If any step throws, result keeps its default of 0, so parse relies on the null check
            // of pushRegistrationResult to skip a missing object.
            e.printStackTrace();
        }

    }

    public PushRegistrationResponse parse(){

        PushRegistrationResponse response = new PushRegistrationResponse();
        if(result == RESULT_OK && pushRegistrationResult != null){
            // optInt yields 0 when DeviceId is missing or not numeric.
            response.deviceId = pushRegistrationResult.optInt(DEVICE_ID);
        }
        return response;
    }
}
