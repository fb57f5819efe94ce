/*
 * Bundles one row of the offline downloads list: the stored media with its subtitles, the player's
 * Download state, whether a license is persisted and its remaining time, totals over the item's
 * children, a selection flag and its list position. DownloadViewModel creates these objects and
 * later updates them in place through the setters. Equality uses only the media id, so two
 * wrappers for the same media count as equal even when their download state differs.
 */
package br.com.fennobex.looke.download;

import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;

import com.google.android.exoplayer2.offline.Download;

public class DownloadMedia
{
    private MediaWithSubtitles mMediaWithSubtitles;
    private Download mDownload;
    /**
     * Stays -1 until DownloadViewModel.refreshDownload reads a license for this item. It is also
     * set back to -1 when that query returns no duration.
     */
    private long mLicenseDurationRemainingSec = -1;
    private boolean mHasLicense;
    private boolean isSelected = false;
    /**
     * Sum of getBytesDownloaded over the children that have a tracked download. Only
     * refreshDownload fills it, so it stays 0 right after a load.
     */
    private long mChildreBytesDownload;
    /**
     * Set both when the list is loaded and again on refresh.
     */
    private int mChildrenCount;
    /**
     * Position in the order fetchOfflineData received the records, counted from 0. Items built
     * only for deletion use 0.
     */
    private final int mIndex;

    public DownloadMedia(int index, MediaWithSubtitles mediaWithSubtitles, Download download, boolean hasLicense)
    {
        this.mMediaWithSubtitles = mediaWithSubtitles;
        this.mDownload = download;
        this.mHasLicense = hasLicense;
        mIndex = index;
    }

    public boolean hasLicense()
    {
        return mHasLicense;
    }

    public void setHasLicense(boolean hasLicense)
    {
        mHasLicense = hasLicense;
    }

    public MediaWithSubtitles getMediaWithSubtitles()
    {
        return mMediaWithSubtitles;
    }

    public void setMediaWithSubtitles(MediaWithSubtitles mediaWithSubtitles)
    {
        mMediaWithSubtitles = mediaWithSubtitles;
    }

    public Download getDownload()
    {
        return mDownload;
    }

    public void setDownload(Download download)
    {
        mDownload = download;
    }

    public long getLicenseDurationRemainingSec()
    {
        return mLicenseDurationRemainingSec;
    }

    public void setLicenseDurationRemainingSec(long licenseDurationRemainingSec)
    {
        this.mLicenseDurationRemainingSec = licenseDurationRemainingSec;
    }

    public void setChildrenCount(int childrenCount)
    {
        mChildrenCount = childrenCount;
    }

    public int getChildrenCount()
    {
        return mChildrenCount;
    }

    public void setChildreBytesDownload(long childreBytesDownload)
    {
        mChildreBytesDownload = childreBytesDownload;
    }

    public long getChildreBytesDownload()
    {
        return mChildreBytesDownload;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public int getIndex()
    {
        return mIndex;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof DownloadMedia)
        {
            DownloadMedia other = (DownloadMedia) o;
            // Reaches through both media entities, so neither wrapper may hold a null
            // MediaWithSubtitles or entity.
            return other.getMediaWithSubtitles().getMediaEntity().getMediaId() == getMediaWithSubtitles().getMediaEntity().getMediaId();
        }

        return false;
    }
}
