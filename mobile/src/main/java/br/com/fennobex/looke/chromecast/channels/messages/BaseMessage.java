package br.com.fennobex.looke.chromecast.channels.messages;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized by Gson as {"type":...,"value":...}. Gson leaves out null fields, so a message with
 * no content set becomes {"type":"x"}.
 */
public class BaseMessage {

    @SerializedName("type")
    private String mType;
    @SerializedName("value")
    private String mContent;

    /**
     * set type of the message
     *
     * @param value {@link String}
     */
    public void setType(String value) {
        mType = value;
    }

    /**
     * set the message content
     *
     * @param value {@link String}
     */
    public void setContent(String value) {
        mContent = value;
    }


    /**
     * generate a Json of this object
     * @return {@link String}
     */
    public String getJson(){
        // A new Gson is built on every call, and the field names come from the SerializedName
        // annotations.
        return new Gson().toJson(this);
    }

}
