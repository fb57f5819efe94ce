/*
 * Receives an argument-free signal whenever the tracked download map changes.
 */
package com.fennobex.player_module.interactors.player.downloader;

public interface ENCDownloadListener  {
    void onDownloadChanged();
}
