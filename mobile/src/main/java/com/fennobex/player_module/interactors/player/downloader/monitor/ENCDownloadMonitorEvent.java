/*
 * A value built off the main thread that carries a weak listener reference, a download and a
 * remaining license duration. execute later hands them to the listener on the main thread.
 */
package com.fennobex.player_module.interactors.player.downloader.monitor;

import com.google.android.exoplayer2.offline.Download;

import java.lang.ref.WeakReference;

import timber.log.Timber;

class ENCDownloadMonitorEvent {

    private final WeakReference<ENCDownloadListener> mListener;
    private final long mLicenseRemainingDuration;
    private final Download mDownload;

    public ENCDownloadMonitorEvent(WeakReference<ENCDownloadListener> mListener, long mLicenseRemainingDuration, Download download) {
        this.mListener = mListener;
        this.mLicenseRemainingDuration = mLicenseRemainingDuration;
        this.mDownload = download;
    }

    /**
     * Does nothing when there is no reference (no listener registered for the Uri) or when it is
     * cleared, either by collection or by addListener replacing it.
     */
    public void execute() {

        if (mListener != null && mListener.get() != null) {

            Timber.d("Atualizando download: %s", mDownload != null ? mDownload.request.uri.toString() : "Download Nulo");
            mListener.get().onDownloadChanged(mDownload, mLicenseRemainingDuration);

        }

    }
}
