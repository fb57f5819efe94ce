/*
 * Adapts the OEM first-boot check to a JavaScript promise. When the OEM interface calls onResult,
 * the boolean resolves the promise stored at construction.
 */
package com.bratator.systemModule;

import com.facebook.react.bridge.Promise;
import com.bratator.modules.oemsysteminterface.api.OEMSystemModuleInterface;

public final class FirstBootResultCallback implements OEMSystemModuleInterface.CheckFirstBootCallback {
    public final Promise promise;

    public FirstBootResultCallback(Promise promise) {
        this.promise = promise;
    }

    @Override
    public final void onResult(boolean isFirstBoot) {
        this.promise.resolve(isFirstBoot);
    }
}
