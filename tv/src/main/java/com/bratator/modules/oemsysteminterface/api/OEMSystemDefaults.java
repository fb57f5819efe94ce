/*
 * Fallback answers for OEMSystemModuleInterface methods that a device cannot serve, each replying
 * to its callback at once. The first-boot check reports false, the serial number is null, and the
 * Ethernet MAC lookup reports an error.
 */
package com.bratator.modules.oemsysteminterface.api;

import android.content.Context;

public abstract class OEMSystemDefaults {

    public static void reportFirstBootUnsupported(OEMSystemModuleInterface self, Context context, OEMSystemModuleInterface.CheckFirstBootCallback errorCallback) {
        errorCallback.onResult(false);
    }

    /**
     * Only the error callback is invoked, with a RuntimeException, and the success callback is
     * never called.
     */
    public static void reportEthernetMacUnsupported(OEMSystemModuleInterface self, Context context, OEMSystemModuleInterface.GetEthernetMacAddressCallback successCallback,
                                                    OEMSystemModuleInterface.ErrorCallback errorCallback) {
        errorCallback.OnError(new RuntimeException("Retrieving ethernet MAC address is not supported on this device"));
    }

    /**
     * The result callback receives null to signal that no serial number is available.
     */
    public static void reportSerialNumberUnavailable(OEMSystemModuleInterface self, Context context, OEMSystemModuleInterface.GetSerialNumberCallback errorCallback) {
        errorCallback.onResult(null);
    }
}
