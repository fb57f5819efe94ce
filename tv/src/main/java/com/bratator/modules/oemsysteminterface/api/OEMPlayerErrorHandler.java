package com.bratator.modules.oemsysteminterface.api;

/**
 * Handles errors for the player.
 */
public interface OEMPlayerErrorHandler {

    /**
     * Called for a specific DRM error code
     *
     * @param errorCode the DRM related error
     * @return The error code the player should use to propagate the error.
     */
    int getErrorCode(OEMDrmErrorCode errorCode);

    /**
     * Returns the extra code tied to a retuning-needed error; the default handler answers -1, as
     * it does for every DRM code.
     */
    int getRetuningNeededExtraCode();

    /**
     * Returns the message for the error to be displayed to the user
     * @param what the error type
     * @param extra the extra error code
     * @return The description that will be shown to the user, or null.
     */
    String getDecodedMessage(int what, int extra);
}
