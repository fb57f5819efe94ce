// Stand-in for React Native's host API (not served here).
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

/**
 * The host an app subclasses to give its packages, its JS main module and its flags. No JS engine
 * runs in this stand-in, so the flags are declared by the app and change nothing here.
 */
abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {

    abstract val useDeveloperSupport: Boolean

    protected abstract val isNewArchEnabled: Boolean

    protected abstract val isHermesEnabled: Boolean
}
