/*
 * Reports whether download setup ended scheduled or failed with a typed ENCDownloadException.
 */
package com.fennobex.player_module.interactors.player.downloader;

import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCDownloadException;

public interface ENCDownloadSetupCallback {
    void onDownloadScheduled();
    void onDownloadSetupError(ENCDownloadException e);
}
