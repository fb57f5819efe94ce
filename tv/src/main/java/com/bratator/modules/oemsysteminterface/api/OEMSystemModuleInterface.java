/*
 * Device system queries return nothing directly and answer through callbacks, so implementations
 * may reply later or on another thread. OEMSystemDefaults provides immediate answers for
 * unsupported cases.
 */
package com.bratator.modules.oemsysteminterface.api;

import android.content.Context;

public interface OEMSystemModuleInterface {

    void checkFirstBoot(Context context, final CheckFirstBootCallback callback);

    void getSerialNumber(Context context, final GetSerialNumberCallback callback);

    /**
     * This is the only query with separate success and error callbacks, while the others report
     * absence through the result value.
     */
    void getEthernetMacAddress(Context context, GetEthernetMacAddressCallback successCallback, ErrorCallback error);

    interface ErrorCallback {
        void OnError(Throwable reason);
    }

    interface CheckFirstBootCallback {
        void onResult(boolean value);
    }

    interface GetEthernetMacAddressCallback {
        void onResult(String value);
    }

    interface GetSerialNumberCallback {
        void onResult(String value);
    }
}
