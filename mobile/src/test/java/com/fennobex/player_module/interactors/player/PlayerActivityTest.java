/*
 * Drives PlayerActivity under Robolectric against a LocalMediaServer. setUp registers pass-through
 * decoders so the DASH stream can play without real codecs, and start() launches the screen with a
 * PlayerData pointing at the server plus a side-loaded subtitle. waitFor() advances the main
 * looper and real time together until the player reaches the state a test expects. One test plays
 * the stream, inspects renderers and the track dialog, turns subtitles off and looks for a
 * heartbeat post; the other expects the HTTP error toast for a manifest that fails to load.
 * tearDown relies on start() having set mController.
 */
package com.fennobex.player_module.interactors.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.DialogFragment;

import com.fennobex.player_module.App;
import com.fennobex.player_module.LocalMediaServer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PlayerActivityTest {

    private LocalMediaServer mServer;
    private ActivityController<PlayerActivity> mController;

    @Before
    public void setUp() throws Exception {
        mServer = new LocalMediaServer();
        // Robolectric has no real decoders: these pass samples through, so the video and audio
        // renderers take part (the audio output is Robolectric's AudioTrack).
        addPassThroughDecoder("test.avc.decoder", MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 64, 36),
                CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel1);
        addPassThroughDecoder("test.aac.decoder", MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 22050, 1),
                CodecProfileLevel.AACObjectLC, 0);
    }

    /**
     * Registers a codec in Robolectric's codec list with a single profile and level, plus a shadow
     * decoder with 64 KiB input and output buffers whose callback copies each input buffer to the
     * output unchanged. Only video MIME types get a color format (YUV420 flexible); audio passes
     * null.
     */
    public static void addPassThroughDecoder(String name, MediaFormat format, int profile, int level) {
        CodecProfileLevel profileLevel = new CodecProfileLevel();
        profileLevel.profile = profile;
        profileLevel.level = level;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setProfileLevels(new CodecProfileLevel[] {profileLevel})
                        .setColorFormats(format.getString(MediaFormat.KEY_MIME).startsWith("video")
                                ? new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : null)
                        .build())
                .build());
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
    }

    @After
    public void tearDown() {
        // Closing the screen releases its player, whose threads would otherwise outlive the test.
        mController.pause().stop().destroy();
        mServer.close();
    }

    /**
     * The heartbeat property is set before setup() so it is in place when the activity is created;
     * setup() then creates, starts and resumes the activity, and the controller is kept for
     * tearDown.
     */
    private ActivityController<PlayerActivity> start(String manifestPath) {
        // The heartbeat API of the local server (ApiModule's setting).
        System.setProperty("player.heartbeat.url", mServer.url("/HeartbeatService.svc/"));
        PlayerData playerData = new PlayerData(C.TYPE_DASH, "Teste", Uri.parse(mServer.url(manifestPath)),
                0L, null, true, false, 0);
        // Media id 7 and user id 42 reappear as "mediaid":7 and "uid":42 in the heartbeat body
        // that the first test checks.
        playerData.setMediaId(7);
        playerData.setUserId(42);
        playerData.addSubtitle(new SubtitleHolder("Português", Uri.parse(mServer.url("/media/subtitle.vtt"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.KEY_PLAYER_DATA, playerData);
        return mController = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /**
     * Collects the visible CheckedTextView rows depth-first in layout order; a view that is not
     * VISIBLE is skipped together with its whole subtree.
     */
    private static void collectTracks(View view, List<CheckedTextView> tracks) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof CheckedTextView) {
            tracks.add((CheckedTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTracks(((ViewGroup) view).getChildAt(i), tracks);
            }
        }
    }

    /**
     * Polls up to 1000 times, each step idling the main looper 50 ms ahead and sleeping 50 ms, so
     * a condition gets about 50 s before the final assert fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50); // real time keeps pace with the idled clock, for the player's own threads
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playsTheDashStreamAndListsItsTracks() throws Exception {
        PlayerActivity activity = start("/media/manifest.mpd").get();
        assertNotNull(activity.mPlayer);

        waitFor(() -> activity.mPlayer.getPlaybackState() == Player.STATE_READY);
        assertTrue(activity.mPlayer.getPlayWhenReady());
        long position = activity.mPlayer.getCurrentPosition();
        // More than 500 ms of progress shows that playback moves, not only that it is ready;
        // getDuration is also in milliseconds, so the served stream lasts 2 s.
        waitFor(() -> activity.mPlayer.getCurrentPosition() > position + 500);
        assertEquals(2000, activity.mPlayer.getDuration());
        for (int i = 0; i < activity.mPlayer.getRendererCount(); i++) {
            int type = activity.mPlayer.getRendererType(i);
            if (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT) {
                assertNotNull("renderer type " + type, activity.mPlayer.getCurrentTrackSelections().get(i));
            }
        }

        // The audio and subtitle choice lists the stream's audio track and the side-loaded subtitle.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(com.fennobex.player_module.R.id.action_track_selector)));
        // Runs the work the menu action posted, so the dialog fragment exists before it is looked
        // up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_track_selector");
        List<CheckedTextView> rows = new ArrayList<>();
        collectTracks(dialog.getDialog().getWindow().getDecorView(), rows);
        List<String> tracks = new ArrayList<>();
        for (CheckedTextView row : rows) {
            tracks.add(row.getText().toString());
        }
        // Rows come in layout order: the audio group's Auto and its one track, then the subtitle
        // group's None, Auto and the side-loaded subtitle, so index 2 is the subtitle None row
        // clicked below.
        assertEquals(Arrays.asList("Auto", "Portuguese, Mono, 0.02 Mbps", "None", "Auto", "Portuguese"), tracks);

        // "None" under the subtitles, then OK: the player stops rendering text.
        int text = 0;
        while (activity.mPlayer.getRendererType(text) != C.TRACK_TYPE_TEXT) {
            text++;
        }
        rows.get(2).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A final copy, since the lambda below may only capture effectively final locals and text
        // was changed in the loop.
        int textRenderer = text;
        waitFor(() -> activity.mPlayer.getCurrentTrackSelections().get(textRenderer) == null);

        // Every 5 s the player's state goes to the heartbeat API.
        waitFor(() -> !mServer.posts.isEmpty());
        // Only the first recorded post is checked: the request path, a space, then a JSON body
        // with the ids set in start() and a psta digit from 1 to 4.
        String beat = mServer.posts.get(0);
        assertTrue(beat, beat.startsWith("/HeartbeatService.svc/Beat {") && beat.contains("\"uid\":42")
                && beat.contains("\"mediaid\":7") && beat.matches(".*\"psta\":[1-4].*"));
    }

    @Test
    public void aManifestThatCannotBeLoadedShowsTheConnectionError() throws Exception {
        PlayerActivity activity = start("/media/missing.mpd").get();

        // Waits for the player error first, then idles the main looper so the screen's error
        // handling can post its toast before the latest toast is read.
        waitFor(() -> activity.mPlayer.getPlayerError() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.fennobex.player_module.R.string.error_http_exception), ShadowToast.getTextOfLatestToast());
    }
}
