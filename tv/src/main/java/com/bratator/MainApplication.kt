/*
 * Sets up the app process for a React Native app and tracks whether MainActivity is on screen. On
 * creation it registers itself for activity lifecycle callbacks, initializes the native library
 * loader and logs device details. onTerminate undoes the registration. The React Native host
 * builds the package list in three parts: a base package, then the autolinked packages without
 * MainReactPackage, then a fixed set of app packages. reactHost is built from that same host. Of
 * the lifecycle callbacks, only resume, stop and pause change the visibility flag, and only for
 * MainActivity; the rest just log.
 */
package com.bratator

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.media3.common.util.Util
import base.BasePackage
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.bratator.ads.NativeAdsPackage
import com.bratator.nxpal.downloadmanager.DownloadManagerPackage
import com.bratator.react.video.VideoPackage
import com.bratator.react.windowDimensions.WindowDimensionsPackage
import com.bratator.react.youbora.YouboraPackage
import com.bratator.systemModule.SystemPackage
import common.CommonPackage
import extensions.ExtensionsPackage
import app.solmevio.SolmeVioPackage
import platform.PlatformPackage
import com.facebook.react.shell.MainReactPackage
import runtime.RuntimePackage
import shared.SharedPackage

class MainApplication : Application(), ReactApplication, Application.ActivityLifecycleCallbacks {
    companion object {
        private val tag = MainApplication::class.java.simpleName
    }

    /**
     * Written only by the lifecycle callbacks below and false until MainActivity first resumes.
     */
    private var mainActivityVisible: Boolean = false

    override val reactNativeHost: ReactNativeHost =
            object : DefaultReactNativeHost(this) {
                override fun getPackages(): List<ReactPackage> {
                    Log.d(tag, "DefaultReactNativeHost: getPackages")
                    val currentPackages: MutableList<ReactPackage> = ArrayList()

                    // Registered ahead of the autolinked packages
                    currentPackages.add(BasePackage())
                    // Every autolinked package is kept in autolinked order, except instances of
                    // MainReactPackage, which are dropped so they are not registered.
                    for (reactPackage in PackageList(this).packages) {
                        if (reactPackage is MainReactPackage) {
                            Log.d(tag, "Skipping MainReactPackage, we replace it with custom one.")
                        } else {
                            currentPackages.add(reactPackage)
                        }
                    }
                    // The app's own packages come after every autolinked one, so the list always
                    // ends with these twelve in this order.
                    currentPackages.add(VideoPackage())
                    currentPackages.add(SolmeVioPackage())
                    currentPackages.add(CommonPackage())
                    currentPackages.add(SystemPackage())
                    currentPackages.add(PlatformPackage())
                    currentPackages.add(DownloadManagerPackage())
                    currentPackages.add(ExtensionsPackage())
                    currentPackages.add(SharedPackage())
                    currentPackages.add(NativeAdsPackage())
                    currentPackages.add(YouboraPackage())
                    currentPackages.add(RuntimePackage())
                    currentPackages.add(WindowDimensionsPackage())
                    return currentPackages
                }

                override fun getJSMainModuleName(): String {
                    return "packages/native/index.js"
                }

                // Fixed to false, so developer support is off in every build type.
                override val useDeveloperSupport: Boolean
                    get() = false

                // With the new architecture off and Hermes on, the app runs the classic bridge on
                // the Hermes engine.
                override val isNewArchEnabled: Boolean = false

                override val isHermesEnabled: Boolean = true
            }

    /**
     * A getter, so each read calls getDefaultReactHost again, always passing the same
     * reactNativeHost instance.
     */
    override val reactHost: ReactHost
        get() = getDefaultReactHost(applicationContext, reactNativeHost)

    /**
     * Read-only view of the flag for other code, which cannot change it.
     */
    val isMainActivityVisible: Boolean
        get() = mainActivityVisible

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.d(tag, "onActivityCreated: " + activity.componentName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(tag, "onActivityDestroyed: " + activity.componentName)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(tag, "onActivityPaused: " + activity.componentName)
        // A pause clears the flag only when MainActivity is finishing; otherwise it stays true
        // until onActivityStopped runs.
        if (activity is MainActivity) {
            if (activity.isFinishing) {
                mainActivityVisible = false
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(tag, "onActivityResumed: " + activity.componentName)

        // Any resume sets the flag, including a return after a stop, so visibility follows the
        // latest resume or stop.
        if (activity is MainActivity) {
            mainActivityVisible = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(tag, "onActivitySaveInstanceState: " + activity.componentName)
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(tag, "onActivityStarted: " + activity.componentName)
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(tag, "onActivityStopped: " + activity.componentName)
        // Stopping clears the flag whether or not the activity is finishing, so a stopped
        // MainActivity always reads as not visible.
        if (activity is MainActivity) {
            mainActivityVisible = false
        }
    }

    override fun onCreate() {
        // The application registers as its own listener, so it receives callbacks for every
        // activity in the process until onTerminate unregisters it.
        registerActivityLifecycleCallbacks(this)
        super.onCreate()
        // The native library loader is set up here, before React Native needs its native code.
        SoLoader.init(this, false)

        Log.i(
                tag, "onCreate: device info: " +
                "DEVICE: ${Util.DEVICE}, " +
                "SDK_INT: ${Util.SDK_INT}, " +
                "MODEL: ${Util.MODEL}"
        )
    }

    override fun onTerminate() {
        Log.i(tag, "onTerminate")
        // Android does not call onTerminate on production devices, so this unregister step usually
        // does not run there.
        unregisterActivityLifecycleCallbacks(this)
        super.onTerminate()
    }
}
