/*
 * Answers the OEM system interface with fallbacks only. Each of the three queries hands its
 * context and callbacks to an OEMSystemDefaults helper, so the result reaches the caller through
 * the given callbacks rather than a return value.
 */
package oem;

import android.content.Context;

import com.bratator.modules.oemsysteminterface.api.OEMSystemDefaults;
import com.bratator.modules.oemsysteminterface.api.OEMSystemModuleInterface;

/**
 * The system's OEM module on devices without OEM firmware: not a first boot, no serial number and
 * no ethernet MAC address.
 */
public class OemSystemModule implements OEMSystemModuleInterface {
    @Override
    public void checkFirstBoot(Context context, CheckFirstBootCallback callback) {
        OEMSystemDefaults.reportFirstBootUnsupported(this, context, callback);
    }

    @Override
    public void getSerialNumber(Context context, GetSerialNumberCallback callback) {
        OEMSystemDefaults.reportSerialNumberUnavailable(this, context, callback);
    }

    @Override
    public void getEthernetMacAddress(Context context, GetEthernetMacAddressCallback successCallback, ErrorCallback error) {
        // Both the success and the error callbacks are passed on; OEMSystemDefaults decides which
        // one is called.
        OEMSystemDefaults.reportEthernetMacUnsupported(this, context, successCallback, error);
    }
}
