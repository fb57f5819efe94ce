/*
 * Holds one heartbeat report for Gson to serialize, with each field written under the short key
 * named by its @SerializedName. The device fields default to a fixed type, the OS name and the
 * running Android release. The other fields are set through setters before the object goes to a
 * HeartBeatService. live is set only by the constructor, and doHeartBeat reads it through isLive
 * to choose the endpoint.
 */
package com.example.player_module.common.heartbeat;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class HeartBeat {
    @SerializedName("uid")
    private int userId;

    @SerializedName("ruid")
    private String retailerUserId;

    @SerializedName("mediaid")
    private int mediaId;

    @SerializedName("liveid")
    private int liveId;

    @SerializedName("spos")
    private long sessionCurrentPosition;

    @SerializedName("rid")
    private int retailerId;

    @SerializedName("scid")
    private String sessionClientId;

    @SerializedName("bitr")
    private long currentBitrate;

    @SerializedName("psta")
    private int playerCurrentState;

    @SerializedName("tbd")
    private long totalBytesDownloaded;

    @SerializedName("devicetype")
    private String devicetype = "mobile";

    @SerializedName("deviceos")
    private String deviceos = "android";

    /**
     * This is read once for each instance, when the instance is built, from the device's Android
     * version string.
     */
    @SerializedName("deviceosversion")
    private String deviceosversion = Build.VERSION.RELEASE;

    @SerializedName("pn")
    private String playerName;

    /**
     * Serialized under its own key, and set only by the constructor, since no setter exists for
     * it.
     */
    @SerializedName("livedatetimeid")
    private int livedatetimeid;

    private boolean live;

    public HeartBeat(boolean live, int livedatetimeid) {
        this.live = live;
        this.livedatetimeid = livedatetimeid;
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
     * Returns the int mediaId widened to long, so the value matches what was set.
     */
    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * liveId has a setter but no getter.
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
