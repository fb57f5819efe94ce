/*
 * Listener that is given a media id and the local path of that media's downloaded manifest.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface OnManifestDownloadedListener {
    void onManifestDownloaded(int mediaId, String manifestPath);
}
