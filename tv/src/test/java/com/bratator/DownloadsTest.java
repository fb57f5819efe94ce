/*
 * Exercises downloads end to end through DownloadManagerModule against the local backend's DASH
 * stream. One test starts, completes, approves, lists and removes a download and checks the exact
 * downloadChanged event history. The other checks that calls missing required data are rejected
 * with their messages.
 */
package com.bratator;

import static com.bratator.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;

import backend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The downloads manager: DownloadManagerModule, the download service and media3's download manager
 * on the local backend's DASH stream.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Test
    public void downloadsListsAndRemovesAStream() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        // The manifest URL is the backend's base URL with its /api path swapped for the media path
        // of item 2001.
        String manifest = backend.baseUrl().replace("/api", "/media/2001/manifest.mpd");
        // Called before the host starts, since downloads only proceed on a validated network.
        JsHost.validateNetwork();
        JsHost host = JsHost.start();
        host.call("DownloadManagerModule", "initialize", "downloads");
        // Gives any service the module started so far its start command; without it a started
        // service would never run.
        host.runServices();

        // The stream offers a single 64x36 video track and no audio or text tracks.
        assertEquals("{\"audioTracks\":[],\"videoTracks\":[\"64x36\"],\"textTracks\":[]}",
                host.call("DownloadManagerModule", "getMediaDescription", manifest).getValue());
        // startDownload resolves with the id it was given.
        assertEquals("2001", host.call("DownloadManagerModule", "startDownload",
                map("id", "2001", "url", manifest, "data", map("title", "O Farol")), null).getValue());
        // Run again because starting a download may start a service, which otherwise never
        // receives its start command.
        host.runServices();
        // The download runs on real threads, so the emitted events are polled for up to 10 s until
        // one reports Downloaded.
        assertTrue(JsHost.waitFor(() -> host.events("downloadChanged").toString().contains("Downloaded"), 10_000));
        // The approved flag set here shows up merged into data in the listing below.
        host.call("DownloadManagerModule", "setDownloadProperties", "2001", map("approved", true));

        // Numbers come back as doubles, hence 0.0, 56719.0 and 100.0, and errorCode sits in data
        // beside the given title and approved flag.
        assertEquals("[{id=2001, data={title=O Farol, approved=true, errorCode=0.0}, url=" + manifest
                        + ", mediaSize=56719.0, status=Downloaded, progress=100.0}]",
                host.call("DownloadManagerModule", "getDownloads").getValue().toString());
        // removeDownloads takes a JS array of ids.
        host.call("DownloadManagerModule", "removeDownloads", Arguments.fromList(List.of("2001")));
        host.runServices();
        // Removal finishes asynchronously, so the listing is polled for up to 2 s until it is
        // empty.
        assertTrue(JsHost.waitFor(() -> host.call("DownloadManagerModule", "getDownloads").getValue().toString().equals("[]"), 2000));
        // The full history runs Registered, InProgress, Downloaded and Removing, each carrying the
        // id and progress.
        assertEquals("[{progress=0.0, status=Registered, id=2001}, {progress=0.0, status=InProgress, id=2001}, "
                        + "{progress=100.0, status=Downloaded, id=2001}, {progress=100.0, status=Removing, id=2001}]",
                host.events("downloadChanged").toString());
        backend.stop();
    }

    @Test
    public void refusesRequestsWithoutTheirData() {
        JsHost host = JsHost.start();

        // Each refusal rejects the promise with its own text: null data, data without an id, a
        // null id list and null properties.
        assertEquals("got null data", host.call("DownloadManagerModule", "startDownload", null, null).getMessage());
        assertEquals("startDownload: invalid data passed", host.call("DownloadManagerModule", "startDownload",
                map("url", "http://127.0.0.1/media/2001/manifest.mpd", "data", map()), null).getMessage());
        assertEquals("got null id", host.call("DownloadManagerModule", "removeDownloads", (Object) null).getMessage());
        assertEquals("setDownloadProperties: invalid data passed",
                host.call("DownloadManagerModule", "setDownloadProperties", "2001", null).getMessage());
    }
}
