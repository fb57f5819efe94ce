/*
 * An immutable pair of a subtitle name and URI. It is Parcelable so it can be passed between
 * components. PlayerHelper reads the URI to load the track and derive its MIME type, and the name
 * to derive its language code.
 */
package com.fennobex.player_module.interactors.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class SubtitleHolder implements Parcelable {
    private final String mName;
    private final Uri mUri;



    public SubtitleHolder(String name, Uri uri) {
        this.mName = name;
        this.mUri = uri;
    }

    /**
     * The read order must match writeToParcel: the name string first, then the Uri read as a value
     * with the Uri class loader.
     */
    protected SubtitleHolder(Parcel in) {
        mName = in.readString();
        mUri = (Uri) in.readValue(Uri.class.getClassLoader());
    }

    public static final Creator<SubtitleHolder> CREATOR = new Creator<SubtitleHolder>() {
        @Override
        public SubtitleHolder createFromParcel(Parcel in) {
            return new SubtitleHolder(in);
        }

        @Override
        public SubtitleHolder[] newArray(int size) {
            return new SubtitleHolder[size];
        }
    };

    public String getName() {
        return mName;
    }

    public Uri getUri() {
        return mUri;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them back. writeValue also
        // accepts a null Uri.
        dest.writeString(mName);
        dest.writeValue(mUri);
    }
}
