package player;

import androidx.media3.common.C;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import java.util.UUID;

import drm.DrmInterceptor;

/**
 * DRM sessions of the players and downloads.
 */
public final class DrmUtils {
    private DrmUtils() {
    }

    /**
     * A session manager for the interceptor's scheme whose licence requests go through the
     * interceptor.
     */
    public static DefaultDrmSessionManager createSessionFactory(DrmInterceptor interceptor) {
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(interceptor.getDrmScheme(), FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build((MediaDrmCallback) interceptor);
    }

    /**
     * The drmType name of a scheme, as Util.getDrmUuid reads it back; the UUID text for others.
     */
    public static String toDrmTypeName(UUID scheme) {
        if (C.WIDEVINE_UUID.equals(scheme)) {
            return "widevine";
        }
        if (C.PLAYREADY_UUID.equals(scheme)) {
            return "playready";
        }
        if (C.CLEARKEY_UUID.equals(scheme)) {
            return "clearkey";
        }
        return String.valueOf(scheme);
    }
}
