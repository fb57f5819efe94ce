/*
 * Holds one title's playback progress and acquisition state as plain fields, written through
 * setters and read back through getters with no logic or checks between them.
 */
package br.com.fennobex.framework.video.history;

import java.util.Date;

public class PlayInfo {

	/**
	 * Neither value is range-checked, so a percentage above 100 or a negative position is stored
	 * exactly as given.
	 */
	private float percentage;
	private long lastPosition;
	
	private boolean canAcquireNewLicense;
	
	private boolean hasBeenAcquired;
	private boolean hasBeenAcquiredInCurrentDevice;
	
	/**
	 * Both dates stay null until set, and the getters return the stored Date object itself.
	 */
	private Date firstAcquisitionDate;
	private Date lastAcquisitionDate;

	public float getPercentage() {
		return this.percentage;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public long getLastPosition() {
		return this.lastPosition;
	}

	public void setLastPosition(long lastPosition) {
		this.lastPosition = lastPosition;
	}

	public Date getFirstAcquisitionDate() {
		return this.firstAcquisitionDate;
	}

	/**
	 * Protected, unlike the progress setters, so only this package or a subclass can set the
	 * acquisition dates and the current-device flag.
	 */
	protected void setFirstAcquisitionDate(Date firstAcquisitionDate) {
		this.firstAcquisitionDate = firstAcquisitionDate;
	}

	public Date getLastAcquisitionDate() {
		return this.lastAcquisitionDate;
	}

	protected void setLastAcquisitionDate(Date lastAcquisitionDate) {
		this.lastAcquisitionDate = lastAcquisitionDate;
	}

	public boolean isCanAcquireNewLicense() {
		return canAcquireNewLicense;
	}

	public void setCanAcquireNewLicense(boolean canAcquireNewLicense) {
		this.canAcquireNewLicense = canAcquireNewLicense;
	}

	public boolean isHasBeenAcquired() {
		return hasBeenAcquired;
	}

	public void setHasBeenAcquired(boolean hasBeenAcquired) {
		this.hasBeenAcquired = hasBeenAcquired;
	}

	public boolean isHasBeenAcquiredInCurrentDevice() {
		return hasBeenAcquiredInCurrentDevice;
	}

	protected void setHasBeenAcquiredInCurrentDevice(boolean hasBeenAcquiredInCurrentDevice) {
		this.hasBeenAcquiredInCurrentDevice = hasBeenAcquiredInCurrentDevice;
	}
}
