/*
 * Channel entry read from server JSON by Gson. It has no setters, so the fields are only filled by
 * deserialization under the annotated keys.
 */
package br.com.fennobex.framework.video.channel;

import com.google.gson.annotations.SerializedName;

public class Channel {

    @SerializedName("Id")
    private int mId;

    @SerializedName("ImagePURL")
    private String mImagePURL;

    @SerializedName("Name")
    private String mName;

    @SerializedName("URL")
    private String mURL;

    public int getId() {
        return mId;
    }

    public String getImagePURL() {
        return mImagePURL;
    }

    public String getName() {
        return mName;
    }

    public String getURL() {
        return mURL;
    }
}
