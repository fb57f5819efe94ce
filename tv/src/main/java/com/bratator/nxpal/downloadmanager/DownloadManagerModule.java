/*
 * Lets JavaScript list, start, restart and remove offline media downloads that a Media3 download
 * service carries out. The shared manager, the tracker and the JSON conversions come from static
 * helpers on the package's own DownloadManager class, and each change is sent to
 * NitroxDownloadService as a command. Events reach JavaScript only after initialize has registered
 * the listener, which turns manager callbacks into "downloadChanged" and "deviceStorageLow".
 * startDownload prepares the media and, for protected content, fetches an offline license on a
 * background task before queuing the request. Per-download flags set from JavaScript are kept in
 * shared preferences and merged into getDownloads results.
 */
package com.bratator.nxpal.downloadmanager;

import json.JsonConverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import drm.DefaultDrmInterceptor;
import drm.DrmInterceptor;

import player.DrmUtils;

@ReactModule(name = DownloadManagerModule.NAME)  // should match with name returned in getName()
public class DownloadManagerModule extends ReactContextBaseJavaModule {
    private static final String TAG = DownloadManagerModule.class.getSimpleName();

    static final String NAME = "DownloadManagerModule";
    /**
     * Name of the shared-preferences file in which setDownloadProperties stores one JSON string
     * per download id and from which getDownloads reads it back.
     */
    private static final String DownloadManagerStore = "DownloadManager";

    private final ReactContext reactContext;
    /**
     * A single listener instance, registered with the Media3 manager in initialize.
     */
    private final DownloadManager.Listener listener = new DownloadListener();

    DownloadManagerModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = getReactApplicationContext();
    }

    /**
     * params may be null, as for the storage-low event.
     */
    private void sendEvent(String eventName, ReadableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Joins every tracked download with its stored properties string, which is empty when none
     * were set, and resolves with the results as a bridge array. Downloads for which
     * downloadToJson returns null are left out. A conversion failure rejects the promise.
     */
    @ReactMethod
    public void getDownloads(Promise promise) {
        Log.d(TAG, "getDownloads");
        Map<String, Download> downloads = com.bratator.nxpal.downloadmanager.DownloadManager.getDownloadTracker(reactContext).getDownloads();

        JSONArray array = new JSONArray();

        SharedPreferences sharedPrefs = reactContext.getApplicationContext().getSharedPreferences(DownloadManagerStore, Context.MODE_PRIVATE);

        for (Map.Entry<String, Download> downloadEntry : downloads.entrySet()) {
            Download download = downloadEntry.getValue();
            String additionalData = sharedPrefs.getString(download.request.id, "");
            JSONObject json = com.bratator.nxpal.downloadmanager.DownloadManager.downloadToJson(download, additionalData);
            if (json != null) {
                array.put(json);
            }
        }

        try {
            promise.resolve(JsonConverter.toWritableArray(array));
        } catch (JSONException e) {
            Log.e(TAG, "getDownloads exception:", e);
            promise.reject("", "getDownloads exception");
        }
    }

    /**
     * Resolves asynchronously, once the helper has prepared the media, with the track information
     * serialised as a JSON string rather than a map. A null URI rejects at once without preparing
     * anything.
     */
    @ReactMethod
    public void getMediaDescription(String uriString, Promise promise) {
        Log.d(TAG, "getMediaDescription for: " + uriString);

        if (uriString == null) {
            Log.d(TAG, "getMediaDescription: got null data");
            promise.reject("", "got null data");
            return;
        }

        DownloadHelper downloadHelper =
                DownloadHelper.forMediaItem(
                        reactContext.getApplicationContext(),
                        MediaItem.fromUri(uriString),
                        new DefaultRenderersFactory(reactContext),
                        new DefaultDataSourceFactory(reactContext));

        downloadHelper.prepare(
                new DownloadHelper.Callback() {

                    @Override
                    public void onPrepared(@NonNull DownloadHelper helper) {
                        Log.d(TAG, "onPrepared");
                        JSONObject result = com.bratator.nxpal.downloadmanager.DownloadManager.getTrackInfo(helper);
                        promise.resolve(result.toString());
                    }

                    @Override
                    public void onPrepareError(@NonNull DownloadHelper helper, @NonNull IOException e) {
                        Log.e(TAG, "onPrepareError", e);
                        promise.reject("", "onPrepareError");
                    }
                });
    }

    @Nullable
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The folder name is handed to the helper class before the shared manager is obtained. The
     * listener is then attached, and the service is told to resume any queued downloads without
     * running in the foreground. The promise resolves with an empty string.
     */
    @ReactMethod
    public void initialize(String downloadFolderName, Promise promise) {
        Log.d(TAG, "initialize: " + downloadFolderName);
        com.bratator.nxpal.downloadmanager.DownloadManager.setDownloadFolderName(downloadFolderName);
        DownloadManager downloadManager = com.bratator.nxpal.downloadmanager.DownloadManager.getDownloadManager(reactContext);
        downloadManager.addListener(listener);
        DownloadService.sendResumeDownloads(reactContext, NitroxDownloadService.class, false);
        promise.resolve("");
    }

    /**
     * Converts Media3's numeric state to a name and emits it with the id and the whole-number
     * progress.
     */
    public void onDownloadChange(String downloadId, int status, int progress) {
        WritableMap params = Arguments.createMap();
        String statusStr = com.bratator.nxpal.downloadmanager.DownloadManager.statusName(status);

        params.putInt("progress", progress);
        params.putString("status", statusStr);
        params.putString("id", downloadId);

        Log.d(TAG, "onDownloadChange: " + progress);

        sendEvent("downloadChanged", params);
    }

    // DOCS: removeDownloads(["id","id"])
    @ReactMethod
    public void removeDownloads(ReadableArray ids, Promise promise) {
        // Sends one remove command per id and resolves as soon as the commands are sent, not when
        // the removals finish.
        Log.d(TAG, "removeDownloads for: " + ids);

        if (ids == null) {
            Log.d(TAG, "removeDownloads: got null id");
            promise.reject("", "got null id");
            return;
        }

        for (int i = 0; i < ids.size(); i++) {
            DownloadService.sendRemoveDownload(reactContext, NitroxDownloadService.class, ids.getString(i), false);
        }

        promise.resolve("");
    }

    @ReactMethod
    public void restartDownload(String id, Promise promise) {
        Log.d(TAG, "restartDownload for: " + id);

        // The download is looked up by id in the tracker, and the stored request is sent again
        // unchanged under the same id.
        Download download = com.bratator.nxpal.downloadmanager.DownloadManager.getDownloadTracker(reactContext).getDownloads().get(id);
        if (download == null) {
            Log.e(TAG, "restartDownload: no download with id: " + id);
            promise.reject("", "got no download for id " + id);
            return;
        }

        DownloadRequest request = download.request;

        DownloadService.sendAddDownload(reactContext, NitroxDownloadService.class, request, false);
        promise.resolve("");
    }

    // {"approved":boolean, "errorCode" : number}
    @ReactMethod
    public void setDownloadProperties(String downloadId, ReadableMap params, Promise promise) {
        // Missing keys fall back to approved false and errorCode 0. The pair is saved as a JSON
        // string under the download id and replaces any earlier value. apply writes in the
        // background, so the promise can resolve before the value is on disk.
        Log.d(TAG, "setDownloadProperties: " + downloadId + " params: " + params);

        if (downloadId == null || params == null) {
            Log.e(TAG, "setDownloadProperties: invalid data passed");
            promise.reject("", "setDownloadProperties: invalid data passed");
            return;
        }

        boolean approved = false;
        int errorCode = 0;
        if (params.hasKey("approved")) {
            approved = params.getBoolean("approved");
        }
        if (params.hasKey("errorCode")) {
            errorCode = params.getInt("errorCode");
        }

        SharedPreferences.Editor editor = reactContext.getApplicationContext().getSharedPreferences(DownloadManagerStore, Context.MODE_PRIVATE).edit();
        JSONObject values = new JSONObject();
        try {
            values.put("approved", approved);
            values.put("errorCode", errorCode);
        } catch (JSONException e) {
            // If a put fails, whatever was already added is still stored.
            Log.e(TAG, "setDownloadProperties: failed to put properties in json object", e);
        }
        editor.putString(downloadId, values.toString());
        editor.apply();

        promise.resolve("");
    }

    @ReactMethod
    public void startDownload(ReadableMap mediaData, ReadableMap licenseData, Promise promise) {
        // Turns the two bridge maps into download parameters, prepares the media, picks the stream
        // keys and queues the request. The promise resolves with the request id once the request
        // is queued, or rejects on bad input, a preparation error or a license error.
        Log.d(TAG, "startDownload for: " + mediaData);

        if (mediaData == null) {
            Log.d(TAG, "startDownload: got null data");
            promise.reject("", "got null data");
            return;
        }

        com.bratator.nxpal.downloadmanager.DownloadManager.DownloadParams params =
                com.bratator.nxpal.downloadmanager.DownloadManager.createDownloadParams(mediaData, licenseData);
        String downloadId = params.downloadId;
        Uri uri = params.uri;

        // A missing id or URI rejects before any network work starts.
        if (downloadId == null || uri == null) {
            Log.e(TAG, "startDownload: invalid data passed");
            promise.reject("", "startDownload: invalid data passed");
            return;
        }

        DownloadHelper downloadHelper =
                DownloadHelper.forMediaItem(
                        reactContext.getApplicationContext(),
                        MediaItem.fromUri(uri),
                        new DefaultRenderersFactory(reactContext),
                        new DefaultDataSourceFactory(reactContext));

        downloadHelper.prepare(
                new DownloadHelper.Callback() {

                    @Override
                    public void onPrepared(@NonNull DownloadHelper helper) {
                        Log.d(TAG, "onPrepared");
                        DownloadRequest.Builder downloadRequestBuilder = new DownloadRequest.Builder(downloadId, uri);
                        // This JSON object carries the caller's extra data. On the license path,
                        // the task adds its license fields to it.
                        JSONObject additionalData = params.data;

                        Format drmFormat = com.bratator.nxpal.downloadmanager.DownloadManager.findDrmFormat(helper);
                        List<StreamKey> streamKeys = com.bratator.nxpal.downloadmanager.DownloadManager.getStreamKeys(helper);
                        downloadRequestBuilder.setStreamKeys(streamKeys);

                        // Without a DRM format the request is queued at once. Otherwise a license
                        // must first be fetched off the main thread.
                        if (drmFormat == null) {
                            onDownloadPrepared(reactContext, promise, downloadRequestBuilder, additionalData);
                        } else {
                            new LicenseFetchTask(reactContext, drmFormat, params.drmHeaders, params.drmProperties, additionalData, promise, downloadRequestBuilder).execute();
                        }
                    }

                    @Override
                    public void onPrepareError(@NonNull DownloadHelper helper, @NonNull IOException e) {
                        Log.e(TAG, "onPrepareError", e);
                        promise.reject("", "onPrepareError");
                    }
                });
    }

    /**
     * Final step of both startDownload paths. A null context happens when the task's weak
     * reference has been cleared. The extra data is stored in the request as the bytes of its JSON
     * text, in the platform's default charset.
     */
    private static void onDownloadPrepared(Context context, Promise promise, DownloadRequest.Builder downloadRequestBuilder, JSONObject additionalData) {
        if (context == null) {
            Log.e(TAG, "onDownloadPrepared: context is null");
            promise.reject("", "context is null");
            return;
        }

        if (additionalData != null) {
            downloadRequestBuilder.setData(additionalData.toString().getBytes());
        }

        DownloadRequest request = downloadRequestBuilder.build();
        DownloadService.sendAddDownload(context, NitroxDownloadService.class, request, false);
        promise.resolve(request.id);
    }

    /**
     * Only download changes and requirement changes do any work. The other callbacks defer to the
     * interface's default methods.
     */
    private class DownloadListener implements DownloadManager.Listener {

        @Override
        public void onInitialized(@NonNull DownloadManager downloadManager) {
            DownloadManager.Listener.super.onInitialized(downloadManager);
        }

        @Override
        public void onDownloadsPausedChanged(@NonNull DownloadManager downloadManager, boolean downloadsPaused) {
            DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
        }

        @Override
        public void onIdle(@NonNull DownloadManager downloadManager) {
            DownloadManager.Listener.super.onIdle(downloadManager);
        }

        @Override
        public void onDownloadChanged(@NonNull DownloadManager downloadManager, @NonNull Download download, @Nullable Exception finalException) {
            Log.d(TAG, "onDownloadChanged" + download.request.id + ": " + download.getPercentDownloaded());
            // The percentage is truncated to an int, so 42.9 is sent as 42. Media3 reports an
            // unknown percentage as -1, which is passed on as -1.
            DownloadManagerModule.this.onDownloadChange(download.request.id, download.state, (int) download.getPercentDownloaded());
        }

        @Override
        public void onDownloadRemoved(@NonNull DownloadManager downloadManager, @NonNull Download download) {
            DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
        }

        @Override
        public void onRequirementsStateChanged(@NonNull DownloadManager downloadManager, @NonNull Requirements requirements, int notMetRequirements) {
            // notMetRequirements is a bit mask, so this equality matches only when low storage is
            // the sole unmet requirement.
            if (notMetRequirements == Requirements.DEVICE_STORAGE_NOT_LOW) {
                DownloadManagerModule.this.sendEvent("deviceStorageLow", null);
            }
        }

        @Override
        public void onWaitingForRequirementsChanged(@NonNull DownloadManager downloadManager, boolean waitingForRequirements) {
            DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements);
        }
    }

    /**
     * Fetches an offline license on a background thread in doInBackground, then finishes on the
     * main thread in onPostExecute. The error and keySetId fields carry the outcome between the
     * two. The context is held weakly so that a pending task does not keep it alive.
     */
    private static final class LicenseFetchTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final DownloadRequest.Builder requestBuilder;
        private final Format drmInfo;
        private final Map<String, String> requestProperties;
        private final Map<String, String> requestHeaders;
        private final JSONObject params;
        private final Promise promise;

        private Exception error;
        private byte[] keySetId;
        private final int timeoutMs = 1000;

        LicenseFetchTask(@Nullable Context context, Format drmInfo, Map<String, String> requestProperties, Map<String, String> requestHeaders, JSONObject params, Promise promise, DownloadRequest.Builder requestBuilder) {
            this.drmInfo = drmInfo;
            this.requestHeaders = requestHeaders;
            this.requestProperties = requestProperties;
            this.promise = promise;
            this.requestBuilder = requestBuilder;

            this.contextRef = new WeakReference<>(context);
            // A fresh object stands in for null, so the license fields can still be added.
            this.params = params != null ? params : new JSONObject();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The interceptor gets the caller's properties and headers before its license URL and
            // scheme are read, and before the session factory is built from it.
            DrmInterceptor drmInterceptor = new DefaultDrmInterceptor();
            if (requestProperties != null) {
                drmInterceptor.setRequestProperties(requestProperties);
            }
            if (requestHeaders != null) {
                drmInterceptor.setRequestHeaders(requestHeaders);
            }
            try {
                params.put("licenseUrl", drmInterceptor.getLicenseUrl());
                params.put("drmType", DrmUtils.toDrmTypeName(drmInterceptor.getDrmScheme()));
            } catch (JSONException e) {
                Log.e(TAG, "WidevineOfflineLicenseFetchTask, failed to put params", e);
                error = e;
                return null;
            }

            DefaultDrmSessionManager drmSessionFactory = DrmUtils.createSessionFactory(drmInterceptor);
            OfflineLicenseHelper licenseHelper = new OfflineLicenseHelper(drmSessionFactory, new DrmSessionEventListener.EventDispatcher());
            try {
                try {
                    // The returned key set id is what later ties the queued download to this
                    // offline license.
                    this.keySetId = licenseHelper.downloadLicense(drmInfo);
                    Pair<Long, Long> licenseDurationRemainingSec = licenseHelper.getLicenseDurationRemainingSec(this.keySetId);
                    // The license counts as unlimited only when both the license and the playback
                    // durations are Long.MAX_VALUE.
                    boolean isLicenseUnlimited = licenseDurationRemainingSec.first == Long.MAX_VALUE && licenseDurationRemainingSec.second == Long.MAX_VALUE;
                    // getLicenseDurationRemainingSec returns (secondsRemaining, playbackDurationRemainingSeconds)
                    long licenseExpiryTimestamp = isLicenseUnlimited ? licenseDurationRemainingSec.first : System.currentTimeMillis() + licenseHelper.getLicenseDurationRemainingSec(keySetId).first * 1000;
                    // For an unlimited license the stored value stays Long.MAX_VALUE. Otherwise it
                    // is the current time in milliseconds plus the remaining seconds times 1000,
                    // so 3600 seconds left gives now plus 3,600,000.
                    params.put("licenseExpiryTimestamp", licenseExpiryTimestamp);
                    params.put("licenseUnlimited", isLicenseUnlimited);
                } catch (DrmSession.DrmSessionException | JSONException e) {
                    error = e;
                }
            } finally {
                // Runs in finally, so the helper is released whether the download succeeds or
                // fails.
                licenseHelper.release();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Any failure is reported to JavaScript only as a generic DRM error. On success the
            // key set id is attached, and the now enriched params become the request data.
            if (error != null) {
                Log.e(TAG, "onPostExecute error ", error);
                promise.reject("", "error on drm");
            } else {
                requestBuilder.setKeySetId(keySetId);
                onDownloadPrepared(contextRef.get(), promise, requestBuilder, params);
            }
        }
    }

}
