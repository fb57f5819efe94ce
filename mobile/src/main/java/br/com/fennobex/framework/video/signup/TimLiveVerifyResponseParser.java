/*
 * Turns a raw verification reply into a TimLiveVerifyResponse. The constructor logs the reply and
 * reads Result and the UserTimLive object from the nested TimLiveVerifyDocumentResult into fields.
 * Later, parse copies only the result into the response created in the constructor, so repeated
 * calls return the same instance.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TimLiveVerifyResponse parser implementation for the TimLive document verification response.
 *
 */
public class TimLiveVerifyResponseParser {
    private static final String DOCUMENT_RESULT = "TimLiveVerifyDocumentResult";
    private static final String STAGE_REGISTER = "StageRegister";
    private static final String USER_TIM_LIVE = "UserTimLive";
    private static final String CONTRACT_ID = "ContractId";
    private static final String DOCUMENT = "Document";
    private static final String EMAIL = "Email";

    private static final String MESSAGE = "Message";
    private static final String RESULT = "Result";


    private static final int RESULT_OK = 0;

    /**
     * Starts at the int default of 0, which equals RESULT_OK, and stays there when the nested
     * result object or its Result key is missing.
     */
    private int result;
    private String message;
    private TimLiveVerifyResponse timLiveResponse;
    private JSONObject getUserTimLive;

    private JSONObject getTimLiveVerifyResult;

    /**
     * Both lookups share one try block. Result is read first, so a reply without the UserTimLive
     * object still keeps its Result.
     */
    public TimLiveVerifyResponseParser(JSONObject response) {
        timLiveResponse = new TimLiveVerifyResponse();

        try {
            // toString(4) pretty-prints with four-space indents; it declares JSONException, so it
            // sits inside the same try.
            DebugLog.v(response.toString(4));

            getTimLiveVerifyResult = response.getJSONObject(DOCUMENT_RESULT);
            this.result = getTimLiveVerifyResult.getInt(RESULT);
            getUserTimLive = getTimLiveVerifyResult.getJSONObject(USER_TIM_LIVE);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TimLiveVerifyResponse parse() {

        timLiveResponse.setResult(this.result);


        return timLiveResponse;
    }
}
