/*
 * Plays streams from a LocalBackend on a free port through the native player modules, with a
 * pass-through video decoder and one NativePlayerView registered as view id 1 before each test.
 * Calls go through JsHost, and assertions read the emitted playbackEvent, onReady,
 * picture-in-picture and keep-alive events, mostly by polling with waitFor because playback runs
 * asynchronously. media turns the backend's API base URL into a file URL under title 2001, so
 * every stream but the generated 30-second manifest comes from the backend, which is stopped after
 * each test.
 */
package com.bratator;

import static com.bratator.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;

import com.bratator.react.ReactNativeKeepAliveService;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.RecordingPromise;
import com.sun.net.httpserver.HttpServer;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The native player, picture-in-picture and the keep-alive service, through the modules of
 * MainApplication's packages, on the local backend's stream.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private LocalBackend backend;
    private JsHost host;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port.
        backend = LocalBackend.start(0);
        JsHost.addPassThroughVideoDecoder();
        host = JsHost.start();
        // Registers the view with tag 101, size 640 by 360, and viewId prop 1; the first argument
        // of setParameters picks the view by this id, and ids that aren't registered, such as 9,
        // are refused with error 100.
        host.addView("NativePlayerView", 101, 640, 360, "viewId", 1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String media(String file) {
        // Rewrites the /api part of the base URL, so media("tracks.mpd") ends in
        // /media/2001/tracks.mpd.
        return backend.baseUrl().replace("/api", "/media/2001/" + file);
    }

    private RecordingPromise play() {
        RecordingPromise started = host.call("NativePlayerModule", "setParameters", 1,
                map("url", media("tracks.mpd"), "playerType", "main", "contentType", "VOD"));
        // Returns only after a playbackEvent reports position 1.0, waiting up to 5 seconds, so
        // callers start with playback under way; the promise comes from the setParameters call.
        assertTrue(JsHost.waitFor(() -> host.events("playbackEvent").toString().contains("position=1.0"), 5000));
        return started;
    }

    private static int errorCode(RecordingPromise promise) {
        assertTrue(promise.isRejected());
        // The numeric error code is in the rejection's user info, not in its message.
        return promise.getUserInfo().getInt("errorCode");
    }

    @Test
    public void playsTheDashStreamSwitchesSubtitlesGivesThumbnailsAndStops() {
        // The first stream started is given stream id 1.
        assertEquals(1, ((ReadableMap) play().getValue()).getInt("streamId"));
        String events = host.events("playbackEvent").toString();
        // Besides the pt subtitle, the track list has an "off" entry with an empty type.
        assertTrue(events.contains("tracks=[{id=off, type=}, {id=pt, type=main}]"));
        assertTrue(events.contains("type=ready"));
        assertEquals("[{ready=true}]", host.events("onReady").toString());

        assertTrue(host.call("NativePlayerModule", "setCurrentSubtitleTrack", "main", "pt", "main").isResolved());
        // A language the stream doesn't have, en, is refused with a message.
        assertEquals("Unable to change subtitle track",
                host.call("NativePlayerModule", "setCurrentSubtitleTrack", "main", "en", "main").getMessage());
        // For 3 the thumbnail is a tile of thumbs-1.png at x 64.
        ReadableMap thumbnail = (ReadableMap) host.call("NativePlayerModule", "updateThumbnail", "main", 3).getValue();
        assertEquals(media("thumbs-1.png") + " 64", thumbnail.getString("url") + " " + thumbnail.getInt("x"));

        // A call with only playerType resolves, and the player then reports type=stopped.
        assertTrue(host.call("NativePlayerModule", "setParameters", 1, map("playerType", "main")).isResolved());
        assertTrue(JsHost.waitFor(() -> host.events("playbackEvent").toString().contains("type=stopped"), 2000));
    }

    private void notificationButton(String nativeAction) {
        // setPackage limits the broadcast to the app's own package, where the notification's
        // control receiver gets it.
        host.activity.get().sendBroadcast(new Intent("notification_media_control").setPackage("com.bratator")
                .putExtra("nativeAction", nativeAction));
    }

    private String lastPosition() {
        String events = host.events("playbackEvent").toString();
        int at = events.lastIndexOf("position=");
        // Keeps the text from the last "position=" up to the next comma, so "...position=11.0,
        // type=..." gives "position=11.0", and returns "" before any position has been reported.
        return at < 0 ? "" : events.substring(at).split(",")[0];
    }

    @Test
    public void theNotificationButtonsSkipTenSecondsFromThePosition() throws IOException {
        // A 30-second title: the backend's 6-second stream as five periods, served beside it.
        String mpd = new String(new URL(media("manifest.mpd")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The period runs from the first Period element to the closing MPD tag. The header before
        // it has its PT6S durations changed to PT30S and gets a BaseURL for the backend's media
        // folder, because this manifest is served from another server and its relative segment
        // URLs would otherwise point there.
        String period = mpd.substring(mpd.indexOf("  <Period"), mpd.indexOf("</MPD>"));
        StringBuilder title = new StringBuilder(mpd.substring(0, mpd.indexOf("  <Period")).replace("PT6S", "PT30S"))
                .append("  <BaseURL>").append(media("")).append("</BaseURL>\n");
        for (int i = 0; i < 5; i++) {
            // Relies on the period holding exactly id="1" start="PT0S"; copies 0 to 4 start at 0,
            // 6, 12, 18 and 24 seconds, filling the 30 seconds.
            title.append(period.replace("id=\"1\" start=\"PT0S\"", "id=\"" + i + "\" start=\"PT" + 6 * i + "S\""));
        }
        byte[] manifest = title.append("</MPD>\n").toString().getBytes(StandardCharsets.UTF_8);
        // A loopback server on a free port serves only the built manifest; the segments still come
        // from the backend through the BaseURL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/title.mpd", exchange -> {
            exchange.sendResponseHeaders(200, manifest.length);
            exchange.getResponseBody().write(manifest);
            exchange.close();
        });
        server.start();
        // Skipping forward and backward are both allowed here, so the notification's skip buttons
        // act.
        host.call("NativePlayerModule", "setParameters", 1, map("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/title.mpd",
                "playerType", "main", "contentType", "VOD", "trickPlayLimitations", map("allowSkipForward", true, "allowSkipBackward", true)));
        assertTrue(JsHost.waitFor(() -> lastPosition().equals("position=1.0"), 5000));
        // Paused, so the position stands still between the presses.
        host.call("NativePlayerModule", "setParameters", 1, map("playerType", "main", "playRate", 0));

        // The media notification's skip buttons move ten seconds from where the title stands.
        notificationButton("SkipForward");
        // From the paused position 1.0 a forward skip gives 11.0, a second one 21.0, and a
        // backward skip returns to 11.0.
        assertTrue(JsHost.waitFor(() -> lastPosition().equals("position=11.0"), 2000));
        notificationButton("SkipForward");
        assertTrue(JsHost.waitFor(() -> lastPosition().equals("position=21.0"), 2000));
        notificationButton("SkipBackward");
        assertTrue(JsHost.waitFor(() -> lastPosition().equals("position=11.0"), 2000));
        server.stop(0);
    }

    @Test
    public void playsAnMp3WithoutAView() {
        // The shadow media player reports every source as 1000 ms long, ready after a 200 ms
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 200));
        // Audio uses view id 7, which no view has, yet it starts, since the audio player needs no
        // view.
        RecordingPromise started = host.call("NativePlayerModule", "setParameters", 7,
                map("url", media("theme.mp3"), "playerType", "audio", "contentType", "AUDIO"));

        assertEquals(1, ((ReadableMap) started.getValue()).getInt("streamId"));
        assertTrue(host.events("playbackEvent").toString().contains("player=audio"));
    }

    @Test
    public void refusesUnknownPlayersViewsAndStreams() {
        // An unknown player type gives 2, an unregistered view id gives 100, and settings without
        // a url while nothing plays give 1.
        assertEquals(2, errorCode(host.call("NativePlayerModule", "setParameters", 1,
                map("url", media("tracks.mpd"), "playerType", "pip"))));
        assertEquals(100, errorCode(host.call("NativePlayerModule", "setParameters", 9,
                map("url", media("tracks.mpd"), "playerType", "main"))));
        assertEquals(1, errorCode(host.call("NativePlayerModule", "setParameters", 1,
                map("playerType", "main", "mute", true))));
        assertEquals("No stream", host.call("NativePlayerModule", "setCurrentAudioTrack", "main", "pt", "main", "false").getMessage());
        // A player type switchPlayerView doesn't know is refused by message.
        assertEquals("Invalid playerType!", host.call("NativePlayerModule", "switchPlayerView", 1, 2, "tv").getMessage());
    }

    @Test
    public void theViewIdPropRegistersAViewOnce() {
        // Setting the registered view's viewId prop to 2 doesn't register it again: onReady stays
        // at one event and view id 2 is still refused.
        host.viewManager("NativePlayerView").updateProperties(
                host.activity.get().findViewById(101), map("viewId", 2));

        assertEquals(1, host.events("onReady").size());
        assertEquals(100, errorCode(host.call("NativePlayerModule", "setParameters", 2,
                map("url", media("tracks.mpd"), "playerType", "main"))));
    }

    @Test
    public void entersPictureInPictureWhilePlayingAndReportsTheModes() {
        play();
        // setTrickPlay is rejected without limitations; the next call grants pause and allows
        // picture-in-picture in the state map.
        assertEquals("trickPlayLimitations not set",
                host.call("PictureInPictureModule", "setTrickPlay", null, map("playRate", 1)).getMessage());
        host.call("PictureInPictureModule", "setTrickPlay", map("allowPause", true), map("allowPictureInPicture", true, "playRate", 1));

        // Leaving while a stream plays with picture-in-picture allowed starts the transition; the
        // test then reports entering and leaving by calling onPictureInPictureModeChanged itself.
        host.activity.userLeaving();
        host.activity.get().onPictureInPictureModeChanged(true, new Configuration());
        // A Pause from the picture-in-picture controls reaches JS as NativeActionEvent action 8.
        host.activity.get().sendBroadcast(new Intent("pip_media_control").setPackage("com.bratator").putExtra("nativeAction", "Pause"));
        // The condition never holds, so this waits the full 100 ms for the broadcast to be handled
        // before leaving picture-in-picture.
        JsHost.waitFor(() -> false, 100);
        host.activity.get().onPictureInPictureModeChanged(false, new Configuration());
        host.activity.get().findViewById(android.R.id.content).layout(0, 0, 300, 400);

        // One transition start is expected on entering (1) and one on leaving (0), after the
        // layout pass above.
        assertEquals("[{transitionType=1.0}, {transitionType=0.0}]", host.events("pipModeTransitionStartedEvent").toString());
        assertEquals("[{enabled=true}, {enabled=false}]", host.events("pipModeChangedEvent").toString());
        assertEquals("[{action=8.0}]", host.events("NativeActionEvent").toString());
    }

    @Test
    public void leavingWithoutPictureInPictureAsksJsToStop() {
        play();
        // With the video hidden, leaving asks JS to stop playback instead of entering
        // picture-in-picture, even though it is allowed.
        host.call("PictureInPictureModule", "setVideoHidden", true);
        host.call("PictureInPictureModule", "setTrickPlay", map(), map("allowPictureInPicture", true, "playRate", 1));

        host.activity.userLeaving();

        assertEquals(1, host.events("playbackStopRequest").size());
        assertTrue(host.events("pipModeTransitionStartedEvent").isEmpty());
    }

    @Test
    public void thePlayerServiceKeepsJsAliveUntilItStops() {
        play();
        // runServices returns the running services by class name; the keep-alive service is read
        // from the second call's map.
        host.runServices();
        ReactNativeKeepAliveService keepAlive = (ReactNativeKeepAliveService)
                host.runServices().get(ReactNativeKeepAliveService.class.getName()).get();
        // The keep-alive service runs a headless JS task under the key ReactNativeKeepAliveTask.
        assertEquals("ReactNativeKeepAliveTask", keepAlive.getStartedTasks().get(0).getTaskKey());

        // Once playback is paused, removing the app's task makes the player service stop the
        // keep-alive service, which is then gone from the map, and JS gets one
        // keepAliveTaskStopRequest.
        host.call("NativePlayerModule", "setParameters", 1, map("playerType", "main", "playRate", 0));
        host.playerService().onTaskRemoved(new Intent());

        assertFalse(host.runServices().containsKey(ReactNativeKeepAliveService.class.getName()));
        assertEquals(1, host.events("keepAliveTaskStopRequest").size());
    }
}
