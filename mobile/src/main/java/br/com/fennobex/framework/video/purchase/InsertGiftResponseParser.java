/*
 * Turns the gift code reply into a BaseResponse by reading Message and Result from the nested
 * UseGiftcodeResult object.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertGiftResponseParser {

    private JSONObject mResponse;
    public InsertGiftResponseParser(JSONObject response) {
        mResponse = response;
    }

    public BaseResponse parse() {
        BaseResponse response = new BaseResponse();
        try {
            // Message is set before Result, so a reply without Result still returns an object
            // carrying the message; parse never returns null.
            JSONObject childResponse = mResponse.getJSONObject("UseGiftcodeResult");
            response.setMessage(childResponse.getString("Message"));
            response.setResult(childResponse.getInt("Result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }
}
