/*
 * Request body for the GetConcurrent check, carrying userId and mediaId and turning itself into a
 * JSONObject through Gson.
 */
package br.com.fennobex.framework.video.simultaneity;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class SimultaneityRequest extends BaseRequest {

    @SerializedName("UserId")
    private int mUserId;

    @SerializedName("MediaId")
    private int mMediaId;

    public void setUserId(int userId) {
        this.mUserId = userId;
    }

    public void setMediaId(int mediaId) {
        this.mMediaId = mediaId;
    }

    /**
     * Serialises with Gson, so the private fields appear as UserId and MediaId, then reparses the
     * text into a JSONObject; returns null if that parse throws.
     */
    public JSONObject getJson(){

        String jsonData = new Gson().toJson(this);
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
