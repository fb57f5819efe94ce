/*
 * A single profile entry that Gson fills from the Profiles list and that can also pass between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must read and write
 * the four fields in the same order: id, name, status, image. Changing one order without the other
 * scrambles the fields.
 */
package br.com.fennobex.framework.video.profile.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Profile implements Parcelable {
    @SerializedName("Id")
    private String mId;
    @SerializedName("ProfileName")
    private String mProfileName;
    @SerializedName("Status")
    private int mStatus;

    @SerializedName("ProfileImage")
    private String mProfileImage;

    /**
     * Arguments come in the order id, name, image, status, which differs from the order used in
     * the parcel.
     */
    public Profile(String id, String profileName, String profileImage, int status) {
        mId = id;
        mProfileName = profileName;
        mStatus = status;
        mProfileImage = profileImage;
    }

    protected Profile(Parcel in) {
        mId = in.readString();
        mProfileName = in.readString();
        mStatus = in.readInt();
        mProfileImage = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getProfileName() {
        return mProfileName;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mProfileName);
        parcel.writeInt(mStatus);
        parcel.writeString(mProfileImage);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild a Profile from a parcel and to create
     * arrays of profiles.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
