/*
 * Listener for a failed download of one media and for a lack of disk space.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface OnDownloadErrorListener {
    void onDownloadError(int mediaId);
    void onInsuficientDiskSpace();
}
