/*
 * Reads the UpdateUserResult object of an update reply into a SignUpResponse. The constructors
 * capture result and message; the String form parses text first and may throw. parse then builds a
 * fresh response on each call and adds the user id only on success.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UpdateUserResponseParser parser implementation for the user update response.
 *
 */
public class UpdateUserResponseParser {

    private static final String ADDUSER_RESULT = "UpdateUserResult";

    private static final String RESULT = "Result";
    private static final String MESSAGE = "Message";
    private static final String USER_ID = "UserId";


    private static final int RESULT_OK = 0;


    /**
     * Starts at -1, so a reply that fails to parse never matches RESULT_OK.
     */
    private int result = -1;
    private String message;

    private JSONObject updateUserResponse;

    public UpdateUserResponseParser(String result) throws JSONException {
        this(new JSONObject(result));
    }

    public UpdateUserResponseParser(JSONObject response) {

        try {
            DebugLog.v(response.toString(4));

            updateUserResponse = response.getJSONObject(ADDUSER_RESULT);
            this.result = updateUserResponse.getInt(RESULT);
            this.message = updateUserResponse.getString(MESSAGE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SignUpResponse parse() {
        SignUpResponse response = new SignUpResponse();

        // A result of 0 can only come from a successful getInt on updateUserResponse, so that
        // object is set here; optInt yields 0 when UserId is absent.
        if(this.result == RESULT_OK){

            response.setUserId(updateUserResponse.optInt(USER_ID));
        }
        response.setResult(this.result);
        response.setMessage(this.message);

        return response;
    }
}
