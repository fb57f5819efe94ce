/*
 * Contract for an in-app purchase module that is initialized with the hosting Activity.
 */
package com.bratator.modules.iap;

import android.app.Activity;

public interface IAPModuleInterface {

    void initialize(Activity activity);
}
