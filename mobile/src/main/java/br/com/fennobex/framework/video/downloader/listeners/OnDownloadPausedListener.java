/*
 * Listener that is given a media id and an integer download status when a download pauses.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface OnDownloadPausedListener {
    void onDownloadPaused(int mediaId, int downloadStatus);
}
