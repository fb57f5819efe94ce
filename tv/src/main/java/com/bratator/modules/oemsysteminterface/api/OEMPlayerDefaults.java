package com.bratator.modules.oemsysteminterface.api;

import android.content.Context;

/**
 * Provides default implementation of some of the methods in the interfaces of this module.
 */
public abstract class OEMPlayerDefaults {

    /**
     * Returns a new constant handler on every call.
     */
    public static OEMPlayerErrorHandler defaultErrorHandler(OEMPlayerModuleInterface self) {
        return new OEMPlayerDefaultErrorHandler();
    }

    /**
     * Returns null, so callers must cope with no subtitle handler.
     */
    public static OEMPlayerSubtitleHandler defaultSubtitleHandler(OEMPlayerModuleInterface self, Context context) {
        return null;
    }
}
