/*
 * Immutable holder of three ids, which toJson writes out under the keys userId, mediaId and
 * profileId.
 */
package br.com.fennobex.looke.chromecast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom data sent with the media loaded on the cast receiver: who watches what.
 */
public class CustomMetada {

    private final int mUserId;
    private final int mMediaId;
    private final int mProfileId;

    public CustomMetada(int userId, int mediaId, int profileId) {
        mUserId = userId;
        mMediaId = mediaId;
        mProfileId = profileId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // With literal keys and int values these puts do not fail. The catch exists because
        // JSONException is checked, and on a failure the object is returned partly filled.
        try {
            json.put("userId", mUserId);
            json.put("mediaId", mMediaId);
            json.put("profileId", mProfileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
