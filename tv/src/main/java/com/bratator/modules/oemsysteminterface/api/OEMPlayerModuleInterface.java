package com.bratator.modules.oemsysteminterface.api;

import android.content.Context;

/**
 * Provides instances of {@link OEMPlayerErrorHandler} and {@link OEMPlayerSubtitleHandler}
 */
public interface OEMPlayerModuleInterface {

    /**
     * Instantiates a handler that the player can use to get the error code and message on DRM errors
     *
     * @return An instance of a handler.
     */
    OEMPlayerErrorHandler createErrorHandler();

    /**
     * Instantiates a handler that the player can use to process and show subtitles
     *
     * @param context A reference to a Context to create the needed View components
     * @return An instance of a handler.
     */
    OEMPlayerSubtitleHandler createSubtitleHandler(Context context);
}
