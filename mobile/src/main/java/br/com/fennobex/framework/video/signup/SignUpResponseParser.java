/*
 * Reads the AddFullUserResult block of a sign-up reply. The constructor takes Result and Message
 * from it, and parse builds a SignUpResponse carrying both, plus UserId on success.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável por tratar o JSON de {Response} do cadastro de um usuário.
 */
public class SignUpResponseParser {

    private static final int RESULT_OK = 0;

    private static final String MESSAGE = "Message";

    private static final String ADDUSER_RESULT = "AddFullUserResult";
    private static final String RESULT = "Result";

    private static final String USER_ID = "UserId";

    private JSONObject addFullUserResult;

    private int result;
    private String message;

    public SignUpResponseParser(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public SignUpResponseParser(JSONObject json) {
        try {
            DebugLog.v(json.toString(4));
            addFullUserResult = json.getJSONObject(ADDUSER_RESULT);
            // A missing key stops the reads at that point, so result stays 0 and message null for
            // any field not yet read.
            result = addFullUserResult.getInt(RESULT);
            message = addFullUserResult.getString(MESSAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SignUpResponse parse() {
        SignUpResponse response = new SignUpResponse();

        // UserId is read only when Result is 0 and the block exists, and optInt gives 0 if the key
        // is missing. For example, Result 2 leaves the user id at 0.
        if (result == RESULT_OK && addFullUserResult != null) {
            response.setUserId(addFullUserResult.optInt(USER_ID));
        }

        response.setResult(result);
        response.setMessage(message);

        return response;
    }

}
