/*
 * Holds one banner entry that Gson decodes from the JSON keys given in the annotations. It can be
 * passed between Android components as a Parcelable. Values are set once, by the constructor or
 * from a Parcel, and are only read afterwards through the getters.
 */
package br.com.fennobex.framework.video.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {


    /**
     * Android calls this creator to rebuild instances from a Parcel. It hands off to the protected
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
    /**
     * Each SerializedName is the JSON key Gson maps to the field, so the Java field names need not
     * match the server's keys.
     */
    @SerializedName("BannerLocationId")
    private int mBannerLocationId;
    @SerializedName("Id")
    private int mId;
    @SerializedName("ImageURL")
    private String mImageUrl;
    @SerializedName("ImageURLP")
    private String mImageURLP;
    @SerializedName("ImdbId")
    private String mImdbId;
    @SerializedName("MediaId")
    private int mMediaId;
    @SerializedName("LiveId")
    private String mLiveId;
    @SerializedName("Position")
    private int mPosition;
    @SerializedName("mStatus")
    private int mStatus;
    @SerializedName("UniqueName")
    private String mUniqueName;
    @SerializedName("ContentType")
    private int mContentType;

    /**
     * The parameters are not in field-declaration order (contentType comes third here but is last
     * in the parcel), so callers must follow this signature.
     */
    public Banner(int bannerLocationId, int id, int contentType, String imageUrl,
            String imageURLP, String imdbId, int mediaId, String liveId,
            int position, int status, String uniqueName) {
        mBannerLocationId = bannerLocationId;
        mContentType = contentType;
        mId = id;
        mImageUrl = imageUrl;
        mImageURLP = imageURLP;
        mImdbId = imdbId;
        mMediaId = mediaId;
        mLiveId = liveId;
        mPosition = position;
        mStatus = status;
        mUniqueName = uniqueName;
    }

    public int getBannerLocationId() {
        return mBannerLocationId;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getImageURLP() {
        return mImageURLP;
    }

    public String getImdbId() {
        return mImdbId;
    }

    public int getMediaId() {
        return mMediaId;
    }

    public String getLiveId() {
        return mLiveId;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getUniqueName() {
        return mUniqueName;
    }

    public int getContentType() {
        return mContentType;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, with ints and strings
     * interleaved and contentType last. Changing one method without the other shifts every later
     * value into the wrong field.
     */
    protected Banner(Parcel in) {
        mBannerLocationId = in.readInt();
        mId = in.readInt();
        mImageUrl = in.readString();
        mImageURLP = in.readString();
        mImdbId = in.readString();
        mMediaId = in.readInt();
        mLiveId = in.readString();
        mPosition = in.readInt();
        mStatus = in.readInt();
        mUniqueName = in.readString();
        mContentType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mBannerLocationId);
        dest.writeInt(mId);
        dest.writeString(mImageUrl);
        dest.writeString(mImageURLP);
        dest.writeString(mImdbId);
        dest.writeInt(mMediaId);
        dest.writeString(mLiveId);
        dest.writeInt(mPosition);
        dest.writeInt(mStatus);
        dest.writeString(mUniqueName);
        dest.writeInt(mContentType);
    }
}
