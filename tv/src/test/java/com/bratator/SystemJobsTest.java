/*
 * Starts the app through JsHost in each test and checks what the system-facing native modules
 * return and which events reach JS. Each test acts on the activity or calls a module by name, then
 * compares the promise value, rejection message or recorded events as strings.
 */
package com.bratator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bratator.systemModule.NotificationsContract;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.DisplayMetricsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Window dimensions, system info, screen density, and lifecycle and app state.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Test
    public void windowDimensionsAreConstantsAndChangeEventsInDp() {
        JsHost host = JsHost.start();
        ReactContextBaseJavaModule module = (ReactContextBaseJavaModule) host.reactContext.getNativeModule("WindowDimensions");
        // The constants give the starting window size in dp; at Robolectric's default density of 1
        // this equals the pixels.
        assertEquals("{width=320.0, height=470.0}", module.getConstants().toString());

        // The first layout resizes to 300 by 400; the second keeps that size and only moves by 10
        // px, so the single expected event shows that a move alone is not reported.
        host.activity.get().findViewById(android.R.id.content).layout(0, 0, 300, 400);
        host.activity.get().findViewById(android.R.id.content).layout(10, 10, 310, 410);

        assertEquals("[{width=300.0, height=400.0}]", host.events("windowDimensionsChange").toString());
    }

    @Test
    @Config(qualifiers = "television-xhdpi")
    public void anXhdpiTvIsLaidOutAtHalfDensity() throws Exception {
        // The leanback feature, set before the host starts, makes the device a TV.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        JsHost host = JsHost.start();
        ((ReactContextBaseJavaModule) host.reactContext.getNativeModule("WindowDimensions")).getConstants();
        // At xhdpi, density 2, this 1280 by 720 px content would be 640 by 360 dp.
        host.activity.get().findViewById(android.R.id.content).layout(0, 0, 1280, 720);

        host.callVoid("ScreenDensityModule", "adjustScreenDensity");

        // After the adjustment the density is 1, so 1280 px is also 1280 dp, the width the event
        // reports.
        assertEquals(1f, DisplayMetricsHolder.getWindowDisplayMetrics().density, 0);
        assertEquals(1280, DisplayMetricsHolder.getWindowDisplayMetrics().widthPixels);
        assertEquals("[{width=1280.0, height=720.0}]", host.events("windowDimensionsChange").toString());
    }

    @Test
    public void theStartScreenOfTheLaunchIntentIsHandedOverOnce() {
        JsHost host = JsHost.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .putExtra("source", "launcher"));

        assertEquals(13, host.call("NativeSystemModule", "getStartScreenId").getValue());
        // The start screen is handed over once; a second call resolves with null.
        assertNull(host.call("NativeSystemModule", "getStartScreenId").getValue());
        assertEquals(false, host.call("NativeSystemModule", "checkFirstBoot").getValue());
        // An empty link is rejected with the prefix followed by the empty URL.
        assertEquals("Invalid URL: ", host.call("NativeSystemModule", "openNativeApplicationLink", "").getMessage());
    }

    @Test
    public void theInstalledAppsAreListedAndOpenedAlsoWhenJsRunsWithoutTheActivity() {
        JsHost host = JsHost.start();
        // JS goes on in the keep-alive service once the activity is gone.
        host.activity.pause().stop().destroy();

        // With the activity destroyed, the only launchable app listed is this one, and opening it
        // resolves true.
        assertEquals("[{packageName=com.bratator, name=Bratator}]",
                host.call("NativeSystemModule", "getNativeApplications").getValue().toString());
        assertEquals(true, host.call("NativeSystemModule", "openNativeApplication", "com.bratator").getValue());
    }

    @Test
    public void notificationsNeedThePermission() {
        JsHost host = JsHost.start();
        // Registers the test provider at the contract's authority so the module's query reaches
        // it.
        Robolectric.setupContentProvider(TvLauncher.NotificationProvider.class, NotificationsContract.contentUri.getAuthority());
        assertEquals("ACCESS_NOTIFICATIONS permission needed.", host.call("NativeSystemModule", "getNativeNotifications").getMessage());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NOTIFICATIONS");

        // Once granted, the single row comes back keyed by its index, with its icon bytes in
        // Base64 and a trailing line break.
        assertEquals("{0={id=0|com.example.tvguide|1, title=Tonight, text=O Farol at 21:00, icon=AQID\n, isDismissable=true, isClickable=true}}",
                host.call("NativeSystemModule", "getNativeNotifications").getValue().toString());
    }

    @Test
    public void reportsEachChangeOfTheAppStateAndLowMemory() {
        JsHost host = JsHost.start();
        host.activity.pause().stop();
        host.activity.restart().start().resume();
        host.activity.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        host.activity.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);

        // The fourth state follows the two trim calls, which also yield exactly one low-memory
        // event.
        assertEquals("[foreground, background, foreground, background]", host.events("applicationStateChanged").toString());
        assertEquals(1, host.events("lowMemoryStateDetected").size());
    }
}
