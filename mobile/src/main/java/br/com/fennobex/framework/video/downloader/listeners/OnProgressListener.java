/*
 * Listener that receives a media's download progress as a double, together with the media id.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface OnProgressListener {
    void onProgress(double progress, int mediaId);
}
