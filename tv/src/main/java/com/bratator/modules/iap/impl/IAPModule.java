/*
 * Implements the purchase module interface with an initialize that does nothing with the Activity
 * it receives.
 */
package com.bratator.modules.iap.impl;

import android.app.Activity;

import com.bratator.modules.iap.IAPModuleInterface;

public class IAPModule implements IAPModuleInterface {

    @Override
    public void initialize(Activity activity) {
    }
}
