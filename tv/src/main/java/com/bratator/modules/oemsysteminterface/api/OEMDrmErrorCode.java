package com.bratator.modules.oemsysteminterface.api;

/**
 * Enum of possible DRM error situations.
 * @see com.bratator.modules.oemsysteminterface.api.OEMPlayerErrorHandler
 */
public enum OEMDrmErrorCode {

    /**
     * Cas/DRM component error.
     */
    DRM_CAS_INTERNAL_ERROR,

    /**
     * Error of device not supporting protected content whatsoever
     */
    UNSUPPORTED_DRM,

    /**
     * Fetching a DRM key failed
     */
    DRM_KEY_ERROR,

    /**
     * The DRM keyset cannot be set or restored
     */
    DRM_KEY_SET,
}
