/*
 * Two download paths share fetchLicense: below API 23 one attempt is made, from 23 on one retry
 * follows a DRM reset. Both catch every exception, hand it to raiseException and return null,
 * while the duration query throws to its caller. Every path that touches the DRM builds its own
 * OfflineLicenseHelper and releases it in a finally block, and the key set id always passes
 * through WidevineLicenseCache, which renewal and the duration query read back.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.media.MediaDrmResetException;
import android.net.Uri;
import android.util.Pair;

import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCLicenseDownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

import timber.log.Timber;

/**
 * Downloads the offline Widevine license of a DASH video from the license URL and keeps its key
 * set id in the WidevineLicenseCache, keyed by the video uri. Failures go to the setup callback
 * and give a null key set id.
 */
public class ENCLicenseDownloader implements LicenseDownloader {

    private final WidevineLicenseCache mWidevineLicenseCache;
    /**
     * Used by OfflineLicenseHelper for the license server requests.
     */
    private final HttpDataSource.Factory mHttpDataSourceFactory;
    /**
     * Used only to read the DASH manifest and its init data.
     */
    private final DataSource.Factory mDataSourceFactory;

    public ENCLicenseDownloader(WidevineLicenseCache widevineLicenseCache,
                                HttpDataSource.Factory httpDataSourceFactory,
                                DataSource.Factory dataSourceFactory) {
        mWidevineLicenseCache = widevineLicenseCache;
        mHttpDataSourceFactory = httpDataSourceFactory;
        mDataSourceFactory = dataSourceFactory;
    }

    /**
     * The callee takes the two uris in the opposite order from this method, so the arguments are
     * swapped on the way in.
     */
    @Override
    public byte[] downloadLicense(Uri videoUri, Uri licenseUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        // MediaDrmResetException exists from API 23 on.
        if (Util.SDK_INT >= 23) {
            return downloadLicenceApiWithDrmResetException(licenseUri, videoUri, encDownloadSetupCallback);
        }
        // A failure here is logged, passed to the callback and gives null.
        return requestlicense(licenseUri, videoUri, encDownloadSetupCallback);
    }

    /**
     * Tries once more when the media DRM server was reset during the request.
     */
    @Override
    public byte[] downloadLicenceApiWithDrmResetException(Uri licenseUri, Uri videoUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        try {
            return fetchLicense(licenseUri, videoUri);
        } catch (Exception e) {
            // Only a MediaDrmResetException held as the direct cause triggers the retry, and the
            // retry goes through requestlicense, so a second failure is reported and returns null
            // instead of retrying again.
            if (e.getCause() instanceof MediaDrmResetException) {
                return requestlicense(licenseUri, videoUri, encDownloadSetupCallback);
            }
            // Any other failure, such as an IOException from the manifest, is logged and reported
            // once.
            raiseException(e, encDownloadSetupCallback);
            return null;
        }
    }

    @Override
    public byte[] requestlicense(Uri licenseUri, Uri videoUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        try {
            // Catching Exception also turns runtime failures, such as a manifest without a period,
            // into a callback report instead of a thrown error.
            return fetchLicense(licenseUri, videoUri);
        } catch (Exception e) {
            raiseException(e, encDownloadSetupCallback);
            return null;
        }
    }

    @Override
    public Pair<Long, Long> getLicenseDurationRemaningInSec(Uri videoUri) throws UnsupportedDrmException, DrmSession.DrmSessionException {
        // Only the stored key set id is read; errors from building the Widevine helper or querying
        // the key go to the caller, unlike the download paths.
        byte[] keySetId = mWidevineLicenseCache.restoreLicense(videoUri);
        if (keySetId == null) {
            return null;
        }
        OfflineLicenseHelper offlineLicenseHelper = buildOfflineLicenseHelper("");
        try {
            return offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId);
        } finally {
            // Released in finally so the DRM resources are freed even when the query throws.
            offlineLicenseHelper.release();
        }
    }

    @Override
    public void renewLicense(Uri licenseUri, Uri videoUri) {
        byte[] keySetId = mWidevineLicenseCache.restoreLicense(videoUri);
        if (keySetId == null) {
            return;
        }
        OfflineLicenseHelper offlineLicenseHelper = buildOfflineLicenseHelper(licenseUri.toString());
        try {
            // The renewed id overwrites the stored one under the same video key; if renewal fails,
            // persistLicense is never reached and the old id stays stored.
            mWidevineLicenseCache.persistLicense(videoUri, offlineLicenseHelper.renewLicense(keySetId));
        } catch (DrmSession.DrmSessionException e) {
            // No callback exists on this path, so a renewal error is only logged.
            raiseException(e, null);
        } finally {
            offlineLicenseHelper.release();
        }
    }

    @Override
    public void raiseException(Throwable cause, ENCDownloadSetupCallback encDownloadSetupCallback) {
        Timber.e(cause, "License download failed");
        // The callback is optional, as renewLicense passes null; logging happens in every case.
        if (encDownloadSetupCallback != null) {
            encDownloadSetupCallback.onDownloadSetupError(new ENCLicenseDownloadException(cause));
        }
    }

    /**
     * Reads the DRM init data from the manifest, downloads the license and persists its key set
     * id.
     */
    private byte[] fetchLicense(Uri licenseUri, Uri videoUri) throws IOException, DrmSession.DrmSessionException {
        DataSource dataSource = mDataSourceFactory.createDataSource();
        DashManifest dashManifest = DashUtil.loadManifest(dataSource, videoUri);
        // The same DataSource reads the manifest and then the init data of the first period only.
        Format format = DashUtil.loadFormatWithDrmInitData(dataSource, dashManifest.getPeriod(0));
        // Content without DRM init data cannot hold a Widevine license, so it fails as an
        // IOException and reaches the callback like a network error.
        if (format == null || format.drmInitData == null) {
            throw new IOException("No DRM init data in " + videoUri);
        }
        OfflineLicenseHelper offlineLicenseHelper = buildOfflineLicenseHelper(licenseUri.toString());
        try {
            // Blocks until the license server answers, so these download methods must not run on
            // the main thread.
            byte[] keySetId = offlineLicenseHelper.downloadLicense(format);
            // Stored before returning, so any non-null id a caller receives can already be found
            // by restoreLicense.
            mWidevineLicenseCache.persistLicense(videoUri, keySetId);
            return keySetId;
        } finally {
            offlineLicenseHelper.release();
        }
    }

    /** A query of the stored licence passes "" and calls no licence server, so forces no URL. */
    private OfflineLicenseHelper buildOfflineLicenseHelper(String licenseUrl) {
        // The second argument makes the given URL win over any URL in the content's DRM data
        // whenever one is passed.
        return OfflineLicenseHelper.newWidevineInstance(licenseUrl, !licenseUrl.isEmpty(), mHttpDataSourceFactory,
                new DrmSessionEventListener.EventDispatcher());
    }
}
