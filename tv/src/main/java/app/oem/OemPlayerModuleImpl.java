/*
 * Builds both OEM handlers by delegating to OEMPlayerDefaults and handing itself over as the
 * module.
 */
package app.oem;

import android.content.Context;

import com.bratator.modules.oemsysteminterface.api.OEMPlayerDefaults;
import com.bratator.modules.oemsysteminterface.api.OEMPlayerErrorHandler;
import com.bratator.modules.oemsysteminterface.api.OEMPlayerModuleInterface;
import com.bratator.modules.oemsysteminterface.api.OEMPlayerSubtitleHandler;

/**
 * The player's OEM module on devices without OEM firmware: the default error handler and no
 * subtitle handler.
 */
public class OemPlayerModuleImpl implements OEMPlayerModuleInterface {
    @Override
    public OEMPlayerErrorHandler createErrorHandler() {
        return OEMPlayerDefaults.defaultErrorHandler(this);
    }

    @Override
    public OEMPlayerSubtitleHandler createSubtitleHandler(Context context) {
        // The context is passed straight through to the default subtitle handler.
        return OEMPlayerDefaults.defaultSubtitleHandler(this, context);
    }
}
