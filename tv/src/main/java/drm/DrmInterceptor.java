/*
 * Sets out what the player needs from a licence handler: setters for the two maps, the URL and
 * scheme read back from them, and the player binding. Each of the two maps can be set through
 * either of two method names.
 */
package drm;

import java.util.Map;
import java.util.UUID;

import app.player.Player;

/**
 * The licence side of a protected stream: where its licence requests go, for which DRM scheme,
 * and with which HTTP headers. The DRM properties come from JS (drmProperties: licenseUrl,
 * drmType, ...), the headers from drmHeaders.
 */
public interface DrmInterceptor {
    /**
     * The DRM properties of the stream; a later map replaces the earlier one.
     */
    void setLicenseHeaders(Map<String, String> properties);

    /**
     * A second name for setting the DRM properties; DefaultDrmInterceptor forwards it to
     * setLicenseHeaders.
     */
    void setRequestHeaders(Map<String, String> properties);

    /**
     * The HTTP headers of the licence requests; a later map replaces the earlier one.
     */
    void setDrmHeaders(Map<String, String> headers);

    /**
     * A second name for setting the licence headers; DefaultDrmInterceptor forwards it to
     * setDrmHeaders.
     */
    void setRequestProperties(Map<String, String> headers);

    String getLicenseUrl();

    UUID getDrmScheme();

    /**
     * The player whose licences this interceptor serves.
     */
    void setPlayer(Player player);
}
