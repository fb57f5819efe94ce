/*
 * Reads a registry reply in two steps. The constructor pulls the Result integer out of the nested
 * RegistryTimLiveUserResult object, and parse copies it into the TimLiveRegistryResponse created
 * up front. Construct first, then call parse; every call returns that same instance.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TimLiveRegistryResponse parser implementation for the TimLive user registry response.
 *
 */
public class TimLiveRegistryResponseParser {
    private static final String REGISTRY_RESULT = "RegistryTimLiveUserResult";
    private static final String MESSAGE = "Message";
    private static final String RESULT = "Result";
    private static final String STAGE_REGISTER = "StageRegister";


    private static final int RESULT_OK = 0;

    private int result;
    private String message;
    private TimLiveRegistryResponse mResponse;

    private JSONObject getRegistryUserResult;

    public TimLiveRegistryResponseParser(JSONObject response) {
        mResponse = new TimLiveRegistryResponse();

        // If either key is missing, the exception is printed and swallowed, so result keeps the
        // int default of 0.
        try {
            DebugLog.v(response.toString(4));

            getRegistryUserResult = response.getJSONObject(REGISTRY_RESULT);
            this.result = getRegistryUserResult.getInt(RESULT);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TimLiveRegistryResponse parse() {

        mResponse.setResult(this.result);

        return mResponse;
    }
}
