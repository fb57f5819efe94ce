/*
 * License details for a history entry. Most setters are protected, so only code in this package or
 * subclasses can fill the fields, while setMessage and setAction are public; HistoryResponseParser
 * sets hours remaining, rental period, time to first play, free slots, message and action.
 */
package br.com.fennobex.framework.video.history;

import java.util.Date;

public class LicenseDetail {
    private Date    serverDate;
    private int     reason;
    /**
     * isExpired, reason, serverDate and usedSlots are not set by the history parser and stay
     * false, 0 or null there.
     */
    private boolean isExpired;
    private int     freeSlots;
    private int     usedSlots;
    private int     timeToFirstPlay;
    /**
     * Floats, so fractional values survive, e.g. a parsed 1.5 stays 1.5 rather than 1.
     */
    private float   rentalPeriod;
    private float   hoursRemaining;
    private String  message;
    private String  action;

    public Date getServerDate() {
        return serverDate;
    }

    protected void setServerDate(Date serverDate) {
        this.serverDate = serverDate;
    }

    public int getReason() {
        return reason;
    }

    protected void setReason(int reason) {
        this.reason = reason;
    }

    public boolean isExpired() {
        return isExpired;
    }

    protected void setExpired(boolean expired) {
        isExpired = expired;
    }

    public int getFreeSlots() {
        return freeSlots;
    }

    protected void setFreeSlots(int freeSlots) {
        this.freeSlots = freeSlots;
    }

    public int getUsedSlots() {
        return usedSlots;
    }

    protected void setUsedSlots(int usedSlots) {
        this.usedSlots = usedSlots;
    }

    public int getTimeToFirstPlay() {
        return timeToFirstPlay;
    }

    protected void setTimeToFirstPlay(int timeToFirstPlay) {
        this.timeToFirstPlay = timeToFirstPlay;
    }

    public float getRentalPeriod() {
        return rentalPeriod;
    }

    protected void setRentalPeriod(float rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public float getHoursRemaining() {
        return hoursRemaining;
    }

    protected void setHoursRemaining(float hoursRemaining) {
        this.hoursRemaining = hoursRemaining;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }
}
