/*
 * Reads the nested "EntitleResult" object into an EntitleResponse one field at a time.
 */
package br.com.fennobex.framework.video.entitle;

import org.json.JSONException;
import org.json.JSONObject;

public class EntitleResponseParser {

    public EntitleResponse parse(JSONObject json)
    {
        EntitleResponse result = new EntitleResponse();

        try
        {
            // On a JSONException, fields already set are kept and the rest keep their defaults.
            // For example, a reply without Message keeps its Result, but orderId stays 0.
            JSONObject entitleResponse = json.getJSONObject("EntitleResult");

            result.setResult(entitleResponse.getInt("Result"));
            result.setMessage(entitleResponse.getString("Message"));
            result.orderId = entitleResponse.getInt("OrderID");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }
}
