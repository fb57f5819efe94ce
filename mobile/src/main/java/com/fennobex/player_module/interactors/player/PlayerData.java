/*
 * Carries everything the player needs for one title: stream type, title, URI, start position and
 * license URL, plus display flags, language preferences, ids and subtitle tracks. The constructor
 * fixes the stream identity, and setters adjust the rest before the object is handed on.
 * Parcelable support lets an instance travel inside an Intent or Bundle. writeToParcel and the
 * Parcel constructor must read and write fields in exactly the same order, or every later field is
 * decoded from the wrong bytes.
 */
package com.fennobex.player_module.interactors.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO that contains the data to be played by presentation layer.
 */

public class PlayerData implements Parcelable {

    /**
     * These five identity fields are final and set only by the constructors; a different stream
     * needs a new PlayerData.
     */
    private final int mType;
    private final String mTitle;
    private final Uri mVideoUri;
    private final long mPosition;
    private final String mLicenseUrl;

    /**
     * Display and language options start from these defaults and change only through setters.
     */
    private boolean mShowQualityChooser = true;
    private boolean mShowPipMode = true;
    private boolean mShowTrackSelector = true;
    private boolean mOnlySd = false;
    private String mPreferredAudioLanguage = "en";
    private String mPreferredSubtitleLanguage = "pt";
    private boolean mSubtitleActive = true;
    private boolean mDebugMode = false;
    /**
     * Final like the identity fields, so heartbeat and live status cannot change after
     * construction.
     */
    private final boolean mHeartBeatEnabled;

    private final boolean mIsLive;
    private int mLiveDateTimeId;

    /**
     * Starts as an empty list so addSubtitle works right after the public constructor; setSubtitle
     * or unparceling can still leave it null.
     */
    private List<SubtitleHolder> mSubtitle = new ArrayList<>();

    /**
     * The three ids stay 0 unless their setters are called; the public constructor does not take
     * them.
     */
    private int mMediaId;
    private int mUserId;
    private int mRetailerId;
    private String mWidevineSecurityLevel;

    /**
     * @param type        Type of content stream that is being provided, possible values are: SS(Smooth Streaming), DASH, HLS and OTHER. All the values are on {@link PlayerContentType}
     * @param title       Video / episode name
     * @param videoUri    Video streaming url
     * @param position    Current position of the video that is being played / has been played (in milliseconds)
     * @param licenseUrl  License url
     * @param isHeartBeat Whether the heartbeat is enabled
     * @param isLive      Must be true if you intend to send a live stream
     */
    public PlayerData(@PlayerContentType int type,
                      String title,
                      Uri videoUri,
                      long position,
                      String licenseUrl,
                      boolean isHeartBeat,
                      boolean isLive,
                      int liveDateTimeId) {
        // The values are stored as given, with no validation; a null Uri or negative position is
        // kept unchanged.
        this.mType = type;
        this.mTitle = title;
        this.mVideoUri = videoUri;
        this.mPosition = position;
        this.mLicenseUrl = licenseUrl;
        this.mHeartBeatEnabled = isHeartBeat;
        this.mIsLive = isLive;
        this.mLiveDateTimeId = liveDateTimeId;
        // The Widevine level always starts as null here and can be set later through
        // setWidevineSecurityLevel.
        this.mWidevineSecurityLevel = null;
    }


    /**
     * Reads fields in the order writeToParcel writes them; inserting or reordering a field in only
     * one of the two methods shifts every value after it.
     */
    protected PlayerData(Parcel in) {
        mType = in.readInt();
        mTitle = in.readString();
        // readValue pairs with writeValue, which also writes a type tag, so a null Uri comes back
        // as null.
        mVideoUri = (Uri) in.readValue(Uri.class.getClassLoader());
        mPosition = in.readLong();
        mLicenseUrl = in.readString();
        // Booleans travel as ints, and any value other than 1 reads back as false.
        mShowPipMode = in.readInt() == 1;
        mShowQualityChooser = in.readInt() == 1;
        mShowTrackSelector = in.readInt() == 1;
        mOnlySd = in.readInt() == 1;
        mSubtitleActive = in.readInt() == 1;
        mDebugMode = in.readInt() == 1;
        mHeartBeatEnabled = in.readInt() == 1;
        mIsLive = in.readInt() == 1;
        mPreferredAudioLanguage = in.readString();
        mMediaId = in.readInt();
        mUserId = in.readInt();
        mRetailerId = in.readInt();
        mPreferredSubtitleLanguage = in.readString();
        mLiveDateTimeId = in.readInt();
        mWidevineSecurityLevel = in.readString();

        // The marker byte keeps a null list distinct from an empty one: 0x01 rebuilds the list and
        // any other byte leaves the field null.
        if (in.readByte() == 0x01) {
            mSubtitle = new ArrayList<>();
            in.readList(mSubtitle, SubtitleHolder.class.getClassLoader());
        } else {
            mSubtitle = null;
        }
    }

    /**
     * Appends to the current list; if setSubtitle was given null, or unparceling produced null,
     * this call throws NullPointerException.
     */
    public void addSubtitle(SubtitleHolder subtitle) {
        mSubtitle.add(subtitle);
    }


    public String getTitle() {
        return mTitle;
    }

    public Uri getVideoUri() {
        return mVideoUri;
    }

    public long getPosition() {
        return mPosition;
    }

    public String getLicenseUrl() {
        return mLicenseUrl;
    }

    public int getType() {
        return mType;
    }

    public boolean isShowTrackSelector() {
        return mShowTrackSelector;
    }

    public boolean isShowQualityChooser() {
        return mShowQualityChooser;
    }

    public boolean isShowPipMode() {
        return mShowPipMode;
    }

    public boolean isOnlySd() {
        return mOnlySd;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.mDebugMode = debugMode;
    }

    public void setOnlySd(boolean onlySd) {
        this.mOnlySd = onlySd;
    }

    public String getPreferredAudioLanguage() {
        return mPreferredAudioLanguage;
    }

    public void setPreferredAudioLanguage(String preferredAudioLanguage) {
        this.mPreferredAudioLanguage = preferredAudioLanguage;
    }

    public String getPreferredSubtitleLanguage() {
        return mPreferredSubtitleLanguage;
    }

    public void setPreferredSubtitleLanguage(String preferredSubtitleLanguage) {
        this.mPreferredSubtitleLanguage = preferredSubtitleLanguage;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here.
     */
    public void setSubtitle(List<SubtitleHolder> subtitle) {
        this.mSubtitle = subtitle;
    }

    public boolean isSubtitleActive() {
        return mSubtitleActive;
    }

    public void setSubtitleActive(boolean subtitleActive) {
        this.mSubtitleActive = subtitleActive;
    }

    public void setShowTrackSelector(boolean showTrackSelector) {
        this.mShowTrackSelector = showTrackSelector;
    }

    public void setShowQualityChooser(boolean showQualityChooser) {
        this.mShowQualityChooser = showQualityChooser;
    }

    public boolean isHeartBeatEnabled() {
        return mHeartBeatEnabled;
    }

    public void setShowPipMode(boolean showPipMode) {
        this.mShowPipMode = showPipMode;
    }

    public int getMediaId() {
        return mMediaId;
    }

    public void setMediaId(int mediaId) {
        this.mMediaId = mediaId;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
    }

    public int getRetailerId() {
        return mRetailerId;
    }

    public void setRetailerId(int retailerId) {
        this.mRetailerId = retailerId;
    }

    /**
     * Returns the internal list itself, not a copy, so edits through it change this object.
     */
    public List<SubtitleHolder> getSubtitle() {
        return mSubtitle;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public int getLiveDateTimeId() {
        return mLiveDateTimeId;
    }

    public String getWidevineSecurityLevel() {
        return mWidevineSecurityLevel;
    }

    public void setWidevineSecurityLevel(String widevineSecurityLevel) {
        this.mWidevineSecurityLevel = widevineSecurityLevel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read back by the Parcel constructor.
        dest.writeInt(mType);
        dest.writeString(mTitle);
        dest.writeValue(mVideoUri);
        dest.writeLong(mPosition);
        dest.writeString(mLicenseUrl);
        dest.writeInt(mShowPipMode ? 1 : 0);
        dest.writeInt(mShowQualityChooser ? 1 : 0);
        dest.writeInt(mShowTrackSelector ? 1 : 0);
        dest.writeInt(mOnlySd ? 1 : 0);
        dest.writeInt(mSubtitleActive ? 1 : 0);
        dest.writeInt(mDebugMode ? 1 : 0);
        dest.writeInt(mHeartBeatEnabled ? 1 : 0);
        dest.writeInt(mIsLive ? 1 : 0);
        dest.writeString(mPreferredAudioLanguage);
        dest.writeInt(mMediaId);
        dest.writeInt(mUserId);
        dest.writeInt(mRetailerId);
        dest.writeString(mPreferredSubtitleLanguage);
        dest.writeInt(mLiveDateTimeId);
        dest.writeString(mWidevineSecurityLevel);

        // Writes 0x00 for a null list, and 0x01 followed by the list otherwise.
        if (mSubtitle == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mSubtitle);
        }
    }


    /**
     * The Android Parcelable mechanism looks up this public static field by the name CREATOR to
     * rebuild instances, so it must keep that name.
     */
    public static final Creator<PlayerData> CREATOR = new Creator<PlayerData>() {
        @Override
        public PlayerData createFromParcel(Parcel in) {
            return new PlayerData(in);
        }

        @Override
        public PlayerData[] newArray(int size) {
            return new PlayerData[size];
        }
    };
}
