/*
 * Carries everything one playback session needs: what to play, stream type, start position,
 * optional license URL, UI toggles, language preferences, side-loaded subtitles and numeric
 * identifiers. It is Parcelable, so it can be passed between Android components. The constructor
 * fixes the core fields, and the remaining settings are changed through setters before the object
 * is handed on. writeToParcel and the Parcel constructor form one pair that must read and write
 * the same fields in the same order.
 */
package com.example.player_module.interactors.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.player_module.BuildConfig;

import java.util.ArrayList;
import java.util.List;

public class PlayerData implements Parcelable {

  /**
   * Rebuilds instances through the protected Parcel constructor, so that constructor is the only
   * unparcelling path.
   */
  public static final Creator<PlayerData> CREATOR = new Creator<PlayerData>() {
    @Override public PlayerData createFromParcel(Parcel in) {
      return new PlayerData(in);
    }

    @Override public PlayerData[] newArray(int size) {
      return new PlayerData[size];
    }
  };

  private final String mTitle;

  private final Uri mVideoUri;

  private final long mPosition;

  private final String mLicenseUrl;

  private final int mType;

  /**
   * These initial values apply only after the public constructor, because the Parcel constructor
   * overwrites every one of them from the parcel.
   */
  private boolean mShowQualityChooser = true;

  private boolean mShowPipMode = true;

  private boolean mShowTrackSelector = true;

  private boolean mOnlySd = false;

  private String mPreferredAudioLanguage = "en";

  private String mPreferredSubtitleLanguage = "pt";

  private boolean mSubtitleActive = true;

  /**
   * Starts from the build's debug flag but is carried in the parcel, so the receiving side keeps
   * the sender's value, including any override made through setDebugMode.
   */
  private boolean DEBUG_MODE = BuildConfig.DEBUG;

  /**
   * Starts as an empty list so addSubtitle works right after the public constructor. It becomes
   * null after setSubtitle(null), or after reading a parcel whose list flag was 0.
   */
  private List<SubtitleHolder> mSubtitle = new ArrayList<>();

  private final boolean mHeartBeatEnabled;

  private final boolean mIsLive;

  private int mLiveDateTimeId;

  /**
   * Null until setWidevineSecurityLevel is called. PlayerHelper applies it only when it matches
   * L1, L2 or L3, ignoring case.
   */
  private String mWidevineSecurityLevel;

  private int mMediaId;

  private int mUserId;

  private int mRetailerId;

  /**
   * The media, user and retailer ids stay 0 and the security level stays null until their setters
   * run.
   */
  public PlayerData(int type, String title, @NonNull Uri videoUri, long startPosition,
      @Nullable String licenseUrl, boolean isHeartBeat, boolean isLive, int liveDateTimeId) {
    mType = type;
    mTitle = title;
    mVideoUri = videoUri;
    mPosition = startPosition;
    mLicenseUrl = licenseUrl;
    mHeartBeatEnabled = isHeartBeat;
    mIsLive = isLive;
    mLiveDateTimeId = liveDateTimeId;

    mWidevineSecurityLevel = null;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, so a field added or moved in one
   * method must be mirrored in the other. Booleans arrive as ints, and only 1 reads as true.
   */
  protected PlayerData(Parcel in) {
    mType = in.readInt();
    mTitle = in.readString();
    // readValue pairs with writeValue, which writes a type tag first, so a null Uri also
    // round-trips.
    mVideoUri = (Uri) in.readValue(Uri.class.getClassLoader());
    mPosition = in.readLong();
    mLicenseUrl = in.readString();

    mShowPipMode = in.readInt() == 1;
    mShowQualityChooser = in.readInt() == 1;
    mShowTrackSelector = in.readInt() == 1;

    mOnlySd = in.readInt() == 1;

    mSubtitleActive = in.readInt() == 1;
    DEBUG_MODE = in.readInt() == 1;
    mHeartBeatEnabled = in.readInt() == 1;
    mIsLive = in.readInt() == 1;

    mPreferredAudioLanguage = in.readString();
    mMediaId = in.readInt();
    mUserId = in.readInt();
    mRetailerId = in.readInt();
    mPreferredSubtitleLanguage = in.readString();

    mLiveDateTimeId = in.readInt();

    mWidevineSecurityLevel = in.readString();

    // The flag byte keeps null and empty apart. An empty list is written as 1 followed by an empty
    // list and comes back as an empty ArrayList, while a null list is written as 0 and comes back
    // as null.
    if (in.readByte() == 1) {
      mSubtitle = new ArrayList<>();
      in.readList(mSubtitle, SubtitleHolder.class.getClassLoader());
    } else {
      mSubtitle = null;
    }
  }

  /**
   * Appends to whichever list is current, which may be one supplied through setSubtitle. It needs
   * that list to be non-null.
   */
  public void addSubtitle(@NonNull SubtitleHolder subtitle) {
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
    return DEBUG_MODE;
  }

  public void setDebugMode(boolean debugMode) {
    DEBUG_MODE = debugMode;
  }

  public void setOnlySd(boolean onlySd) {
    mOnlySd = onlySd;
  }

  public String getPreferredAudioLanguage() {
    return mPreferredAudioLanguage;
  }

  public void setPreferredAudioLanguage(String preferredAudioLanguage) {
    mPreferredAudioLanguage = preferredAudioLanguage;
  }

  public String getPreferredSubtitleLanguage() {
    return mPreferredSubtitleLanguage;
  }

  public void setPreferredSubtitleLanguage(String preferredSubtitleLanguage) {
    mPreferredSubtitleLanguage = preferredSubtitleLanguage;
  }

  /**
   * Keeps the caller's list reference, so the caller's later edits show through. A null list is
   * allowed and is parcelled as flag 0.
   */
  public void setSubtitle(List<SubtitleHolder> subtitle) {
    mSubtitle = subtitle;
  }

  public boolean isSubtitleActive() {
    return mSubtitleActive;
  }

  public void setSubtitleActive(boolean subtitleActive) {
    mSubtitleActive = subtitleActive;
  }

  public void setShowTrackSelector(boolean showTrackSelector) {
    mShowTrackSelector = showTrackSelector;
  }

  public void setShowQualityChooser(boolean showQualityChooser) {
    mShowQualityChooser = showQualityChooser;
  }

  public boolean isHeartBeatEnabled() {
    return mHeartBeatEnabled;
  }

  public void setShowPipMode(boolean showPipMode) {
    mShowPipMode = showPipMode;
  }

  public int getMediaId() {
    return mMediaId;
  }

  public void setMediaId(int mediaId) {
    mMediaId = mediaId;
  }

  public int getUserId() {
    return mUserId;
  }

  public void setUserId(int userId) {
    mUserId = userId;
  }

  public int getRetailerId() {
    return mRetailerId;
  }

  public void setRetailerId(int retailerId) {
    mRetailerId = retailerId;
  }

  /**
   * Returns the live list, which may be null. buildMediaSource treats null and empty the same way.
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

  @Override public int describeContents() {
    return 0;
  }

  public String getWidevineSecurityLevel() {
    return mWidevineSecurityLevel;
  }

  public void setWidevineSecurityLevel(String widevineSecurityLevel) {
    mWidevineSecurityLevel = widevineSecurityLevel;
  }

  /**
   * The write order here is the contract the Parcel constructor reads back. Each boolean becomes 1
   * or 0.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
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
    dest.writeInt(DEBUG_MODE ? 1 : 0);
    dest.writeInt(mHeartBeatEnabled ? 1 : 0);
    dest.writeInt(mIsLive ? 1 : 0);

    dest.writeString(mPreferredAudioLanguage);
    dest.writeInt(mMediaId);
    dest.writeInt(mUserId);
    dest.writeInt(mRetailerId);
    dest.writeString(mPreferredSubtitleLanguage);
    dest.writeInt(mLiveDateTimeId);

    dest.writeString(mWidevineSecurityLevel);

    // The leading byte tells the reader whether a list follows.
    if (mSubtitle == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(mSubtitle);
    }
  }
}
