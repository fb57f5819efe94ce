/*
 * Calls React Native modules through JsHost.call, which returns a RecordingPromise, and checks
 * resolved values, rejection messages, emitted events, log lines and files. Setup publishes the
 * fake cast device from PlayServices and resets its static state before the host starts, so each
 * test starts from the same session-free state. Only the casting test lists the Play services
 * shadows in @Config; the other tests run without them, which is why the Chromecast checks there
 * fail at a missing media client or router. The tests cover analytics, ads, casting, the log dump
 * and legacy stored credentials, each on its own.
 */
package com.bratator;

import static com.bratator.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Playback analytics (NativeYouboraModule), native ads, casting (ChromecastModule, off a TV, on a
 * device with and without Play services), native logs and legacy credentials.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private JsHost host;

    @Before
    public void start() throws Exception {
        // A cast device is in the room before the app starts, which hears of its sessions from then on.
        PlayServices.addCastDevice();
        host = JsHost.start();
    }

    @Test
    public void youboraReportsWhileStartedAndRefusesAnIncompleteAccount() {
        // Analytics are initialized with a complete account and then started, so the reportEvent
        // below resolves and is logged.
        host.call("NativeYouboraModule", "initialize", map("accountCode", "dev", "appName", "Bratator", "appVersion", "1.0", "enabled", true));
        host.call("NativeYouboraModule", "startAnalytics");
        assertTrue(host.call("NativeYouboraModule", "reportEvent", "search", map("term", "farol", "count", 2), map("count", 2)).isResolved());
        host.call("NativeYouboraModule", "stopAnalytics");
        // This navigation report comes after stopAnalytics, and the expected log has no line for
        // it.
        host.call("NativeYouboraModule", "reportNavEvent", "Home");

        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouboraManager")) {
            reports.add(item.msg);
        }
        // Only two lines are expected: the initialize line and the one event, whose first map
        // prints only term while count appears as 2.0 in the second map.
        assertEquals(List.of("initialize: account dev, app Bratator 1.0", "event search {term=farol} {count=2.0}"), reports);
        // An account with only accountCode, lacking appName, appVersion and enabled, is rejected.
        assertTrue(host.call("NativeYouboraModule", "initialize", map("accountCode", "dev")).isRejected());
    }

    @Test
    public void adsComeFromTheAdServiceForCompleteContent() {
        WritableMap content = map("id", "2001", "rating", "L", "genres", Arguments.fromList(List.of("Drama")), "duration", 6);
        // Complete content with an adId resolves to an empty list of ads.
        assertEquals("[]", host.call("NativeAdsModule", "getAds", map("content", content, "adId", "preroll")).getValue().toString());

        // This content has no rating and no duration, and the rejection names the rating.
        assertEquals("Content rating is required", host.call("NativeAdsModule", "getAds",
                map("content", map("id", "2001", "genres", Arguments.fromList(List.of())), "adId", "preroll")).getMessage());
        // With complete content but no adId, the adId check rejects the call.
        assertEquals("Parameter adId is required", host.call("NativeAdsModule", "getAds", map("content", content)).getMessage());
    }

    @Test
    @Config(shadows = {PlayServices.PlayServicesPresent.class, PlayServices.CastContextOfTheDevice.class,
            PlayServices.SessionManagerOfTheDevice.class, PlayServices.ConnectedCastSession.class,
            PlayServices.DeviceSession.class, PlayServices.ReceiverMediaClient.class})
    public void castsTheTitleToTheDeviceChosen() throws Exception {
        // The router lists the single route that addCastDevice published, so index 0 is the
        // living-room device.
        ReadableMap device = ((ReadableArray) host.call("ChromecastModule", "getDevices").getValue()).getMap(0);
        assertEquals("Living room", device.getString("name"));
        // Connecting selects the route, so the route controller calls connect and every registered
        // listener hears of a session start, giving exactly one SessionStarted event.
        assertTrue(host.call("ChromecastModule", "connectDevice", device.getString("id")).isResolved());
        assertEquals(1, host.events("SessionStarted").size());

        WritableMap media = map("track", map("first", "1", "second", "pt"),
                "remotePlayback", map("first", "x"), "integration", map("first", "a", "second", "b"),
                "app", map("first", "1", "second", "2", "third", "3", "fourth", "4", "fifth", "5"),
                "content", map("first", "2001", "second", "O Farol"));
        assertTrue(host.call("ChromecastModule", "castMedia", media).isResolved());
        // The content map is passed on as the load's custom data, where the receiver shadow
        // recorded it.
        assertEquals("O Farol", PlayServices.sLoaded.get(0).getCustomData().getJSONObject("content").getString("second"));
        // A title the receiver fails to load reaches JS as an error with the receiver's status.
        PlayServices.sLoadStatus = RemoteMediaClient.STATUS_FAILED;
        assertTrue(host.call("ChromecastModule", "castMedia", media).isResolved());
        assertTrue(JsHost.waitFor(() -> !host.events("Error").isEmpty(), 2000));
        assertEquals("[{error=2100.0}]", host.events("Error").toString());
        // Disconnecting goes through endCurrentSession, which unselects the route, so end clears
        // sSession before this check.
        assertTrue(host.call("ChromecastModule", "disconnectAllDevices").isResolved());
        assertNull(PlayServices.sSession);
    }

    @Test
    public void chromecastChecksTheMediaAndNeedsACastSession() {
        WritableMap media = map("track", map("first", "1", "second", "pt"), "remotePlayback", map("first", "x"),
                "integration", map("first", "a", "second", "b"),
                "app", map("first", "1", "second", "2", "third", "3", "fourth", "4", "fifth", "5"),
                "content", map("first", "2001", "second", "O Farol", "firstOptional", 30));

        // Without the shadows there is no cast session, so a complete media map fails when the
        // module looks for the media client.
        assertEquals("castMedia: RemoteMediaClient is null", host.call("ChromecastModule", "castMedia", media).getMessage());
        // An incomplete map is refused for its fields even though there is no client, so the field
        // check runs before the client check.
        assertEquals("castMedia: missing required data fields",
                host.call("ChromecastModule", "castMedia", map("content", map("first", "2001"))).getMessage());
        // Without the Play services shadows getDevices fails, unlike the casting test, which lists
        // the device.
        assertEquals("getDevices: MediaRouter is null", host.call("ChromecastModule", "getDevices").getMessage());
    }

    @Test
    public void theLogIsDumpedToANewFileAfterTheOldDumpsAreDeleted() throws Exception {
        File filesDir = RuntimeEnvironment.getApplication().getFilesDir();
        File oldDump = new File(filesDir, "bratator_logcat_2024-1-2_3-4-5.log");
        File other = new File(filesDir, "other.log");
        // An older dump named like the app's dumps and an unrelated log file are created first, so
        // the test can check which files each call deletes.
        assertTrue(oldDump.createNewFile() && other.createNewFile());

        File dump = new File((String) host.call("NativeLogsModule", "saveLogsToFile").getValue());
        // The dump holds log output from startup, such as the activity's onCreate line.
        assertTrue(new String(Files.readAllBytes(dump.toPath())).contains("I/MainActivity: onCreate"));
        // Saving a new dump has already deleted the older dump.
        assertFalse(oldDump.exists());
        assertTrue(host.call("NativeLogsModule", "deleteLogFiles").isResolved());
        assertFalse(dump.exists());
        // deleteLogFiles removes the dump files but leaves other log files alone.
        assertTrue(other.exists());
    }

    @Test
    public void legacyCredentialsAreReadOnceStoredAndCleared() {
        // commit writes the legacy values synchronously, so they are stored before the module
        // reads the same preferences file.
        RuntimeEnvironment.getApplication().getSharedPreferences("ud", Context.MODE_PRIVATE).edit()
                .putString("email", "ana@example.com").putString("password", "ana12345").commit();

        assertEquals("{email=ana@example.com, password=ana12345}",
                host.call("LegacyCredentialsModule", "getCredentials").getValue().toString());
        assertTrue(host.call("LegacyCredentialsModule", "clearCredentials").isResolved());
        // Once cleared, getCredentials resolves with null instead of rejecting.
        assertNull(host.call("LegacyCredentialsModule", "getCredentials").getValue());
    }
}
