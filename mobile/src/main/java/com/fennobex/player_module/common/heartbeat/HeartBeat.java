/*
 * Request body for one heartbeat report, written out under the short keys in Gson's SerializedName
 * annotations. The constructor fixes the live flag and the live date-time id, and the caller fills
 * playback details through setters. isLive() then lets DefaultHeartBeatService.doHeartBeat choose
 * between the live and regular endpoints. Device type and OS start as fixed strings, and the OS
 * version is read from Build.VERSION.RELEASE.
 */
package com.fennobex.player_module.common.heartbeat;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class HeartBeat {

    @SerializedName("uid")
    private int userId;

    @SerializedName("mediaid")
    private int mediaId;

    @SerializedName("liveid")
    private int liveId;

    @SerializedName("spos")
    private long sessionCurrentPosition;

    @SerializedName("rid")
    private int retailerId;

    @SerializedName("bitr")
    private long currentBitrate;

    /**
     * Values from State fit here, 0 for UNKNOWN through 5 for SETTING_UP, but the setter does not
     * check the range.
     */
    @SerializedName("psta")
    private int playerCurrentState;

    @SerializedName("tbd")
    private long totalBytesDownloaded;

    @SerializedName("pn")
    private String playerName;

    @SerializedName("devicetype")
    private String devicetype = "mobile";

    @SerializedName("deviceos")
    private String deviceos = "android";

    /**
     * Read when each HeartBeat is constructed, from the Android release string of the device it
     * runs on.
     */
    @SerializedName("deviceosversion")
    private String deviceosversion = Build.VERSION.RELEASE;

    /**
     * Set only by the constructor; there is no setter.
     */
    @SerializedName("livedatetimeid")
    private int livedatetimeid;

    /**
     * It has no SerializedName, so Gson's default naming would write it under its field name.
     * Within this class its job is the endpoint choice made through isLive().
     */
    private boolean live;


    @SerializedName("scid")
    private String sessionClientId;

    @SerializedName("ruid")
    private String retailerUserId;

    public HeartBeat(boolean live, int liveDateTimeId) {

        this.live = live;
        this.livedatetimeid = liveDateTimeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRetailerUserId() {
        return retailerUserId;
    }

    public void setRetailerUserId(String retailerUserId) {
        this.retailerUserId = retailerUserId;
    }

    /**
     * Returns the int field widened to long.
     */
    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * There is no matching getter, so this value only leaves the object when it is serialized.
     */
    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public long getSessionCurrentPosition() {
        return sessionCurrentPosition;
    }

    public void setSessionCurrentPosition(long sessionCurrentPosition) {
        this.sessionCurrentPosition = sessionCurrentPosition;
    }

    public int getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public long getCurrentBitrate() {
        return currentBitrate;
    }

    public void setCurrentBitrate(long currentBitrate) {
        this.currentBitrate = currentBitrate;
    }

    public int getPlayerCurrentState() {
        return playerCurrentState;
    }

    public void setPlayerCurrentState(int playerCurrentState) {
        this.playerCurrentState = playerCurrentState;
    }

    public long getTotalBytesDownloaded() {
        return totalBytesDownloaded;
    }

    public void setTotalBytesDownloaded(long totalBytesDownloaded) {
        this.totalBytesDownloaded = totalBytesDownloaded;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getSessionClientId() {
        return sessionClientId;
    }

    public void setSessionClientId(String sessionClientId) {
        this.sessionClientId = sessionClientId;
    }

    public boolean isLive() {
        return live;
    }
}
