package br.com.fennobex.widevineplayer.drmmanager;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaDrm;

import java.util.UUID;

/**
 * Callback de retorno das informações obtidas através da Widevine
 */
@TargetApi(18)
public interface MediaDrmCallback {

    /**
     * Executed when the key response has been processed, either moved to a valid
     * state for the playback of the media, or moved to an error state.
     *
     * @param keySetId The keySetID provided that generated the key response.
     * @param allowPersist Boolean value indicating if the license received allows
     *                     persisting.
     * @param keyState Current key state. One of {@link DrmSessionManager#STATE_CLOSED},
     *                 {@link DrmSessionManager#STATE_OPENING}, {@link DrmSessionManager#STATE_OPENED},
     *                 {@link DrmSessionManager#STATE_OPENED_WITH_KEYS} or {@link DrmSessionManager#STATE_ERROR}.
     */
    void onKeyResponse(byte[] keySetId, boolean allowPersist, int keyState);

    /**
     * Executed when the playback is stopped due to the crypto error processing
     * the encrypted content.
     *
     * @param e The exception thrown when the playback is stopped.
     */
    void onCryptoError(MediaCodec.CryptoException e);

    /**
     * Executed when the license key used to playback the media is expired.
     */
    void onKeyExpired();

    /**
     * Executed when the key acquisition process reached an error.
     */
    void onAcquireLicenseError();

    /**
     * Executes the key provisioning request, and retrieve the byte array response
     * to pass to the DRM crypto system.
     *
     * @param uuid uuid of the scheme to be used.
     * @param request Request data.
     * @return The key provisioning response.
     * @throws Exception If a problem occurred retrieving the provisioning response.
     */
    byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request)
            throws Exception;

    /**
     * Executes the key request, and retrieve the byte array response to pass
     * into the DRM crypto system.
     *
     * @param uuid uuid of the scheme to be used.
     * @param request Request data.
     * @return The key response.
     * @throws Exception If a problem occurred retrieving the key response.
     */
    byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws Exception;
}
