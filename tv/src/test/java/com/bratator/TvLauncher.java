/*
 * Drives the app's native side the way JS would and prints a transcript. run() brings up the local
 * backend, prepares a TV device in deviceSetup, starts JsHost with a launcher intent and works
 * through the jobs; runOffTv starts again on Robolectric's default phone for the keep-alive
 * service and casting. Every module call goes through call(), which prints the call and its
 * settled promise, and each job ends with events(), which prints only the events emitted since the
 * last print by advancing the printedEvents cursor. NAME_ASCENDING ordering runs run before
 * runOffTv, and NotificationProvider answers for the device's notification provider.
 */
package com.bratator;

import static com.bratator.JsHost.map;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratator.systemModule.NotificationsContract;
import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.RecordingPromise;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import backend.LocalBackend;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;

/**
 * Starts the TV app as its host runs it: the local backend on loopback, the real MainApplication
 * and MainActivity under Robolectric with the React Native stand-in doing the host's part. Then it
 * calls the native modules of MainApplication's packages as JS would and prints, job by job, what
 * each promise settled to and the events sent to JS. The jobs run on a TV; the two that the app
 * runs only off a TV (casting and the keep-alive service) run after them on a phone.
 * Run: see README.md, "Start the TV app".
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TvLauncher {
    /**
     * The host of the running test, set once the app has started and used by every helper below.
     */
    private JsHost host;
    /**
     * Cursor into the host's emitted events: how many have already been printed. events() advances
     * it, and JUnit makes a new instance per test, so each test starts at 0.
     */
    private int printedEvents;

    @Test
    @Config(qualifiers = "television-xhdpi", shadows = PlayServices.PlayServicesPresent.class)
    public void run() throws Exception {
        // The backend serves the API and the media every job fetches; it is stopped only at the
        // end of the test.
        LocalBackend backend = LocalBackend.start(0);
        // Media URLs are built from the API base: "/api" becomes "/media/2001/", so a base ending
        // in ".../api" gives ".../media/2001/", and each job appends a file name such as
        // tracks.mpd or theme.mp3.
        String media = backend.baseUrl().replace("/api", "/media/2001/");
        // The device is prepared before the host starts, so the app starts on a TV that already
        // has the guide app, the notification provider, the network and the media setup.
        deviceSetup();
        // Launched from the TV launcher: the intent mapping of rcu-mapping.json picks the start screen.
        host = JsHost.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .putExtra("source", "launcher"));
        // Robolectric creates the application class named in the manifest, so this cast holds only
        // while that class is MainApplication.
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        System.out.println("Start on a TV (television-xhdpi, leanback, Play services): " + application.getClass().getSimpleName() + " and "
                + host.activity.get().getClass().getSimpleName() + " (" + host.activity.get().getLifecycle().getCurrentState() + ")");
        // The three lists show what the app registered: names() gives packages by class name,
        // modules and view managers by their JS names.
        System.out.println("  packages: " + names(application.getReactNativeHost().getReactInstanceManager().getPackages()));
        System.out.println("  native modules: " + names(host.reactContext.getNativeModules()));
        System.out.println("  view managers: " + names(application.getReactNativeHost().getReactInstanceManager().getViewManagers()));
        // Prints the events sent while the app started; printedEvents is still 0 here, so all of
        // them.
        events();

        job("native player");
        // Two player views of 640 by 360 with viewId props 1 and 2; the player calls below pass
        // these viewIds as their first argument, and switchPlayerView moves between them.
        host.addView("NativePlayerView", 101, 640, 360, "viewId", 1);
        host.addView("NativePlayerView", 102, 640, 360, "viewId", 2);
        call("NativePlayerModule", "setParameters", 1, map("url", media + "tracks.mpd", "playerType", "main", "contentType", "VOD"));
        // Blocks until a playback event reports position 1.0, for at most 5000 ms, so the calls
        // after it reach a player that is already playing.
        JsHost.waitFor(() -> host.events("playbackEvent").toString().contains("position=1.0"), 5000);
        // The next calls address the "main" player by its playerType: a seek to 3, subtitle and
        // audio track choices, boundaries and a thumbnail; the last two setParameters calls load
        // an "audio" and a "pip" player on the same view.
        call("NativePlayerModule", "setParameters", 1, map("playerType", "main", "position", 3));
        call("NativePlayerModule", "setCurrentSubtitleTrack", "main", "pt", "main");
        call("NativePlayerModule", "setCurrentSubtitleTrack", "main", "off", "");
        call("NativePlayerModule", "setCurrentAudioTrack", "main", "en", "main", "false");
        call("NativePlayerModule", "setPlaybackBoundaries", "main", 1, 5);
        call("NativePlayerModule", "updateThumbnail", "main", 3);
        call("NativePlayerModule", "switchPlayerView", 1, 2, "main");
        call("NativePlayerModule", "setParameters", 1, map("url", media + "theme.mp3", "playerType", "audio", "contentType", "AUDIO"));
        call("NativePlayerModule", "setParameters", 1, map("url", media + "tracks.mpd", "playerType", "pip"));
        events();

        job("picture-in-picture");
        // The first map holds the allowed controls and the second the PiP settings; the third call
        // passes null for the controls.
        call("PictureInPictureModule", "setTrickPlay", map("allowPause", true, "allowSkipForward", true),
                map("allowPictureInPicture", true, "playRate", 1));
        call("PictureInPictureModule", "setVideoHidden", false);
        call("PictureInPictureModule", "setTrickPlay", null, map("playRate", 1));
        // userLeaving runs the activity's user-leave hint, as pressing Home does, the point at
        // which an activity may enter picture-in-picture.
        host.activity.userLeaving();
        // Shrinks the content to a PiP-sized 240 by 135 before the PiP mode change is delivered.
        resizeWindow(240, 135);
        host.activity.get().onPictureInPictureModeChanged(true, new Configuration());
        System.out.println("  (PiP window, Pause button)");
        // setPackage makes the broadcast explicit to this app, so only its own receivers get the
        // "Pause" action.
        host.activity.get().sendBroadcast(new Intent("pip_media_control").setPackage(application.getPackageName())
                .putExtra("nativeAction", "Pause"));
        // The condition is never true, so this simply waits 100 ms for the broadcast to be handled
        // before PiP ends.
        JsHost.waitFor(() -> false, 100);
        host.activity.get().onPictureInPictureModeChanged(false, new Configuration());
        // Restores the 320 by 470 size the window had before PiP.
        resizeWindow(320, 470);
        events();

        job("native player: stop");
        // Settings with only the player type and no url, first for the main player and then for
        // the audio one.
        call("NativePlayerModule", "setParameters", 1, map("playerType", "main"));
        call("NativePlayerModule", "setParameters", 1, map("playerType", "audio"));
        events();

        job("window dimensions");
        // The constants print the size at start; the resizes below then show which sizes become
        // events: 300 by 400 twice in a row, then back to 320 by 470.
        System.out.println("  WindowDimensions constants -> "
                + ((ReactContextBaseJavaModule) host.reactContext.getNativeModule("WindowDimensions")).getConstants());
        resizeWindow(300, 400);
        resizeWindow(300, 400);
        resizeWindow(320, 470);
        events();

        job("system info");
        call("NativeSystemModule", "getSerial");
        call("NativeSystemModule", "getSerialNumber");
        call("NativeSystemModule", "getEthernetMacAddress");
        call("NativeSystemModule", "getSupportedDRMs");
        call("NativeSystemModule", "getIFAParameters");
        call("NativeSystemModule", "checkFirstBoot");
        // The start screen is handed over once, so the second call resolves with null.
        call("NativeSystemModule", "getStartScreenId");
        call("NativeSystemModule", "getStartScreenId");
        call("NativeSystemModule", "isLauncher");
        call("NativeSystemModule", "isDVBCapable");
        // Before the grant the call is rejected for the missing permission; after it the
        // provider's single notification comes back, and its key is then passed to dismiss it and
        // to invoke its action.
        call("NativeSystemModule", "getNativeNotifications");
        shadowOf(application).grantPermissions("android.permission.ACCESS_NOTIFICATIONS");
        call("NativeSystemModule", "getNativeNotifications");
        call("NativeSystemModule", "dismissNativeNotification", "0|com.example.tvguide|1");
        call("NativeSystemModule", "invokeNativeNotificationsAction", "0|com.example.tvguide|1");
        call("NativeSystemModule", "getNativeApplications");
        // One installed package and one that is not installed, to print both outcomes.
        call("NativeSystemModule", "openNativeApplication", "com.example.tvguide");
        call("NativeSystemModule", "openNativeApplication", "com.example.missing");
        // A link with a URL and an empty one; the empty link is rejected as an invalid URL.
        call("NativeSystemModule", "openNativeApplicationLink", "https://www.netflix.com/title/80100172");
        call("NativeSystemModule", "openNativeApplicationLink", "");
        call("NativeSystemModule", "openSystemSettings");
        call("NativeSystemModule", "startSearchAssistant");
        System.out.println("  NativeSystemModule.sendSearchResult(\"farol\", 1) -> "
                + host.call(2000, "NativeSystemModule", "sendSearchResult", "farol", 1) + " after 2 s");
        call("NativeSystemModule", "setScreenReaderState", true);
        // getNextStartedActivity removes each intent it returns and gives null once none is left,
        // so the loop prints every activity the calls above started, once each.
        for (Intent started; (started = shadowOf(application).getNextStartedActivity()) != null; ) {
            System.out.println("  activity started: " + started);
        }
        // Broadcasts addressed to the app's own package, like the PiP control, are skipped, so
        // only those meant for other receivers are printed.
        for (Intent sent : shadowOf(application).getBroadcastIntents()) {
            if (!application.getPackageName().equals(sent.getPackage())) {
                System.out.println("  broadcast sent: " + sent + " " + sent.getExtras());
            }
        }
        events();

        job("downloads manager");
        call("DownloadManagerModule", "initialize", "downloads");
        // runServices runs the services started so far; it is called again after each batch of
        // downloads so the new work proceeds.
        host.runServices();
        call("DownloadManagerModule", "getMediaDescription", media + "manifest.mpd");
        call("DownloadManagerModule", "startDownload", map("id", "2001", "url", media + "manifest.mpd",
                "data", map("title", "O Farol")), null);
        call("DownloadManagerModule", "startDownload", map("id", "2002", "url",
                media.replace("2001", "2002") + "manifest.mpd", "data", map("title", "Corrida Noturna")), null);
        host.runServices();
        // Waits up to 10 s for at least six downloadChanged events from the two downloads before
        // changing them.
        JsHost.waitFor(() -> host.events("downloadChanged").size() >= 6, 10_000);
        // 2001 is approved with no error and 2002 is not approved, with error code 3; getDownloads
        // then prints both.
        call("DownloadManagerModule", "setDownloadProperties", "2001", map("approved", true, "errorCode", 0));
        call("DownloadManagerModule", "setDownloadProperties", "2002", map("approved", false, "errorCode", 3));
        call("DownloadManagerModule", "getDownloads");
        // Removes 2002, restarts 2001 and starts one download with only a url and no id.
        call("DownloadManagerModule", "removeDownloads", Arguments.fromList(List.of("2002")));
        call("DownloadManagerModule", "restartDownload", "2001");
        call("DownloadManagerModule", "startDownload", map("url", media + "manifest.mpd"), null);
        host.runServices();
        // Never true: a plain 1 s wait for the restarted and new downloads before listing them
        // again.
        JsHost.waitFor(() -> false, 1000);
        call("DownloadManagerModule", "getDownloads");
        events();

        job("Youbora analytics");
        // Clears Robolectric's log so the loop below prints only what this job logged under the
        // YouboraManager tag.
        ShadowLog.clear();
        call("NativeYouboraModule", "initialize", map("accountCode", "bratatordev", "appName", "Bratator",
                "appVersion", "1.0", "enabled", true, "username", "ana"));
        call("NativeYouboraModule", "startAnalytics");
        call("NativeYouboraModule", "reportNavEvent", "Home");
        call("NativeYouboraModule", "reportEvent", "search", map("term", "farol", "results", 1), map("results", 1));
        // The reports sent after stopAnalytics and after uninitalize show in the log whether calls
        // made after stopping still reach the reporter; the last initialize gives only the account
        // code.
        call("NativeYouboraModule", "stopAnalytics");
        call("NativeYouboraModule", "reportNavEvent", "Details");
        call("NativeYouboraModule", "uninitalize");
        call("NativeYouboraModule", "initialize", map("accountCode", "bratatordev"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouboraManager")) {
            System.out.println("  report: " + item.msg);
        }
        events();

        job("native ads");
        // Three ad requests: a preroll with rating, genre and duration, a midroll with a channel
        // and empty genres, and a preroll with neither rating nor duration.
        call("NativeAdsModule", "getAds", map("content", map("id", "2001", "rating", "L", "genres",
                Arguments.fromList(List.of("Drama")), "duration", 6), "adId", "preroll"));
        call("NativeAdsModule", "getAds", map("content", map("id", "2002", "rating", "12", "channel", "1",
                "genres", Arguments.fromList(List.of())), "adId", "midroll"));
        call("NativeAdsModule", "getAds", map("content", map("id", "2001", "genres", Arguments.fromList(List.of())), "adId", "preroll"));
        events();

        job("in-app purchases");
        System.out.println("  IAPModule.initialize(MainActivity) ran in MainActivity.onCreate; it has no JS methods"
                + " and offers no purchase");
        events();

        job("remote-control key mapping");
        // Zero repeats is a short press and one repeat adds a long-press event, so DPAD_CENTER is
        // held; A is a key with no mapping.
        key("DPAD_UP", KeyEvent.KEYCODE_DPAD_UP, 0);
        key("MEDIA_PLAY_PAUSE", KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
        key("DPAD_CENTER", KeyEvent.KEYCODE_DPAD_CENTER, 1);
        key("A (not mapped)", KeyEvent.KEYCODE_A, 0);
        System.out.println("  (a TV: mapped keys go to JS only, and a held key is a long press)");
        System.out.println("  intents: GUIDE and SETTINGS buttons, two search results (a title, a channel), a deep link");
        // GLOBAL_BUTTON intents carry the button as EXTRA_KEY_EVENT, the form in which GUIDE and
        // SETTINGS presses reach an app.
        host.activity.newIntent(new Intent(Intent.ACTION_GLOBAL_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GUIDE)));
        host.activity.newIntent(new Intent(Intent.ACTION_GLOBAL_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SETTINGS)));
        // Both search results use the same URL and differ only in their extras: a title to open
        // its details and a channel to start playback.
        host.activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://deeplink.example/search"))
                .putExtra("task", "openContent").putExtra("id", "2001").putExtra("type", "Title").putExtra("action", "openDetails"));
        host.activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://deeplink.example/search"))
                .putExtra("task", "openContent").putExtra("id", "7").putExtra("type", "Channel").putExtra("action", "startPlayback"));
        host.activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/title/2001")));
        // Lists the intents the React context received through newIntent.
        System.out.println("  deep links handed to React Native: " + host.reactContext.getNewIntents());
        events();

        job("native logs");
        // The module resolves with the dump's file path, which is then read from disk.
        String dump = (String) call("NativeLogsModule", "saveLogsToFile").getValue();
        List<String> lines = Files.readAllLines(Paths.get(dump));
        // Assumes the dump holds at least one line, since an empty list makes get(-1) throw.
        System.out.println("  the dump holds " + lines.size() + " lines of the app's log, the last: " + lines.get(lines.size() - 1));
        call("NativeLogsModule", "deleteLogFiles");
        events();

        job("legacy credentials");
        // Read before any login is stored, then again after one is written, and once more after
        // clearing it.
        call("LegacyCredentialsModule", "getCredentials");
        // commit() writes the "ud" preferences synchronously, so the next getCredentials already
        // sees them.
        application.getSharedPreferences("ud", Context.MODE_PRIVATE).edit()
                .putString("email", "ana@example.com").putString("password", "ana12345").commit();
        System.out.println("  (an older version of the app left its login)");
        call("LegacyCredentialsModule", "getCredentials");
        call("LegacyCredentialsModule", "clearCredentials");
        call("LegacyCredentialsModule", "getCredentials");
        events();

        job("screen density");
        // On xhdpi the display density is 2.0, while the window metrics are already laid out at
        // half density; the call below adjusts them again.
        System.out.println("  the display's density: " + host.activity.get().getResources().getDisplayMetrics().density
                + "; window metrics (laid out from the start at half density): " + DisplayMetricsHolder.getWindowDisplayMetrics());
        host.callVoid("ScreenDensityModule", "adjustScreenDensity");
        System.out.println("  ScreenDensityModule.adjustScreenDensity() -> window metrics: " + DisplayMetricsHolder.getWindowDisplayMetrics());
        events();

        job("focus-aware native views");
        focusViews();
        events();

        job("lifecycle and app state");
        System.out.println("  (home pressed, app opened again, memory runs low, UI hidden)");
        // Home and reopening: pause and stop, then restart, start and resume.
        host.activity.pause().stop();
        host.activity.restart().start().resume();
        host.activity.get().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        host.activity.get().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // closeApp is followed by a check of whether MainActivity is finishing.
        call("NativeSystemModule", "closeApp");
        System.out.println("  MainActivity finishing: " + host.activity.get().isFinishing());
        events();
        // Reached only when every job ran without throwing.
        backend.stop();
    }

    /**
     * Off a TV: a phone with Play services and a cast device in the room. The app's
     * keep-alive service runs while the player plays, and the cast module casts to the device.
     */
    @Test
    @Config(shadows = {PlayServices.PlayServicesPresent.class, PlayServices.CastContextOfTheDevice.class,
            PlayServices.SessionManagerOfTheDevice.class, PlayServices.ConnectedCastSession.class,
            PlayServices.DeviceSession.class, PlayServices.ReceiverMediaClient.class})
    public void runOffTv() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        String media = backend.baseUrl().replace("/api", "/media/2001/");
        // No deviceSetup here: the device keeps Robolectric's default phone configuration, with
        // only the network, the decoder and a cast device prepared.
        JsHost.validateNetwork();
        JsHost.addPassThroughVideoDecoder();
        PlayServices.addCastDevice();
        host = JsHost.start();
        System.out.println("Start off a TV (a phone with Play services, a cast device in the room): MainActivity ("
                + host.activity.get().getLifecycle().getCurrentState() + ")");
        // Moves the cursor past the startup events, so this test prints only the events of its
        // jobs.
        printedEvents = host.reactContext.getEmittedEvents().size();

        job("keep-alive service");
        host.addView("NativePlayerView", 101, 640, 360, "viewId", 1);
        call("NativePlayerModule", "setParameters", 1, map("url", media + "tracks.mpd", "playerType", "main", "contentType", "VOD"));
        JsHost.waitFor(() -> host.events("playbackEvent").toString().contains("position=1.0"), 5000);
        System.out.println("  (playing: the player binds PlayerService, which starts the keep-alive service)");
        // Moves the cursor past the playback events, so events() at the end of the job prints only
        // what followed them.
        printedEvents = host.reactContext.getEmittedEvents().size();
        // runServices returns the started services by key; the headless JS services among them
        // list the tasks they started, with key and data.
        for (ServiceController<?> service : host.runServices().values()) {
            if (service.get() instanceof HeadlessJsTaskService) {
                for (HeadlessJsTaskConfig task : ((HeadlessJsTaskService) service.get()).getStartedTasks()) {
                    System.out.println("  headless JS task started: " + task.getTaskKey() + " " + task.getData());
                }
            }
        }
        // playRate 0 pauses the main player before the task is removed.
        call("NativePlayerModule", "setParameters", 1, map("playerType", "main", "playRate", 0));
        System.out.println("  (paused, the user swipes the app away: PlayerService stops, and with it the keep-alive service)");
        // onTaskRemoved is what the system calls on a running service when the user removes the
        // app's task.
        host.playerService().onTaskRemoved(new Intent());
        // The remaining keys show which services still run after the removal.
        System.out.println("  services running: " + host.runServices().keySet());
        events();

        job("casting");
        RecordingPromise devices = call("ChromecastModule", "getDevices");
        // Connects to the first device that getDevices returned, by its "id".
        call("ChromecastModule", "connectDevice", ((ReadableArray) devices.getValue()).getMap(0).getString("id"));
        // castMedia takes nested maps keyed "first", "second" and so on; the receiver line below
        // reads the content title back from "second".
        call("ChromecastModule", "castMedia", map("track", map("first", "1", "second", "pt"),
                "remotePlayback", map("first", media + "tracks.mpd"), "integration", map("first", "a", "second", "b"),
                "app", map("first", "1", "second", "2", "third", "3", "fourth", "4", "fifth", "5"),
                "content", map("first", "2001", "second", "O Farol", "firstOptional", 0)));
        call("ChromecastModule", "setVolume", 0.3);
        call("ChromecastModule", "getVolume");
        call("ChromecastModule", "seek", 30);
        call("ChromecastModule", "setSubtitleTrack", 2);
        call("ChromecastModule", "setAudioTrack", 1);
        // The PlayServices shadows record what the receiver got: the first loaded item's custom
        // data, the position in ms, printed in whole seconds by integer division (30500 prints
        // 30), and the messages sent.
        System.out.println("  receiver: plays \"" + PlayServices.sLoaded.get(0).getCustomData().getJSONObject("content").getString("second")
                + "\" at " + PlayServices.sPositionMs / 1000 + " s; messages on the app's namespace: " + PlayServices.sMessages);
        call("ChromecastModule", "disconnectAllDevices");
        // Prints the session after disconnectAllDevices.
        System.out.println("  cast session: " + PlayServices.sSession);
        events();
        backend.stop();
    }

    /**
     * The device: a TV guide app is installed, the TV notification provider holds one
     * notification, the network reaches the internet (loopback here) and the media framework plays
     * the local backend's media.
     */
    private static void deviceSetup() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        // The leanback feature makes the device a TV.
        packages.setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        PackageInfo guide = new PackageInfo();
        guide.packageName = "com.example.tvguide";
        // The guide app is installed with an activity whose filter has ACTION_MAIN and
        // CATEGORY_LEANBACK_LAUNCHER, so a query for TV launcher activities resolves to it.
        packages.installPackage(guide);
        ComponentName guideActivity = new ComponentName("com.example.tvguide", "com.example.tvguide.GuideActivity");
        packages.addActivityIfNotPresent(guideActivity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        packages.addIntentFilterForActivity(guideActivity, filter);
        // Registers NotificationProvider at the contract's authority, where the app's notification
        // queries go.
        Robolectric.setupContentProvider(NotificationProvider.class, NotificationsContract.contentUri.getAuthority());
        // The same network and decoder preparation that runOffTv does before starting.
        JsHost.validateNetwork();
        JsHost.addPassThroughVideoDecoder();
        // Robolectric's MediaPlayer reads no media: it is told the clip's length (the backend's MP3 is 1 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 200));
    }

    private void focusViews() {
        // The vertical scroll view is set unfocusable with a fixed focus position of 0.25; the
        // horizontal one gets a null focusable, and the printed line shows what each ends up as.
        ViewGroup scroll = (ViewGroup) host.addView("NitroxNativeVerticalScrollView", 201, 300, 200,
                "focusable", false, "fixedFocusBehaviour", true, "fixedFocusPosition", 0.25);
        View row = host.addView("NitroxNativeHorizontalScrollView", 202, 300, 100, "focusable", null);
        host.addView("NitroxNativeText", 203, 300, 40, "clipRect", false);
        ViewManager nativeView = host.viewManager("NitroxNativeView");
        // createView needs a ThemedReactContext, built here from the host's React context and the
        // activity.
        ThemedReactContext themed = new ThemedReactContext((ReactApplicationContext) host.reactContext, host.activity.get());
        FrameLayout column = new FrameLayout(host.activity.get());
        // A column 1000 px tall inside the 200 px tall scroll view leaves 800 px of content below
        // the viewport.
        column.setMinimumHeight(1000);
        scroll.addView(column, new ViewGroup.LayoutParams(300, 1000));
        List<View> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View item = nativeView.createView(210 + i, themed);
            item.setFocusable(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 100);
            // Items 100 px tall at tops 0, 400 and 800, so items 2 and 3 start below the visible
            // 200 px.
            params.topMargin = 400 * i;
            column.addView(item, params);
            items.add(item);
        }
        // Measured and laid out at exactly 300 by 200, so the scroll view and its children have
        // positions before focus moves.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 300, 200);
        System.out.println("  vertical scroll view: focusable " + scroll.isFocusable() + "; horizontal: focusable "
                + row.isFocusable() + "; text: clipRect false");
        // Focusing an item below the viewport makes the scroll view scroll; the printed scrollY
        // shows where it came to rest for each item.
        items.get(1).requestFocus();
        System.out.println("  focus on item 2 (top 400) -> vertical scroll view scrolled to y " + scroll.getScrollY());
        items.get(2).requestFocus();
        System.out.println("  focus on item 3 (top 800) -> vertical scroll view scrolled to y " + scroll.getScrollY());
        // Prints the direct event types the view manager exports to JS.
        System.out.println("  NitroxNativeView direct events: " + nativeView.getExportedCustomDirectEventTypeConstants());
    }

    /**
     * The window's content gets a new size, as when the system resizes the window.
     */
    private void resizeWindow(int width, int height) {
        // A new layout of the content view stands for a window resize; the 100 ms wait lets the
        // size change reach JS before the next step.
        host.activity.get().findViewById(android.R.id.content).layout(0, 0, width, height);
        JsHost.waitFor(() -> false, 100);
    }

    private void key(String name, int keyCode, int repeats) {
        // One down event at now, repeats derived from it at now + 500 with repeat count i and
        // FLAG_LONG_PRESS, then the matching up; with repeats 1 that is down, repeat 1, up.
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
        host.activity.get().dispatchKeyEvent(down);
        for (int i = 1; i <= repeats; i++) {
            host.activity.get().dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, now + 500, i, KeyEvent.FLAG_LONG_PRESS));
        }
        host.activity.get().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        System.out.println("  key " + name + (repeats > 0 ? " (held)" : ""));
    }

    private void job(String name) {
        // Prints the job heading; the calls and events beneath it print indented by two spaces.
        System.out.println(name);
    }

    private RecordingPromise call(String module, String method, Object... args) {
        // Prints the call as JS would make it: strings are quoted and everything else uses its
        // string form, so call("A", "b", 1, "x") prints A.b(1, "x").
        StringBuilder call = new StringBuilder(module + "." + method + "(");
        for (int i = 0; i < args.length; i++) {
            call.append(i > 0 ? ", " : "").append(args[i] instanceof String ? "\"" + args[i] + "\"" : args[i]);
        }
        // The promise is returned so a job can use its value, as the logs and casting jobs do.
        RecordingPromise promise = host.call(module, method, args);
        System.out.println("  " + call + ") -> " + promise);
        return promise;
    }

    private void events() {
        // Prints only the events past the cursor and advances it, so each event is printed once
        // across all jobs.
        var events = host.reactContext.getEmittedEvents();
        for (; printedEvents < events.size(); printedEvents++) {
            System.out.println("  event " + events.get(printedEvents));
        }
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // NativeModule and ViewManager items are named by getName(); anything else, such as a
            // package, by its class name.
            names.add(item instanceof com.facebook.react.bridge.NativeModule ? ((com.facebook.react.bridge.NativeModule) item).getName()
                    : item instanceof ViewManager ? ((ViewManager) item).getName() : item.getClass().getSimpleName());
        }
        return names;
    }

    /**
     * The device's TV notification provider (another app's), with one notification.
     */
    public static class NotificationProvider extends android.content.ContentProvider {

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query, whatever its URI, projection or selection, gets the same single row in
            // the contract's column order.
            MatrixCursor rows = new MatrixCursor(NotificationsContract.projection);
            // Seven values, which must line up with the columns of
            // NotificationsContract.projection, since MatrixCursor matches them by position.
            rows.addRow(new Object[] {"0|com.example.tvguide|1", "Tonight", "O Farol at 21:00", new byte[] {1, 2, 3}, 1, 1, 0});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
