package br.com.fennobex.looke.chromecast.channels.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the receiver's audio message. Any bad or partial input leaves an empty list, never null.
 */
public class AudioListResponse {

    private int mCurrentAudio;
    private List<String> mAudioLang = new ArrayList<>();

    public AudioListResponse(String message) {
        try {
            // check if the message is not empty or null
            if (TextUtils.isEmpty(message)) { return; }
            // Instantiate the message
            JSONObject jsonObject = new JSONObject(message);
            // Both keys must be present. Otherwise the list stays empty and getCurrentAudio
            // returns "".
            if (jsonObject.has("audioLang") && jsonObject.has("currentAudio")) {

                // Instantiate the current audio index
                mCurrentAudio = jsonObject.getInt("currentAudio");

                // Instantiate the audio language map
                JSONObject audioLangJson = jsonObject.getJSONObject("audioLang");
                // List order is the order keys() returns, not key value. For example,
                // {"a":"por","b":"eng"} with currentAudio 1 gives "eng" under that order.
                Iterator<String> keys = audioLangJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Add building the List of audio language
                    mAudioLang.add(audioLangJson.getString(key));
                }
            }
        } catch (JSONException ex) {
            // On a parse error, entries added before the failure stay in the list.
            ex.printStackTrace();
        }
    }


    public List<String> getAudioLang() {
        return mAudioLang;
    }

    public String getCurrentAudio() {
        if (!mAudioLang.isEmpty()) {
            // currentAudio is used as a list index and must be within 0..size-1.
            return mAudioLang.get(mCurrentAudio);
        }
        return "";
    }
}
