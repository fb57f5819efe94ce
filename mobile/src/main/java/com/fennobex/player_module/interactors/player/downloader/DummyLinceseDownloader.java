/*
 * Implements LicenseDownloader with no behaviour. The byte-returning methods give a new empty
 * array, getLicenseDurationRemaningInSec gives null, and renewLicense and raiseException do
 * nothing, so the URIs and callback passed in are never used.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public class DummyLinceseDownloader implements LicenseDownloader {
    @Override
    public byte[] downloadLicenceApiWithDrmResetException(Uri licenseUri, Uri videoUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        return new byte[0];
    }

    @Override
    public byte[] downloadLicense(Uri videoUri, Uri licenseUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        return new byte[0];
    }

    /**
     * Declares the DRM exceptions but throws none, so callers reading the pair must handle null.
     */
    @Override
    public Pair<Long,Long> getLicenseDurationRemaningInSec(Uri videoUri) throws UnsupportedDrmException, DrmSession.DrmSessionException {
        return null;
    }

    @Override
    public void renewLicense(Uri licenseUri, Uri videoUri) {

    }

    @Override
    public byte[] requestlicense(Uri licenseUri, Uri videoUri, ENCDownloadSetupCallback encDownloadSetupCallback) {
        return new byte[0];
    }

    @Override
    public void raiseException(Throwable cause, ENCDownloadSetupCallback encDownloadSetupCallback) {

    }
}
