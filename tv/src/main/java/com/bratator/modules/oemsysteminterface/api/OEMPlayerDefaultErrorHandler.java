/*
 * Maps every DRM error code to -1 and also returns -1 for the retuning extra code. It gives no
 * decoded message, returning null, so callers must handle a missing message.
 */
package com.bratator.modules.oemsysteminterface.api;

/**
 * Implementation of {@link OEMPlayerErrorHandler} that returns constant values.
 */
public class OEMPlayerDefaultErrorHandler implements OEMPlayerErrorHandler {
    @Override
    public int getErrorCode(OEMDrmErrorCode errorCode) {
        return -1;
    }

    @Override
    public int getRetuningNeededExtraCode() {
        return -1;
    }

    @Override
    public String getDecodedMessage(int what, int extra) {
        return null;
    }
}
