/*
 * Listener that is given the id of a media whose download completed.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface OnDownloadCompletedListener {
    void onDownloadCompleted(int mediaId);
}
