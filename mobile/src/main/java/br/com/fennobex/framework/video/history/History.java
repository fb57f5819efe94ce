/*
 * One history entry: media, transaction, payment, acquisition and play data, with optional nested
 * entries of the same type in episodes; hasEpisodes() is false when that list is null or empty.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.framework.video.model.Media;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class History {
	
	public ArrayList<Acquired> acquireds;
	public boolean canAcquireNewLicense;
	public int mediaId;
	public String mediaName;
	public int transactionId;
	public Date transactionDate;
	public int transactionType;
	public PaymentDetail payment;
	public Media media;

	/**
	 * License is the only field kept behind accessors.
	 */
	private LicenseDetail license;

	public List<History> episodes;

	public PlayInfo playInfo;

	public boolean hasEpisodes() {
		return episodes != null && episodes.size() > 0;
	}

	public void setLicense(LicenseDetail license) {
		this.license = license;
	}

	public LicenseDetail getLicense() {
		return license;
	}
}
