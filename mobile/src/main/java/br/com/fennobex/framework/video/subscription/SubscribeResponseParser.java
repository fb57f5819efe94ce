/*
 * Maps the Subscribe reply into a SubscribeResponse by hand with org.json rather than Gson. All
 * fields are read from the nested SubscribeResult object.
 */
package br.com.fennobex.framework.video.subscription;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeResponseParser {

    public SubscribeResponse parse(JSONObject jsonObject) {
        SubscribeResponse response = new SubscribeResponse();

        try {
            // If SubscribeResult is missing, getJSONObject throws. The trace is printed and the
            // response is returned with none of its fields set here.
            JSONObject jsonResponse = jsonObject.getJSONObject("SubscribeResult");

            response.setResult(jsonResponse.optInt("Result"));
            // optInt gives 0 for a missing or non-numeric key, so a missing CardCheck passes
            // SubscribeManager's zero check.
            response.cardCheck = jsonResponse.optInt("CardCheck");
            response.funcodeDeclinedReason = jsonResponse.optInt("FuncodeDeclinedReason");
            response.orderId = jsonResponse.optString("OrderId");
            response.setMessage(jsonResponse.optString("Message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }
}
