/*
 * Stateless helpers for the ExoPlayer player: how DRM sessions are provided, which stream type a
 * URL implies, and which family a PlaybackException code belongs to. The three error families
 * share no code, and a timeout belongs to none of them.
 */
package app.player2;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

import drm.DrmInterceptor;
import player.DrmUtils;

/**
 * Helpers of NitroxExoPlayer: its DRM sessions, the content type of a source and the groups of
 * playback error codes.
 */
final class PlayerUtils {
    private static final String DOWNLOAD_SCHEME = "download://";

    private PlayerUtils() {
    }

    /**
     * Sessions through the interceptor; without one, the DRM the media item declares, if any.
     */
    static DrmSessionManagerProvider buildDrmSessionManagerProvider(DrmInterceptor interceptor) {
        // The media3 default builds sessions from each MediaItem's own DRM configuration; an item
        // without one gets no DRM.
        if (interceptor == null) {
            return new DefaultDrmSessionManagerProvider();
        }
        // The item is ignored: every item, with or without a DRM configuration, gets what DrmUtils
        // builds from the interceptor.
        return mediaItem -> DrmUtils.createSessionFactory(interceptor);
    }

    /**
     * A C.CONTENT_TYPE_* value from the media URL, or from the source URL when the media URL does
     * not tell.
     */
    static int inferContentType(Uri sourceUri, Uri mediaUri) {
        // Util reads the URL's extension or format hint. A media URL ".../play" gives
        // CONTENT_TYPE_OTHER, so a source ".../index.mpd" decides CONTENT_TYPE_DASH; when both
        // give OTHER, OTHER is returned.
        int type = Util.inferContentType(mediaUri);
        return type != C.CONTENT_TYPE_OTHER ? type : Util.inferContentType(sourceUri);
    }

    static boolean isDownloadUri(String url) {
        return url != null && url.startsWith(DOWNLOAD_SCHEME);
    }

    static boolean isSourceCorruptedError(int errorCode) {
        return errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
                || errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED;
    }

    static boolean isDecodingError(int errorCode) {
        return errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED
                || errorCode == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED
                || errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED
                || errorCode == PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
    }

    static boolean isFormatUnsupportedError(int errorCode) {
        return errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
                || errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED
                || errorCode == PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
    }

    /**
     * A timeout, as when releasing the player or its surface takes too long, does not concern the
     * stream.
     */
    static boolean isIgnoredError(int errorCode) {
        // Only the general ERROR_CODE_TIMEOUT counts; network timeouts such as
        // ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT are separate codes and are not ignored.
        return errorCode == PlaybackException.ERROR_CODE_TIMEOUT;
    }
}
