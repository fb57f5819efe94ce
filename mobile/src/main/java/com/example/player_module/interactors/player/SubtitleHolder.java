/*
 * Carries a subtitle's display name and URI, and lets Android pass it between components through a
 * Parcel. The protected constructor and writeToParcel must handle the two fields in the same
 * order, name first and then URI, or the fields come back mismatched.
 */
package com.example.player_module.interactors.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class SubtitleHolder implements Parcelable {

    private final String mName;

    private final Uri mUri;

    protected SubtitleHolder(Parcel in) {
        mName = in.readString();
        // readValue reads back the type tag that writeValue stored, and the Uri class loader lets
        // it rebuild the Uri object.
        mUri = (Uri) in.readValue(Uri.class.getClassLoader());
    }

    public SubtitleHolder(String name, Uri uri) {
        mName = name;
        mUri = uri;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeValue(mUri);
    }

}
