/*
 * Connects JavaScript to Android TV system features: opening apps, links, settings and the
 * assistant; reading and acting on launcher notifications; device identifiers, Widevine
 * capabilities, advertising IDs and first-boot state. Promise-based bridge methods answer
 * JavaScript requests. Public methods without @ReactMethod (onSearch, onLowMemory,
 * onNewNotification, onPackagesChanged, setStartScreenId) push events or state toward JavaScript,
 * with events going through sendEvent. Search requests are numbered by requestIdCounter and stored
 * in handlers under that id. Notification reads and actions share the column names from
 * NotificationsContract.
 */
package com.bratator.systemModule;

import util.DrmUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.NativeApplicationsManager;

import oem.OemSystemModule;

@ReactModule(name = "NativeSystemModule")
public class NativeSystemModule extends ReactContextBaseJavaModule {

    private static final String TAG = NativeSystemModule.class.getSimpleName();
    private static final String TALKBACK_SERVICE_NAME = "com.google.android.marvin.talkback/.TalkBackService";

    /**
     * Set after the super constructor has stored the context. It is the application context, not
     * an Activity, which is why activity launches through it add FLAG_ACTIVITY_NEW_TASK.
     */
    private final ReactContext mReactContext = getReactApplicationContext();
    /**
     * Maps each search request id to the handler passed to onSearch. The synchronized wrapper
     * makes each single get or put exclusive.
     */
    private final Map<Integer, SearchHandler> handlers = Collections.synchronizedMap(new HashMap<>());
    /**
     * The last id handed out. It starts at 0, so the first search gets id 1.
     */
    private Integer requestIdCounter = 0;

    private final OemSystemModule oemSystemModule = new OemSystemModule();

    /**
     * Null until setStartScreenId stores a value, and cleared after each getStartScreenId, so
     * JavaScript receives a given id only once.
     */
    private Integer startScreenId;

    NativeSystemModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Declares no methods; onSearch only stores instances under their request id.
     */
    public interface SearchHandler {
    }

    @Override
    public String getName() {
        return "NativeSystemModule";
    }

    @ReactMethod
    public void sendSearchResult(String searchKey, int requestId, Promise promise) {
        Log.d(TAG, "sendSearchResult for: " + requestId);

        handlers.get(requestId);
        Log.e(TAG, "sendSearchResult: no callback for request: " + requestId);
    }

    @ReactMethod
    public void dismissNativeNotification(String id, Promise promise) {
        Log.d(TAG, "dismissNativeNotification for key: " + id);
        sendAction(id, "com.android.tv.action.DISMISS_NOTIFICATION");
        promise.resolve(null);
    }

    /**
     * Broadcasts the action only to the recommendations package. The notification key goes in an
     * extra named like the provider's first column (sbn_key), so dismissing and opening follow the
     * same path.
     */
    private void sendAction(String id, String action) {
        Intent actionIntent = new Intent(action);
        actionIntent.setPackage("com.google.android.tvrecommendations");
        actionIntent.putExtra(NotificationsContract.projection[0], id);
        mReactContext.sendBroadcast(actionIntent);
    }

    @ReactMethod
    public void getStartScreenId(Promise promise) {
        // Resolves before clearing. A second call with no new setStartScreenId in between resolves
        // null.
        promise.resolve(startScreenId);
        startScreenId = null;
    }

    @ReactMethod
    public void invokeNativeNotificationsAction(String id, Promise promise) {
        Log.d(TAG, "invokeNativeNotificationsAction for key: " + id);
        sendAction(id, "com.android.tv.action.OPEN_NOTIFICATION");
        promise.resolve(null);
    }

    @ReactMethod
    public void isLauncher(Promise promise) {
        // Always resolves false; no check is made.
        promise.resolve(false);
    }

    @ReactMethod
    public void startSearchAssistant(Promise promise) {
        Log.d(TAG, "startSearchAssistant");
        Intent searchIntent = new Intent(Intent.ACTION_ASSIST);
        // Required because mReactContext is not an Activity, and Android needs a new task to start
        // an activity from such a context.
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mReactContext.startActivity(searchIntent);
        promise.resolve(null);
    }

    public void onSearch(String searchTerm, SearchHandler searchHandler) {
        WritableMap params = Arguments.createMap();
        // Pre-increment means ids start at 1. The id is sent with the term so the JavaScript side
        // can refer to the request later.
        int id = ++requestIdCounter;
        params.putString("searchTerm", searchTerm);
        params.putInt("id", id);
        Log.d(TAG, "onSearch: " + searchTerm + " " + params);
        // The handler is stored before the event is emitted, so the entry already exists when
        // JavaScript reacts to the event.
        handlers.put(id, searchHandler);
        sendEvent("search", params);
    }

    @ReactMethod
    public void openNativeApplication(String packageName, Promise promise) {
        Activity activity = getCurrentActivity();
        // Without an activity (JS may run from the keep-alive service) the React context serves.
        promise.resolve(NativeApplicationsManager.getInstance().openApplication(activity != null ? activity.getBaseContext() : mReactContext, packageName));
    }

    @ReactMethod
    public void openNativeApplicationLink(String packageName, Promise promise) {
        // A null or empty string is rejected before any parsing.
        if (packageName == null || packageName.isEmpty()) {
            promise.reject(new JSApplicationIllegalArgumentException("Invalid URL: " + packageName));
            return;
        }
        try {
            Activity activity = getCurrentActivity();
            String currentPackageName = mReactContext.getPackageName();

            Intent intent = new Intent();
            String domainToLaunchNewTask = "netflix.com";

            String host = new URI(packageName).getHost();
            if (host != null && host.startsWith("www.")) {
                host = host.substring("www.".length());
            }

            if (domainToLaunchNewTask.equals(host)) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(packageName));
                intent.putExtra("source", "30");
            } else {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(packageName));
            }

            // A null ComponentName means no activity handles the intent. It is mapped to "" so the
            // string checks below cannot throw.
            ComponentName componentName = intent.resolveActivity(getReactApplicationContext().getPackageManager());
            String resolvePackageName = componentName != null ? componentName.getPackageName() : "";

            // Adds the new-task and clear-task flags whenever there is no current activity or the
            // link resolves to another package. A link handled by this app while an activity is
            // showing stays in the current task.
            if (activity == null || !currentPackageName.equals(resolvePackageName)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            // A handler whose package name contains "frameworkpackagestubs" counts as no real
            // target and is rejected. An empty name passes this check, and startActivity then
            // throws, which reaches the catch.
            if (!resolvePackageName.toLowerCase().contains("frameworkpackagestubs")) {
                if (activity != null) {
                    activity.startActivity(intent);
                } else {
                    mReactContext.startActivity(intent);
                }
                promise.resolve(null);
            } else {
                promise.reject(new JSApplicationIllegalArgumentException(
                        "Could not open URL '" + packageName));
            }
        } catch (Exception e) {
            promise.reject(new JSApplicationIllegalArgumentException(
                    "Could not open URL '" + packageName + "': " + e.getMessage()));
        }
    }

    @ReactMethod
    public void openSystemSettings(Promise promise) {
        Log.d(TAG, "openSystemSettings");
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Needs the new-task flag for the same reason as startSearchAssistant, since the launch
        // goes through the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mReactContext.startActivity(intent);
        promise.resolve(null);
    }

    /**
     * data may be null. The low-memory and package-change events are sent without a payload.
     */
    private void sendEvent(String eventName, ReadableMap data) {
        mReactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, data);
    }

    @ReactMethod
    public void getSerial(Promise promise) {
        promise.resolve(Build.SERIAL);
    }

    @ReactMethod
    public void isDVBCapable(Promise promise) {
        promise.resolve(false);
    }

    @ReactMethod
    public void getNativeApplications(Promise promise) {
        Activity activity = getCurrentActivity();
        // Without an activity (JS may run from the keep-alive service) the React context serves.
        promise.resolve(NativeApplicationsManager.getInstance().getApplications(activity != null ? activity.getBaseContext() : mReactContext));
    }


    public void onLowMemory() {
        sendEvent("lowMemoryStateDetected", null);
    }

    @ReactMethod
    public void closeApp(final Promise promise) {
        Log.d(TAG, "closeApp");
        // The activity is looked up and finished on the UI thread. A missing activity rejects
        // instead of throwing. finishAffinity closes this activity and those below it in the task
        // that share its affinity.
        getReactApplicationContext().runOnUiQueueThread(() -> {
            Activity activity = mReactContext.getCurrentActivity();
            if (activity == null) {
                promise.reject("", "closeApp: Activity not found");
                return;
            }
            activity.finishAffinity();
            promise.resolve("");
        });
    }

    @ReactMethod
    public void getNativeNotifications(Promise promise) {
        Log.d(TAG, "getNativeNotifications");
        // Checked first, so a missing permission produces a clear rejection before the provider is
        // queried.
        if (mReactContext.checkCallingOrSelfPermission("android.permission.ACCESS_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "MainActivityHelper: ACCESS_NOTIFICATIONS permission needed");
            promise.reject("", "ACCESS_NOTIFICATIONS permission needed.");
            return;
        }

        promise.resolve(getNotificationsFromAndroid());
    }

    /**
     * Does not close the cursor, so the caller keeps ownership of it and must close it.
     */
    public void onNewNotification(Cursor query) {
        sendEvent("nativeNotificationsListChanged", getNotificationsFromCursor(query));
    }

    private ReadableMap getNotificationsFromAndroid() {
        // try-with-resources closes the cursor once the map is built. A null cursor is allowed
        // here; no close is attempted, and the result is an empty map.
        try (Cursor query = mReactContext.getContentResolver().query(NotificationsContract.contentUri, NotificationsContract.projection, null, null, null)) {
            return getNotificationsFromCursor(query);
        }
    }

    /**
     * Builds an object keyed by cursor position as a string, not an array. Three rows give keys
     * "0", "1" and "2". A row that throws is logged and skipped, so if row 1 fails the keys are
     * "0" and "2". An empty or null cursor gives an empty map.
     */
    private WritableMap getNotificationsFromCursor(Cursor query) {
        WritableMap response = Arguments.createMap();

        if (query != null && query.moveToFirst()) {
            Log.v(TAG, DatabaseUtils.dumpCursorToString(query));
            do {
                try {
                    WritableMap notification = Arguments.createMap();

                    notification.putString("id", query.getString(query.getColumnIndexOrThrow(NotificationsContract.projection[0])));
                    notification.putString("title", query.getString(query.getColumnIndexOrThrow(NotificationsContract.projection[1])));
                    notification.putString("text", query.getString(query.getColumnIndexOrThrow(NotificationsContract.projection[2])));
                    // A null icon blob makes Base64 encoding throw, so that whole row is skipped
                    // by the catch below.
                    byte[] iconBytes = query.getBlob(query.getColumnIndexOrThrow(NotificationsContract.projection[3]));
                    notification.putString("icon", Base64.encodeToString(iconBytes, Base64.DEFAULT));

                    // getColumnIndex returns -1 for a missing optional column, which counts as
                    // false. Ongoing notifications are never reported as dismissable:
                    // dismissible=1 with ongoing=1 gives false.
                    int indexDismissible = query.getColumnIndex(NotificationsContract.projection[4]);
                    boolean dismissible = indexDismissible >= 0 && query.getInt(indexDismissible) == 1;
                    int indexOngoing = query.getColumnIndex(NotificationsContract.projection[6]);
                    boolean ongoing = indexOngoing >= 0 && query.getInt(indexOngoing) == 1;
                    notification.putBoolean("isDismissable", dismissible && !ongoing);

                    // The has_content_intent column (index 5) decides clickability. Only the value
                    // 1 counts as true.
                    int indexClickable = query.getColumnIndex(NotificationsContract.projection[5]);
                    boolean clickable = indexClickable >= 0 && query.getInt(indexClickable) == 1;
                    notification.putBoolean("isClickable", clickable);

                    response.putMap(Integer.toString(query.getPosition()), notification);

                } catch (Exception e) {
                    Log.e(TAG, "getNotificationsFromCursor", e);
                }
            } while (query.moveToNext());
        }
        return response;
    }

    @ReactMethod
    public void getEthernetMacAddress(final Promise promise) {
        // The OEM module reports through two callbacks: success resolves with its value, and
        // failure is logged and rejected with the cause's message.
        this.oemSystemModule.getEthernetMacAddress(mReactContext, promise::resolve, e -> {
            Log.e(TAG, "getEthernetMacAddress: unable to get ethernet MAC address", e);
            promise.reject(new RuntimeException("Unable to get ethernet MAC address: " + e.getMessage()));
        });
    }

    @ReactMethod
    public void getSerialNumber(Promise promise) {
        // Only a success callback is passed, so this promise settles only when the OEM module
        // delivers a value.
        this.oemSystemModule.getSerialNumber(mReactContext, promise::resolve);
    }

    @ReactMethod
    public void getSupportedDRMs(Promise promise) {
        try {
            WritableNativeMap item = new WritableNativeMap();
            WritableArray array = Arguments.createArray();

            // createMediaDrm throws UnsupportedSchemeException when Widevine is absent. That case
            // resolves an empty array, so an empty list means no Widevine. On success the array
            // holds exactly one map.
            MediaDrm mediaDrm = DrmUtils.createMediaDrm();
            item.putString("type", "widevine");
            item.putInt("securityLevel", DrmUtils.getSecurityLevel(mediaDrm));
            item.putString("maxHdcpVersion", DrmUtils.getMaxHdcpLevel(mediaDrm));

            item.putString("connectedHdcpVersion", DrmUtils.getConnectedHdcpLevel(mediaDrm));
            array.pushMap(item);

            Log.d(TAG, "getDRMInfo:" + array);
            DrmUtils.release(mediaDrm);

            promise.resolve(array);
        } catch (UnsupportedSchemeException e) {
            Log.d(TAG, "Device does not support Widevine" + e);
            promise.resolve(Arguments.createArray());
        }
    }

    @ReactMethod
    public void checkFirstBoot(Promise promise) {
        // FirstBootResultCallback resolves the promise with the OEM module's boolean answer.
        this.oemSystemModule.checkFirstBoot(mReactContext, new FirstBootResultCallback(promise));
    }

    @ReactMethod
    public void getIFAParameters(final Promise promise) {
        WritableMap map = Arguments.createMap();
        String ifa = null;
        String ifaType = null;
        boolean limitAdTracking = false;

        // Devices whose manufacturer is "amazon" (any case) read the ad ID from secure settings.
        // All others ask Google Play services.
        if ("amazon".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            try {
                ContentResolver contentResolver = mReactContext.getContentResolver();
                ifa = Settings.Secure.getString(contentResolver, "advertising_id");
                // getInt throws SettingNotFoundException when the key is absent, which rejects the
                // whole call. getString returns null for a missing advertising_id, so ifa can
                // still be null.
                limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0;
                ifaType = "afai";
            } catch (Settings.SettingNotFoundException e) {
                Log.e(TAG, "getIFAParameters Amazon exception: ", e);
                promise.reject("", "getIFAParameters: SettingNotFoundException");
                return;
            }
        } else {
            AdvertisingIdClient.Info adInfo = null;

            try {
                // This call blocks and must not run on the main thread.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mReactContext);
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                Log.e(TAG, "getIFAParameters exception:", e);
                promise.reject("", "getIFAParameters: exception");
                return;
            }

            if (adInfo == null) {
                Log.e(TAG, "getIFAParameters info is null");
                promise.reject("", "getIFAParameters: null info");
                return;
            }

            ifa = adInfo.getId();
            limitAdTracking = adInfo.isLimitAdTrackingEnabled();
            ifaType = "aaid";
        }

        // Resolves a map of the form {ifa, ifaType: "afai" or "aaid", limitAdTracking}. Any
        // failure path has already rejected and returned.
        map.putString("ifa", ifa);
        map.putString("ifaType", ifaType);
        map.putBoolean("limitAdTracking", limitAdTracking);
        promise.resolve(map);
    }

    /**
     * The enable argument is ignored; every call rejects.
     */
    @ReactMethod
    public void setScreenReaderState(boolean enable, Promise promise) {
        // Block the setting from this type of app
        Log.w(TAG, "setScreenReaderState - blocked for non-launcher device");
        promise.reject("", "setScreenReaderState - blocked for non-launcher device");
    }

    private void enableAccessibilityService(String service) {
        Settings.Secure.putString(mReactContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, service);
        Settings.Secure.putString(mReactContext.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, "1");
    }

    private void disableAccessibilityServices() {
        Settings.Secure.putString(mReactContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        Settings.Secure.putString(mReactContext.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, "0");
    }

    public void onPackagesChanged() {
        // trigger event with empty data.
        sendEvent("nativeApplicationsChanged", null);
    }

    /**
     * Called without going through the bridge. The value is held until one getStartScreenId call
     * hands it out.
     */
    public void setStartScreenId(Integer screenId) {
        Log.e(TAG, "setStartScreenId: " + screenId);
        startScreenId = screenId;
    }
}
