/*
 * Gson serializes this object into the body of each heartbeat call. The SerializedName annotations
 * fix the short JSON keys, so renaming a Java field leaves the wire format alone, while editing an
 * annotation string changes it. The package-private constructor copies the user and retailer ids
 * from a User, stores the media id, zeroes the byte count and builds the player name from the
 * device name. Session id, bitrate, position and state keep their defaults until setters fill
 * them.
 */
package br.com.fennobex.framework.video.heartbeat;

import br.com.fennobex.base.DeviceUtils;
import br.com.fennobex.framework.video.login.User;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class Heartbeat
{
    @SerializedName("uid")
    private int userId;

    @SerializedName("ruid")
    private String retailerUserId;

    @SerializedName("rid")
    private int retailerId;

    @SerializedName("mediaid")
    private int mediaId;

    /**
     * Null until setSessionClientId runs, and Gson skips null fields by default, so a heartbeat
     * serialized before then has no "scid" key.
     */
    @SerializedName("scid")
    private UUID sessionClientId;

    @SerializedName("bitr")
    private long currentBitrate;

    @SerializedName("spos")
    private long sessionCurrentPosition;

    /**
     * Holds one of the State codes, for example 2 for playing; it is 0 (State.UNKNOWN) until a
     * setter runs.
     */
    @SerializedName("psta")
    private int playerCurrentState;

    @SerializedName("tbd")
    private long totalBytesDownloaded;

    @SerializedName("pn")
    private String playerName;

    Heartbeat(int mediaId, User user)
    {
        this.retailerUserId = user.getRetailerUserId();
        this.retailerId = user.getRetailerId();
        this.userId = user.getUserId();
        this.mediaId = mediaId;
        this.totalBytesDownloaded = 0;
        // A device name of "X1" gives the player name "Android X1".
        this.playerName = "Android " + DeviceUtils.getDeviceName();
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
     * Widens the int field to long, while the setter still takes an int.
     */
    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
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

    public UUID getSessionClientId() {
        return sessionClientId;
    }

    public void setSessionClientId(UUID sessionClientId) {
        this.sessionClientId = sessionClientId;
    }
}
