/*
 * Keeps two maps from JS, the DRM properties and the licence HTTP headers. On each provisioning or
 * key request it builds a new media3 HttpMediaDrmCallback from them, so a change to either map
 * applies to the next request. The setters copy the map they get, and the Request-named setters
 * only forward to the License- and Drm-named ones.
 */
package drm;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.player.Player;

/**
 * Sends the licence requests over HTTP to the licenceUrl of the DRM properties, with the licence
 * headers added. The scheme is the drmType property ("widevine", "playready", "clearkey" or a
 * UUID); Widevine when it is missing or unknown.
 */
public class DefaultDrmInterceptor implements DrmInterceptor, MediaDrmCallback {
    /**
     * Empty until set, so before any call getLicenseUrl returns null and getDrmScheme returns
     * Widevine.
     */
    private Map<String, String> properties = new HashMap<>();
    /**
     * Copied into each callback as key request properties.
     */
    private Map<String, String> headers = new HashMap<>();
    private Player player;

    @Override
    public void setLicenseHeaders(Map<String, String> properties) {
        // The map is copied, so later changes to the caller's map are not seen here; passing null
        // throws.
        this.properties = new HashMap<>(properties);
    }

    @Override
    public void setRequestHeaders(Map<String, String> properties) {
        setLicenseHeaders(properties);
    }

    @Override
    public void setDrmHeaders(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
    }

    @Override
    public void setRequestProperties(Map<String, String> headers) {
        setDrmHeaders(headers);
    }

    @Override
    public String getLicenseUrl() {
        return properties.get("licenseUrl");
    }

    @Override
    public UUID getDrmScheme() {
        String drmType = properties.get("drmType");
        // Util.getDrmUuid ignores case and otherwise parses a UUID string. For example,
        // "PlayReady" gives the PlayReady UUID, while "foo" gives null and so falls back to
        // Widevine below.
        UUID scheme = drmType != null ? Util.getDrmUuid(drmType) : null;
        return scheme != null ? scheme : C.WIDEVINE_UUID;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    private HttpMediaDrmCallback httpCallback() {
        // Built for each request rather than cached, so the current licence URL and headers are
        // always the ones used.
        HttpMediaDrmCallback callback = new HttpMediaDrmCallback(getLicenseUrl(), new DefaultHttpDataSource.Factory());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Each header is added to the key (licence) requests this callback makes.
            callback.setKeyRequestProperty(header.getKey(), header.getValue());
        }
        return callback;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        // HttpMediaDrmCallback sends provisioning to the URL carried in the request, not to the
        // licence URL.
        return httpCallback().executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        return httpCallback().executeKeyRequest(uuid, request);
    }
}
