/*
 * Listener that is told only whether a media deletion succeeded.
 */
package br.com.fennobex.framework.video.downloader.listeners;

public interface OnMediaDeletedListener {
    void onMediaDeleted(boolean result);
}
