/*
 * Models the document verification reply for Gson, with the inner TimLiveVerifyDocumentResult
 * under its own key and result fields inherited from BaseResponse. TimLiveVerifyManager maps whole
 * replies into it with Gson, while fromJson starts from raw text.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object which holds the response of the TimLive document verification.
 *
 */
public class TimLiveVerifyResponse extends BaseResponse {

    @Expose
    @SerializedName("TimLiveVerifyDocumentResult")
    public TimLiveVerifyDocumentResult timLiveVerifyDocumentResult;

    public TimLiveVerifyDocumentResult getTimLiveVerifyDocumentResult() {
        return timLiveVerifyDocumentResult;
    }

    public void setTimLiveVerifyDocumentResult(TimLiveVerifyDocumentResult timLiveVerifyDocumentResult) {
        this.timLiveVerifyDocumentResult = timLiveVerifyDocumentResult;
    }

    public TimLiveVerifyResponse() {
    }

    public TimLiveVerifyResponse(TimLiveVerifyDocumentResult timLiveVerifyDocumentResult) {
        setTimLiveVerifyDocumentResult(timLiveVerifyDocumentResult);
    }

    /**
     * Parses the text, takes the nested TimLiveVerifyDocumentResult object, and hands that
     * object's text to Gson bound to this class; bad JSON or a missing key throws JSONException.
     */
    public static TimLiveVerifyResponse fromJson(String resultObject) throws JSONException{
        JSONObject object = new JSONObject(resultObject);

        Gson gson = new Gson();

        return gson.fromJson( object.getJSONObject("TimLiveVerifyDocumentResult").toString(), TimLiveVerifyResponse.class);
    }
}
