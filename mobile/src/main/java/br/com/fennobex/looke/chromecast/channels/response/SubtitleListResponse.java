/*
 * Parses a JSON message for its captionUrl value and marks captions active with that URL unless
 * the value equals captionOff. All parsing happens once in the constructor, and the getters only
 * read the result.
 */
package br.com.fennobex.looke.chromecast.channels.response;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SubtitleListResponse {

    private String mCaptionUrl = "";
    private boolean mCaptionActive = false;

    /**
     * Empty, null or malformed input, or a missing captionUrl key, leaves the defaults of inactive
     * with an empty URL.
     */
    public SubtitleListResponse(String message) {
        try {
            // check if the message is not empty or null
            if (TextUtils.isEmpty(message)) { return; }
            // Instantiate the message
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("captionUrl")) {
                String captionUrl = jsonObject.getString("captionUrl");
                if (!"captionOff".equals(captionUrl)) {
                    mCaptionActive = true;
                    mCaptionUrl = captionUrl;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    public boolean isCaptionActive() {
        return mCaptionActive;
    }

    public String getCaptionUrl() {
        return mCaptionUrl;
    }
}
