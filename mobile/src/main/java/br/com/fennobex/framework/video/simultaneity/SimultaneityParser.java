/*
 * Maps the GetConcurrent reply JSON onto a SimultaneityResponse, reading the fields nested under
 * GetConcurrentResult.
 */
package br.com.fennobex.framework.video.simultaneity;

import org.json.JSONObject;

public class SimultaneityParser {

    private static final String CONCURRENT_RESULT = "GetConcurrentResult";
    private static final String MESSAGE = "Message";
    private static final String RESULT = "Result";
    private static final String BLOCK = "Block";
    private static final String COUNT = "Count";
    private static final String MAX = "Max";
    private static final String USER_ID = "UserId";

    public SimultaneityResponse parse(JSONObject response){
        SimultaneityResponse simultaneityResponse = new SimultaneityResponse();
        // optJSONObject returns null both when the key is absent and when it holds something other
        // than an object.
        JSONObject result = response.optJSONObject(CONCURRENT_RESULT);
        if (result == null) {
            // Without GetConcurrentResult the check failed: an error, never "not blocked".
            simultaneityResponse.setResult(-1);
            simultaneityResponse.setMessage("");
            return simultaneityResponse;
        }

        // The opt getters never throw: an absent Message reads as an empty string, absent numbers
        // as 0 and an absent Block as false. A result object without Result therefore yields 0,
        // which the manager treats as success.
        simultaneityResponse.setMessage(result.optString(MESSAGE));
        simultaneityResponse.setResult(result.optInt(RESULT));
        simultaneityResponse.setBlock(result.optBoolean(BLOCK));
        simultaneityResponse.setCount(result.optInt(COUNT));
        simultaneityResponse.setMax(result.optInt(MAX));
        simultaneityResponse.setUserId(result.optInt(USER_ID));

        return simultaneityResponse;
    }
}
