/*
 * Callback that gets a download, which may be null, and its remaining license duration, which is
 * zero when none was found.
 */
package com.fennobex.player_module.interactors.player.downloader.monitor;

import com.google.android.exoplayer2.offline.Download;

public interface ENCDownloadListener {
    void onDownloadChanged(Download download, long licenseRemainingDuration);
}
