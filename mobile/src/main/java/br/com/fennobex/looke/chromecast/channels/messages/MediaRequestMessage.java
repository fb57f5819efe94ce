/*
 * Collects user, media and profile ids through setters and serializes them with Gson into a JSON
 * string through getJson.
 */
package br.com.fennobex.looke.chromecast.channels.messages;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MediaRequestMessage {

    /**
     * The serialized keys are u, m and p, and Gson leaves out any field still null by default.
     */
    @SerializedName("u")
    private Integer userId;
    @SerializedName("m")
    private Integer mediaId;
    @SerializedName("p")
    private Integer profileId;

    public void setUserId(Integer userId) { this.userId = userId; }

    public void setMediaId(Integer mediaId) { this.mediaId = mediaId; }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    /**
     * generate a Json of this object
     * @return {@link String}
     */
    public String getJson(){
        return new Gson().toJson(this);
    }

}
