/*
 * Answers ExoPlayer's DRM provisioning and license requests by sending HTTP requests through data
 * sources from the given factory. Both paths go through post, which turns an IOException into a
 * MediaDrmCallbackException. post calls executePost, which reads the whole response and follows up
 * to five 307 or 308 redirects by hand. Provisioning goes to the request's default URL; key
 * requests go to the license URL given at construction.
 */
package com.fennobex.player_module.interactors.player.drm;

import android.net.Uri;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OfflineDrmCallback implements MediaDrmCallback {

    /**
     * Caps manual redirects per request. With a limit of 5, one request can make six attempts; a
     * sixth 307 or 308 response is rethrown.
     */
    private static final int MAX_MANUAL_REDIRECTS = 5;

    private final HttpDataSource.Factory mDataSourceFactory;
    private final String mLicenseUrl;

    public OfflineDrmCallback(HttpDataSource.Factory dataSourceFactory, String licenseUrl) {
        mDataSourceFactory = dataSourceFactory;
        mLicenseUrl = licenseUrl;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest)
            throws MediaDrmCallbackException {
        // The provisioning data is decoded with the platform default charset and appended to the
        // default URL as the signedRequest parameter. The body sent is an empty array and no extra
        // headers are set.
        String urlStr = provisionRequest.getDefaultUrl() + "&signedRequest=" + new String(provisionRequest.getData());
        return post(mDataSourceFactory, urlStr, Util.EMPTY_BYTE_ARRAY, null);
    }

    /**
     * Restoring stored keys needs no key request; one that is made all the same goes to the
     * license URL.
     */
    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        // The raw key request bytes go as the body, labelled with an octet-stream content type.
        return post(mDataSourceFactory, mLicenseUrl, request.getData(),
                Collections.singletonMap("Content-Type", "application/octet-stream"));
    }

    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request, @Nullable String licenseServerUrl) throws Exception {
        return new byte[0];
    }

    /**
     * executePost with its IOException given in the form the MediaDrmCallback interface declares.
     */
    private static byte[] post(HttpDataSource.Factory dataSourceFactory, String url, byte[] data,
                               Map<String, String> requestProperties) throws MediaDrmCallbackException {
        try {
            return executePost(dataSourceFactory, url, data, requestProperties);
        } catch (IOException e) {
            // The failing URL fills both the DataSpec and the URI. Response headers are reported
            // as empty and bytes loaded as 0, with the IOException kept as the cause.
            throw new MediaDrmCallbackException(new DataSpec(Uri.parse(url)), Uri.parse(url),
                    Collections.emptyMap(), 0, e);
        }
    }

    private static byte[] executePost(
            HttpDataSource.Factory dataSourceFactory,
            String url,
            byte[] data,
            Map<String, String> requestProperties) throws IOException {

        // One data source serves the whole call, so headers set here stay in place for every
        // redirected attempt.
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        if (requestProperties != null) {
            for (Map.Entry<String, String> requestProperty : requestProperties.entrySet()) {
                dataSource.setRequestProperty(requestProperty.getKey(),
                        requestProperty.getValue());
            }
        }

        int manualRedirectCount = 0;
        while (true) {
            // The same data array is sent on each attempt, including after a redirect, and gzip
            // responses are allowed.
            DataSpec dataSpec =
                    new DataSpec(
                            Uri.parse(url),
                            data,
                            /* absoluteStreamPosition= */ 0,
                            /* position= */ 0,
                            /* length= */ C.LENGTH_UNSET,
                            /* key= */ null,
                            /* flags= */ DataSpec.FLAG_ALLOW_GZIP);
            DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec);

            try {
                // Reads the full response into memory. Any IOException other than an invalid
                // response code leaves the method at once, without a retry.
                return Util.toByteArray(inputStream);
            } catch (HttpDataSource.InvalidResponseCodeException e) {
                // For POST requests, the underlying network stack will not normally follow 307 or 308
                // redirects automatically. Do so manually here.
                boolean manuallyRedirect =
                        (e.responseCode == 307 || e.responseCode == 308)
                                && manualRedirectCount++ < MAX_MANUAL_REDIRECTS;

                // The counter is compared and incremented only for 307 or 308, because && stops
                // early for other codes. After five redirects the count is 5, and 5 < 5 is false,
                // so no further redirect happens.
                url = null;
                if (manuallyRedirect) {
                    url = getRedirectUrl(e);
                }
                // Clearing url beforehand makes every case that is not a usable redirect rethrow
                // e. A 307 carrying a Location header sets url to that address and loops; a 404,
                // or a 308 without Location, leaves url null and throws.
                if (url == null) {
                    throw e;
                }
            } finally {
                // Closing in finally releases the stream on every pass, whether it succeeds,
                // redirects or fails, before the next attempt opens a new one.
                Util.closeQuietly(inputStream);
            }
        }
    }

    private static String getRedirectUrl(HttpDataSource.InvalidResponseCodeException exception) {
        // Only the first value under the exact key "Location" is used. A missing header map, key
        // or value list yields null, which makes the caller rethrow the original exception.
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
