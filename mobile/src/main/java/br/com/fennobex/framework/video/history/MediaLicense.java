/*
 * Holds a media license's device counts, expiration date, commercial type and play status. Getters
 * are public but most setters are protected, limiting writes to this package and subclasses;
 * setPlayStatus is public.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.framework.video.model.CommercialType;

import java.util.Date;

public class MediaLicense {
    private int devicesRemaining;
    private int devicesAllocated;
    private Date expirationDate;
    private CommercialType commercialType;
    /**
     * Integer rather than int, so it can be null, distinct from a status of 0; unboxing a null
     * value into an int throws NullPointerException.
     */
    private Integer playStatus;

    public Integer getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(Integer playStatus) {
        this.playStatus = playStatus;
    }

    public int getDevicesRemaining() {
        return devicesRemaining;
    }

    protected void setDevicesRemaining(int devicesRemaining) {
        this.devicesRemaining = devicesRemaining;
    }

    public int getDevicesAllocated() {
        return devicesAllocated;
    }

    protected void setDevicesAllocated(int devicesAllocated) {
        this.devicesAllocated = devicesAllocated;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    protected void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public CommercialType getCommercialType() {
        return commercialType;
    }

    protected void setCommercialType(CommercialType commercialType) {
        this.commercialType = commercialType;
    }
}
