/*
 * Describes one media image by id, type and URL, with setters used by the parser and Parcelable
 * support for passing it between components. The Parcel constructor reads fields in the same id,
 * type, URL order that writeToParcel writes them.
 */
package br.com.fennobex.framework.video.base;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaImage implements Parcelable {

    public static final Creator<MediaImage> CREATOR = new Creator<MediaImage>() {
        @Override
        public MediaImage createFromParcel(Parcel in) {
            return new MediaImage(in);
        }

        @Override
        public MediaImage[] newArray(int size) {
            return new MediaImage[size];
        }
    };
    private int id;
    private int type;
    private String imageUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MediaImage(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.imageUrl = in.readString();
    }

    public MediaImage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {

        String imageUrl = this.imageUrl;

        if (imageUrl != null) {
            return imageUrl.replace("http://", "https://");
        }

        return null;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
