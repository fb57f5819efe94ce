package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.Encryption;

/**
 * Facilitates the addition of different information, according to the type of purchase to be done.
 * Yields a PurchaseRequest containing this information, to be used in the request to the server.
 */

public abstract class PurchaseInfo {
    /**
     * Package-private so subclasses and PurchaseManager in this package can fill and read it
     * directly.
     */
    PurchaseRequest mRequestData;

    /**
     * Creates a new instance of PurchaseInfo.
     */
    public PurchaseInfo() {
        mRequestData = new PurchaseRequest();
    }

    public void setUserId(int userId) {
        // The user id is sent only in encrypted form. Calling this again replaces the earlier
        // value.
        mRequestData.encUserId = Encryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", String.valueOf(userId));
    }

    public void setDeviceId(String deviceId) {
        mRequestData.deviceId = deviceId;
    }

    public void addMedia(int mediaId, String mediaType) {
        // Appends in call order. The same media added twice is sent twice.
        mRequestData.items.add(new PurchaseItem(mediaId, mediaType));
    }

    /**
     * Package-private: only PurchaseManager needs the raw request.
     */
    PurchaseRequest getRequestData() {
        return mRequestData;
    }
}
