/*
 * Requests are sent over HTTP, and each license response is stored in WidevineLicenseCache under
 * the media Uri given at construction, not under the request URL. A key request goes to its own
 * license server URL, or to the default URL when that is forced or the request has none. Headers
 * are the scheme's standard ones followed by the caller's properties. Both request kinds go
 * through post, which turns an IOException into MediaDrmCallbackException, and executePost, which
 * follows up to five 307/308 redirects by hand.
 */
package com.fennobex.player_module.interactors.player.drm;

import android.net.Uri;
import android.text.TextUtils;

import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sends provisioning and key requests during DRM set up.
 */
public class PersistentDrmCallback implements MediaDrmCallback {
    /**
     * Used in executePost: the count goes 0 to 4 for five followed redirects, and the sixth
     * 307/308 fails 5 < 5 and is rethrown.
     */
    private static final int MAX_MANUAL_REDIRECTS = 5;
    private final HttpDataSource.Factory dataSourceFactory;
    private final String defaultLicenseUrl;
    /**
     * Extra headers for key requests only, guarded by locking the map itself so setters may run on
     * other threads.
     */
    private final Map<String, String> keyRequestProperties;
    /**
     * When true, any license URL inside the key request is ignored.
     */
    private final boolean forceDefaultLicenseUrl;
    private final WidevineLicenseCache mWidevineLicenseCache;
    private final Uri mMediaUri;

    /**
     * Leaves forcing off, so the default URL is used only when a request gives no URL.
     */
    public PersistentDrmCallback(String defaultLicenseUrl, HttpDataSource.Factory dataSourceFactory, WidevineLicenseCache widevineLicenseCache, Uri mediaUri) {
        this(defaultLicenseUrl, false, dataSourceFactory, widevineLicenseCache, mediaUri);
    }

    public PersistentDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpDataSource.Factory dataSourceFactory, WidevineLicenseCache widevineLicenseCache, Uri mediaUri) {
        this.dataSourceFactory = dataSourceFactory;
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.mMediaUri = mediaUri;
        this.keyRequestProperties = new HashMap<>();

        this.mWidevineLicenseCache = widevineLicenseCache;
    }

    /**
     * Replaces any earlier value for the same name and affects only key requests sent after this
     * call.
     */
    public void setKeyRequestProperty(String name, String value) {
        Assertions.checkNotNull(name);
        Assertions.checkNotNull(value);
        synchronized (keyRequestProperties) {
            keyRequestProperties.put(name, value);
        }
    }

    public void clearKeyRequestProperty(String name) {
        Assertions.checkNotNull(name);
        synchronized (keyRequestProperties) {
            keyRequestProperties.remove(name);
        }
    }

    public void clearAllKeyRequestProperties() {
        synchronized (keyRequestProperties) {
            keyRequestProperties.clear();
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        // The request data, read as UTF-8, is appended after "&" as the signedRequest parameter.
        // The body is empty and no extra headers are sent.
        String url = request.getDefaultUrl() + "&signedRequest=" + Util.fromUtf8Bytes(request.getData());
        return post(dataSourceFactory, url, Util.EMPTY_BYTE_ARRAY, null);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        String url = request.getLicenseServerUrl();
        // isEmpty catches both null and "".
        if (forceDefaultLicenseUrl || TextUtils.isEmpty(url)) {
            url = defaultLicenseUrl;
        }
        Map<String, String> requestProperties = new HashMap<>();
        // Add standard request properties for supported schemes.
        String contentType = C.PLAYREADY_UUID.equals(uuid) ? "text/xml"
                : (C.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
        requestProperties.put("Content-Type", contentType);
        if (C.PLAYREADY_UUID.equals(uuid)) {
            requestProperties.put(
                    "SOAPAction",
                    "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        }
        // Add additional request properties.
        synchronized (keyRequestProperties) {
            // These are added after the standard headers, so a caller property named Content-Type
            // replaces the value chosen for the scheme.
            requestProperties.putAll(keyRequestProperties);
        }
        byte[] response = post(dataSourceFactory, url, request.getData(), requestProperties);

        // This runs only after post returns; if the request fails, nothing is persisted.
        mWidevineLicenseCache.persistLicense(mMediaUri, response);

        return response;
    }

    /**
     * executePost with its IOException given in the form the MediaDrmCallback interface declares.
     */
    private static byte[] post(HttpDataSource.Factory dataSourceFactory, String url, byte[] data,
                               Map<String, String> requestProperties) throws MediaDrmCallbackException {
        try {
            // The wrapped exception reports the URL first passed in, even after redirects, with
            // empty headers and zero bytes loaded.
            return executePost(dataSourceFactory, url, data, requestProperties);
        } catch (IOException e) {
            throw new MediaDrmCallbackException(new DataSpec(Uri.parse(url)), Uri.parse(url),
                    Collections.emptyMap(), 0, e);
        }
    }

    private static byte[] executePost(HttpDataSource.Factory dataSourceFactory, String url, byte[] data,
                                      Map<String, String> requestProperties) throws IOException {
        // One data source serves every redirect hop, so headers set here are sent on each retry.
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        if (requestProperties != null) {
            for (Map.Entry<String, String> requestProperty : requestProperties.entrySet()) {
                dataSource.setRequestProperty(requestProperty.getKey(), requestProperty.getValue());
            }
        }
        int manualRedirectCount = 0;
        while (true) {
            // A non-null body makes this a POST, including the empty provisioning body. Gzip is
            // allowed, and an unset length reads the response to its end.
            DataSpec dataSpec =
                    new DataSpec(Uri.parse(url), data, 0, 0, C.LENGTH_UNSET, null, DataSpec.FLAG_ALLOW_GZIP);
            DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec);
            try {
                return Util.toByteArray(inputStream);
            } catch (HttpDataSource.InvalidResponseCodeException e) {
                // Only 307 and 308 are followed, because they keep the method and body, so the
                // same POST is repeated. Other codes, or going past the limit, rethrow the
                // original exception.
                boolean manuallyRedirect =
                        (e.responseCode == 307 || e.responseCode == 308) && manualRedirectCount++ < MAX_MANUAL_REDIRECTS;
                // A missing Location header gives null, so the original exception is rethrown.
                url = manuallyRedirect ? getRedirectUrl(e) : null;
                if (url == null) {
                    throw e;
                }
            } finally {
                // The stream is closed on success and on failure, before the next hop opens a new
                // one.
                Util.closeQuietly(inputStream);
            }
        }
    }

    /**
     * Returns the first Location value as is, or null when the response had no headers or no such
     * value.
     */
    private static String getRedirectUrl(HttpDataSource.InvalidResponseCodeException exception) {
        Map<String, List<String>> headerFields = exception.headerFields;
        if (headerFields != null) {
            List<String> locationHeaders = headerFields.get("Location");
            if (locationHeaders != null && !locationHeaders.isEmpty()) {
                return locationHeaders.get(0);
            }
        }
        return null;
    }
}
