/*
 * In ENCLicenseDownloader the three download methods return the key set id, or null once the
 * failure has gone through raiseException, while renewLicense and the duration query act only on a
 * license already stored for the video.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

/**
 * Downloads, renews and reports the offline Widevine license of a downloaded video.
 */
public interface LicenseDownloader {

    /**
     * Takes the video uri first, while downloadLicenceApiWithDrmResetException and requestlicense
     * take the license uri first.
     */
    byte[] downloadLicense(Uri videoUri, Uri licenseUri, ENCDownloadSetupCallback encDownloadSetupCallback);

    /**
     * The pair holds the license seconds and the playback seconds remaining; null when no license
     * is known for the video.
     */
    Pair<Long, Long> getLicenseDurationRemaningInSec(Uri videoUri) throws UnsupportedDrmException, DrmSession.DrmSessionException;

    byte[] downloadLicenceApiWithDrmResetException(Uri licenseUri, Uri videoUri, ENCDownloadSetupCallback encDownloadSetupCallback);

    byte[] requestlicense(Uri licenseUri, Uri videoUri, ENCDownloadSetupCallback encDownloadSetupCallback);

    /**
     * Returns nothing, so a caller cannot tell whether a license was renewed.
     */
    void renewLicense(Uri licenseUri, Uri videoUri);

    /**
     * ENCLicenseDownloader accepts a null callback here and passes null itself from renewLicense.
     */
    void raiseException(Throwable cause, ENCDownloadSetupCallback encDownloadSetupCallback);
}
