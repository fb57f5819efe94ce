/*
 * Starts or removes offline copies of a DASH video described by PlayerData. Starting requests the
 * license, downloads subtitles, then prepares a DownloadHelper asynchronously. When preparation
 * finishes it picks tracks per period and renderer and hands one request to ENCDownloadService.
 * Removal deletes the download by its request id along with the subtitles. ENCDownloadTracker
 * decides which of the two a toggle performs, and the optional ENCDownloadSetupCallback hears
 * about scheduling and setup errors.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCMediaDownloadException;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCSubtitleDownloadException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ENCDownloader {
    private static final String TAG = ENCDownloader.class.getSimpleName();


    private final ENCDownloadTracker mENCDownloadTracker;
    private final ENCSubtitleDownloader mENCSubtitleDownloader;
    private final LicenseDownloader mENCLicenseDownloader;
    private final RenderersFactory mRenderersFactory;
    /**
     * A video format is kept only when its Format.bitrate is at most this value; a format of
     * unknown bitrate carries -1 and so always passes.
     */
    private final int MAX_BITRATE = 1180987;
    private final DownloadManager mDownloadManager;

    public ENCDownloader(ENCDownloadTracker downloadTracker, ENCSubtitleDownloader subtitleDownloader, LicenseDownloader licenseDownloader, RenderersFactory renderersFactory, DownloadManager downloadManager) {
        this.mENCDownloadTracker = downloadTracker;
        this.mENCSubtitleDownloader = subtitleDownloader;
        this.mENCLicenseDownloader = licenseDownloader;
        this.mRenderersFactory = renderersFactory;
        this.mDownloadManager = downloadManager;
    }


    /**
     * A download counts as present in any state except failed. A toggle on a queued or in-progress
     * download therefore removes it, while a failed one is started again.
     */
    public void toogleDownload(Context context, PlayerData playerData, ENCDownloadSetupCallback encDownloadSetupCallback) {
        if (mENCDownloadTracker.isDownloaded(playerData.getVideoUri())) {
            removeDownload(playerData);
        } else {
            startDownload(context, playerData, encDownloadSetupCallback);
        }
    }

    public void removeDownload(PlayerData playerData) {
        Download download = mENCDownloadTracker.getDownload(playerData.getVideoUri());
        // With no tracked download only the subtitles are removed; the request id is passed as the
        // manager's string key.
        if (download != null) {
            mDownloadManager.removeDownload(String.valueOf(download.request.id));
        }
        removeSubtitles(playerData);
    }

    public void startDownload(Context context, PlayerData playerData, ENCDownloadSetupCallback encDownloadSetupCallback) {
        // The license call runs synchronously before anything else and its returned bytes are
        // discarded; the LicenseDownloader is handed the callback.
        downloadLicense(playerData.getVideoUri(), Uri.parse(playerData.getLicenseUrl()), encDownloadSetupCallback);

        try {
            mENCSubtitleDownloader.downloadSubtitle(playerData);
        } catch (IOException e) {
            e.printStackTrace();
            if (encDownloadSetupCallback != null)
                encDownloadSetupCallback.onDownloadSetupError(new ENCSubtitleDownloadException(e));
        }

        mENCDownloadTracker.
                getDownloadHelperForDash(playerData.getVideoUri(), mRenderersFactory).
                prepare(new DownloadHelper.Callback() {
                    @Override
                    public void onPrepared(DownloadHelper helper) {
                        // With no periods there is nothing to select, so the helper's request is
                        // sent as is and the method returns early.
                        if (helper.getPeriodCount() == 0) {
                            DownloadRequest downloadRequest = helper.getDownloadRequest(Util.getUtf8Bytes(playerData.getTitle()));
                            DownloadService.sendAddDownload(context, ENCDownloadService.class, downloadRequest, false);
                            return;
                        }

                        for (int periodIndex = 0; periodIndex < helper.getPeriodCount(); periodIndex++) {
                            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(periodIndex);

                            // Clearing first drops the selection the helper made from its default
                            // parameters, so only the overrides added below reach the request.
                            helper.clearTrackSelections(periodIndex);

                            for (int rendererindex = 0; rendererindex < mappedTrackInfo.getRendererCount(); rendererindex++) {
                                // Renderers with no track groups are skipped; other renderer
                                // types, such as metadata, reach the add call with an empty
                                // override list.
                                if (!mappedTrackInfo.getTrackGroups(rendererindex).isEmpty()) {
                                    List<DefaultTrackSelector.SelectionOverride> selectionOverrides = new ArrayList<>();
                                    if (mappedTrackInfo.getRendererType(rendererindex) == C.TRACK_TYPE_VIDEO) {
                                        // Pick, per video group, the first format within the bitrate limit
                                        for (int tg = 0; tg < mappedTrackInfo.getTrackGroups(rendererindex).length; tg++) {
                                            for (int f = 0; f < mappedTrackInfo.getTrackGroups(rendererindex).get(tg).length; f++) {
                                                Log.d(TAG, "onPrepared: -> " + mappedTrackInfo.getTrackGroups(rendererindex).get(tg).getFormat(f));
                                                // Formats are scanned in group order; for example,
                                                // bitrates 2,500,000, 1,100,000 and 600,000 give the
                                                // override (tg, 1). A group whose formats all exceed
                                                // the limit contributes no override.
                                                if (mappedTrackInfo.getTrackGroups(rendererindex).get(tg).getFormat(f).bitrate <= MAX_BITRATE) {
                                                    selectionOverrides.add(new DefaultTrackSelector.SelectionOverride(tg, f));
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (mappedTrackInfo.getRendererType(rendererindex) == C.TRACK_TYPE_AUDIO) {
                                        // Audio and text keep format 0 of every group, so every
                                        // audio language and every subtitle group is downloaded.
                                        for (int tg = 0; tg < mappedTrackInfo.getTrackGroups(rendererindex).length; tg++) {
                                            Log.d(TAG, "onPrepared: -> " + mappedTrackInfo.getTrackGroups(rendererindex).get(tg).getFormat(0));
                                            selectionOverrides.add(new DefaultTrackSelector.SelectionOverride(tg, 0));
                                        }
                                    } else if (mappedTrackInfo.getRendererType(rendererindex) == C.TRACK_TYPE_TEXT) {
                                        for (int tg = 0; tg < mappedTrackInfo.getTrackGroups(rendererindex).length; tg++) {
                                            Log.d(TAG, "onPrepared: -> " + mappedTrackInfo.getTrackGroups(rendererindex).get(tg).getFormat(0));
                                            selectionOverrides.add(new DefaultTrackSelector.SelectionOverride(tg, 0));
                                        }
                                    }
                                    // The overrides are applied together with the default
                                    // parameters, for this period and renderer only.
                                    helper.addTrackSelectionForSingleRenderer(periodIndex, rendererindex, DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS, selectionOverrides);
                                }
                            }
                        }

                        // One request for all periods, built once each is configured. The title's
                        // UTF-8 bytes become request data, which ENCDownloadService decodes for its
                        // notifications.
                        DownloadRequest downloadRequest = helper.getDownloadRequest(Util.getUtf8Bytes(playerData.getTitle()));
                        // Passing false means the service is not required to enter the foreground
                        // at once. onDownloadScheduled means the request was sent, not that
                        // downloading began.
                        DownloadService.sendAddDownload(context, ENCDownloadService.class, downloadRequest, false);
                        if (encDownloadSetupCallback != null)
                            encDownloadSetupCallback.onDownloadScheduled();


                    }

                    @Override
                    public void onPrepareError(DownloadHelper helper, IOException e) {
                        Log.e(TAG, "onPrepareError -> ocorreu um erro ao preparar o download", e);
                        // Preparation errors are wrapped as ENCMediaDownloadException; no request
                        // is sent and onDownloadScheduled is not called.
                        if (encDownloadSetupCallback != null)
                            encDownloadSetupCallback.onDownloadSetupError(new ENCMediaDownloadException(e));
                    }
                });

    }


    private void removeSubtitles(PlayerData playerData) {
        mENCSubtitleDownloader.removeSubtitle(playerData);
    }

    private void downloadLicense(Uri videouri, Uri licenseUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        mENCLicenseDownloader.downloadLicense(videouri, licenseUri, encDownloadSetupCallback);
    }
}
