/*
 * Keeps lazily created, process-wide singletons for offline downloads: a database provider, an
 * on-disk cache, an HTTP data source factory, and a Media3 download manager with its DownloadStore
 * wrapper. Each lazy getter is static synchronized, so all of them share the class lock and no
 * singleton is built twice. The cache folder comes from downloadFolderName, so
 * setDownloadFolderName must run before the cache is first created. The static helpers turn
 * downloads and track lists into JSON, walk a DownloadHelper's tracks or DASH manifest to find DRM
 * formats and choose stream keys, and convert React Native maps into DownloadParams.
 */
package com.bratator.nxpal.downloadmanager;

import json.JsonConverter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import formatting.FormatUtil;

public abstract class DownloadManager {
    private static final String LOG_TAG = "d";

    /**
     * Despite its name, this holds the StandaloneDatabaseProvider that both the cache and the
     * download manager use for their index and download records.
     */
    private static DatabaseProvider httpDataSourceFactory;
    private static Cache downloadCache;
    private static androidx.media3.exoplayer.offline.DownloadManager downloadManager;
    private static File downloadDir;
    /**
     * HTTP data source factory that initialize hands to the download manager for fetching media.
     */
    private static DataSource.Factory downloadConfig;
    /**
     * Created only inside initialize, together with downloadManager, so both are null or both are
     * set.
     */
    private static DownloadStore downloadTracker;
    private static String downloadFolderName;

    private static synchronized DatabaseProvider getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new StandaloneDatabaseProvider(context);
        }
        return httpDataSourceFactory;
    }

    /**
     * The cache uses a NoOpCacheEvictor, so downloaded data stays until it is removed explicitly.
     * The folder name is read only on the first call; changing downloadFolderName afterwards has
     * no effect on the existing cache.
     */
    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            // If setDownloadFolderName has not run yet, string concatenation turns the null name
            // into the text "null" in the path.
            File downloadContentDirectory = new File(getDownloadDir(context), "downloads/" + downloadFolderName);
            downloadCache =
                    new SimpleCache(
                            downloadContentDirectory,new NoOpCacheEvictor(), getHttpDataSourceFactory(context));
        }
        return downloadCache;
    }

    /**
     * Prefers app-specific external storage and falls back to internal storage when
     * getExternalFilesDir returns null, for example when external storage is unavailable. The
     * choice is cached for the life of the process.
     */
    private static synchronized File getDownloadDir(Context context) {
        if (downloadDir == null) {
            downloadDir = context.getExternalFilesDir(null);
            if (downloadDir == null) {
                downloadDir = context.getFilesDir();
            }
        }
        return downloadDir;
    }

    /**
     * Both this getter and getDownloadTracker call initialize, so whichever runs first builds the
     * manager and the tracker together.
     */
    public static synchronized androidx.media3.exoplayer.offline.DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            initialize(context);
        }
        return downloadManager;
    }

    /**
     * The early return makes repeated calls harmless. Because every caller holds the same class
     * lock, nested calls into getDownloadCache and the other getters re-enter that lock without
     * deadlock.
     */
    private static synchronized void initialize(Context context) {
        if (downloadManager != null) {
            return;
        }

        Log.d(LOG_TAG, "initializing DownloadManager");

        // Downloads run on a fixed pool of six threads. The manager shares the same database
        // provider and cache that getDownloadCache exposes to other code.
        downloadManager = new androidx.media3.exoplayer.offline.DownloadManager(context,
                DownloadManager.getHttpDataSourceFactory(context),
                getDownloadCache(context),
                getDownloadConfig(),
                Executors.newFixedThreadPool(6));

        Requirements requirements = new Requirements(17);
        downloadManager.setRequirements(requirements);

        // The tracker is created only after the manager is fully configured, so it always wraps a
        // manager that already has its requirements set.
        downloadTracker = new DownloadStore(downloadManager);
    }

    /**
     * Builds the JSON object reported for one download. The status argument must be a JSON object
     * string; its approved and errorCode values are copied into the request's custom data. Any
     * JSON parse failure, in either the status or the request data, is logged and null is
     * returned, so callers must handle null.
     */
    static JSONObject downloadToJson(Download download, String status) {
        try {
            JSONObject customParametersJstads = new JSONObject(status);
            JSONObject result = new JSONObject();
            String statusName = statusName(download.state);

            // The request data bytes must hold a JSON object, typically the data stored from
            // DownloadParams; they are decoded with the platform default charset.
            JSONObject customParameters = new JSONObject(new String(download.request.data));
            // optBoolean and optInt fall back to false and 0 when the keys are missing, so a
            // status of "{}" yields approved=false and errorCode=0.
            boolean approved = customParametersJstads.optBoolean("approved");
            int errorCode = customParametersJstads.optInt("errorCode");

            customParameters.put("approved", approved);
            customParameters.put("errorCode", errorCode);

            result.put("id", download.request.id);
            result.put("data", customParameters);
            result.put("url", download.request.uri);
            result.put("mediaSize", download.getBytesDownloaded());
            result.put("status", statusName);
            result.put("progress", download.getPercentDownloaded());
            return result;
        } catch (JSONException e) {
            Log.e(LOG_TAG, "getDownloads exception:", e);
            return null;
        }
    }

    /**
     * STATE_STOPPED also counts as "InProgress", so stopped downloads are reported the same as
     * active ones. Any state not matched below, such as queued, becomes "Registered".
     */
    static String statusName(int state) {
        switch (state) {
            case Download.STATE_STOPPED:
            case Download.STATE_DOWNLOADING:
            case Download.STATE_RESTARTING:
                return "InProgress";
            case Download.STATE_COMPLETED:
                return "Downloaded";
            case Download.STATE_FAILED:
                return "Failed";
            case Download.STATE_REMOVING:
                return "Removing";
        }
        return "Registered";
    }

    /**
     * Returns null on a JSON error; getTrackInfo skips null entries instead of adding them.
     */
    private static JSONObject formatAudio(Format format) {
        try {
            JSONObject object = new JSONObject();
            object.put("language", FormatUtil.language(format));
            object.put("type", FormatUtil.type(format));
            object.put("codec", FormatUtil.codec(format));
            return object;
        } catch (JSONException e) {
            Log.e(LOG_TAG, "formatAudio: exception", e);
            return null;
        }
    }

    private static JSONObject formatText(Format format) {
        try {
            JSONObject object = new JSONObject();
            object.put("language", FormatUtil.language(format));
            object.put("type", FormatUtil.type(format));
            return object;
        } catch (JSONException e) {
            Log.e(LOG_TAG, "formatText: exception", e);
            return null;
        }
    }

    /**
     * Produces strings such as "1920x1080" from the format's width and height.
     */
    private static String formatResolution(Format format) {
        return format.width + "x" + format.height;
    }

    public static synchronized DownloadStore getDownloadTracker(Context context) {
        if (downloadTracker == null) {
            initialize(context);
        }
        return downloadTracker;
    }

    /**
     * Scans four levels deep: periods, then each period's renderers, then each renderer's track
     * groups, then the formats in each group. It returns the first format that carries DRM init
     * data, or null if none does. Order matters: the first match in period order wins.
     */
    public static Format findDrmFormat(DownloadHelper mappedTrackInfo) {
        int rendererCount = mappedTrackInfo.getPeriodCount();

        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            MappingTrackSelector.MappedTrackInfo rendererInfo = mappedTrackInfo.getMappedTrackInfo(rendererIndex);
            int trackGroupCount = rendererInfo.getRendererCount();

            for (int trackGroupIndex = 0; trackGroupIndex < trackGroupCount; trackGroupIndex++) {
                TrackGroupArray trackGroups = rendererInfo.getTrackGroups(trackGroupIndex);
                int trackCount = trackGroups.length;

                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    TrackGroup trackGroup = trackGroups.get(trackIndex);
                    int formatCount = trackGroup.length;

                    for (int formatIndex = 0; formatIndex < formatCount; formatIndex++) {
                        Format format = trackGroup.getFormat(formatIndex);
                        if (format.drmInitData != null) {
                            return format;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Must be called before the cache is first created, because getDownloadCache reads this name
     * only once.
     */
    protected static void setDownloadFolderName(String downloadFolderName) {
        DownloadManager.downloadFolderName = downloadFolderName;
    }

    /**
     * Shared by every download the manager starts, so all of them send the same user agent.
     */
    public static synchronized DataSource.Factory getDownloadConfig() {
        if (downloadConfig == null) {
            downloadConfig = new DefaultHttpDataSource.Factory()
                    .setUserAgent("NitroxDownloadService");
        }
        return downloadConfig;
    }

    /**
     * Chooses which DASH representations to download. Every non-video representation in every
     * period gets a key, but video is reduced to one key: the widest representation across all
     * periods. Returns null when the manifest is not DASH, so callers must handle null as well as
     * a list.
     */
    public static List getStreamKeys(DownloadHelper mappedTrackInfo) {
        DashManifest oldManifest = null;
        // logs the available tracks
        getTrackInfo(mappedTrackInfo);
        Object manifest = mappedTrackInfo.getManifest();

        if (!(manifest instanceof DashManifest)) {
            Log.i(LOG_TAG, "getStreamKeys not DASH manifest");
            return null;
        }

        oldManifest = (DashManifest) manifest;
        ArrayList<StreamKey> keys = new ArrayList<>();

        int indexWithMaxWidth = 0;
        int periodIndexWithMaxWidth = 0;
        int adaptationGroupIndexWithMaxWidth = 0;
        Format maxWidthFormat = null;

        for (int periodIndex = 0; periodIndex < oldManifest.getPeriodCount(); periodIndex++) {
            List<AdaptationSet> adaptationSets = oldManifest.getPeriod(periodIndex).adaptationSets;
            for (int adaptationGroupIndex = 0; adaptationGroupIndex < adaptationSets.size(); adaptationGroupIndex++) {
                AdaptationSet adaptationSet = adaptationSets.get(adaptationGroupIndex);
                int type = adaptationSet.type;
                List<Representation> representations = adaptationSet.representations;

                for (int index = 0; index < representations.size(); index++) {
                    // video: keep only the widest representation
                    if (type == C.TRACK_TYPE_VIDEO) {
                        // The comparison is strict, so on a tie the first widest representation is
                        // kept. For example, widths 640, 1280, 1280 keep index 1.
                        if (maxWidthFormat == null || maxWidthFormat.width < representations.get(index).format.width) {
                            maxWidthFormat = representations.get(index).format;
                            indexWithMaxWidth = index;
                            periodIndexWithMaxWidth = periodIndex;
                            adaptationGroupIndexWithMaxWidth = adaptationGroupIndex;
                        }
                    } else {
                        keys.add(new StreamKey(periodIndex, adaptationGroupIndex, index));
                    }
                }
            }
        }

        // With no video adaptation sets, the list holds only audio, text, and other keys.
        if (maxWidthFormat != null) {
            keys.add(new StreamKey(periodIndexWithMaxWidth, adaptationGroupIndexWithMaxWidth, indexWithMaxWidth));
        }

        return keys;
    }

    /**
     * Walks the same period, renderer, track group, and format nesting as findDrmFormat and sorts
     * each format by its renderer's type. Audio and text become JSON objects; video becomes a
     * resolution string. Formats of any other renderer type are ignored. On a JSON error the
     * arrays may be missing from the result, but a non-null object is still returned.
     */
    public static JSONObject getTrackInfo(DownloadHelper mappedTrackInfo) {
        JSONObject trackInfo = new JSONObject();
        JSONArray audioTracks = new JSONArray();
        JSONArray videoTracks = new JSONArray();
        JSONArray textTracks = new JSONArray();

        int rendererCount = mappedTrackInfo.getPeriodCount();
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            MappingTrackSelector.MappedTrackInfo rendererInfo = mappedTrackInfo.getMappedTrackInfo(rendererIndex);
            int trackGroupCount = rendererInfo.getRendererCount();
            for (int trackGroupIndex = 0; trackGroupIndex < trackGroupCount; trackGroupIndex++) {
                TrackGroupArray trackGroups = rendererInfo.getTrackGroups(trackGroupIndex);
                int trackCount = trackGroups.length;
                int rendererType = rendererInfo.getRendererType(trackGroupIndex);
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    TrackGroup trackGroup = trackGroups.get(trackIndex);
                    int formatCount = trackGroup.length;
                    for (int formatIndex = 0; formatIndex < formatCount; formatIndex++) {
                        Format format = trackGroup.getFormat(formatIndex);
                        // 1: audio, 2: video, 3: text
                        switch (rendererType) {
                            case C.TRACK_TYPE_AUDIO:
                                JSONObject dict = formatAudio(format);
                                Log.d(LOG_TAG, "audio: trackIndex" + formatIndex + " groupIndex " + trackIndex + " rendererIndex" + rendererIndex + " " + dict);
                                if (dict != null) {
                                    audioTracks.put(dict);
                                }
                                break;
                            case C.TRACK_TYPE_VIDEO:
                                Log.d(LOG_TAG, "video: trackIndex" + formatIndex + " groupIndex " + trackIndex + " rendererIndex" + rendererIndex + " " + formatResolution(format));
                                videoTracks.put(formatResolution(format));
                                break;
                            case C.TRACK_TYPE_TEXT:
                                JSONObject textTrack = formatText(format);
                                Log.d(LOG_TAG, "text: trackIndex" + formatIndex + " groupIndex " + trackIndex + " rendererIndex" + trackGroupIndex + " " + textTrack);
                                if (textTrack != null) {
                                    textTracks.put(textTrack);
                                }
                                break;
                        }
                    }
                }
            }
        }

        try {
            trackInfo.put("audioTracks", audioTracks);
            trackInfo.put("videoTracks", videoTracks);
            trackInfo.put("textTracks", textTracks);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "getTrackInfo: exception", e);
        }
        return trackInfo;
    }

    /**
     * Any missing id or url becomes null. DRM property and header values are turned into strings
     * with toString, so a number such as 5.0 is stored as "5.0". If data cannot be converted to
     * JSON, the error is logged and data stays null while the rest is still returned.
     */
    static DownloadParams createDownloadParams(ReadableMap params, ReadableMap options) {
        DownloadParams downloadParams = new DownloadParams();

        downloadParams.downloadId = params.hasKey("id") ? params.getString("id") : null;
        downloadParams.uri = params.hasKey("url") ? Uri.parse(params.getString("url")) : null;

        // Both maps can be null; each is checked before use below.
        ReadableMap data = params.getMap("data");
        ReadableMap drmParameters = params.getMap("drmParameters");

        if (drmParameters != null) {
            if (drmParameters.hasKey("drmProperties")) {
                ReadableMap drmProperties = drmParameters.getMap("drmProperties");
                if (drmProperties != null) {
                    downloadParams.drmProperties = new HashMap<>();
                    for (Map.Entry<String, Object> entry : drmProperties.toHashMap().entrySet()) {
                        downloadParams.drmProperties.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
            if (drmParameters.hasKey("drmHeaders")) {
                ReadableMap drmHeaders = drmParameters.getMap("drmHeaders");
                if (drmHeaders != null) {
                    downloadParams.drmHeaders = new HashMap<>();
                    for (Map.Entry<String, Object> entry : drmHeaders.toHashMap().entrySet()) {
                        downloadParams.drmHeaders.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        }

        try {
            if (data != null) {
                downloadParams.data = JsonConverter.toJsonObject(data);
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "getDownloadPamaters: data exception", e);
        }
        return downloadParams;
    }


    /**
     * Plain holder filled by createDownloadParams. The two DRM maps stay null unless the matching
     * entries were present in drmParameters.
     */
    static class DownloadParams {
        public String downloadId;
        public Uri uri;
        public JSONObject data;
        public Map drmProperties;
        public Map drmHeaders;
    }
}
