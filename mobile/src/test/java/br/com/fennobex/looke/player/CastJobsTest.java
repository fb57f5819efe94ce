/*
 * Walks the cast flow end to end, using PlayJobs shadows that make Play services present and
 * report a connected cast session. setUp starts the PlayJobs backend with an approved subscription
 * and logs in. The test opens title 2001, taps watch, and expects the expanded controls with the
 * title loaded on the receiver. It then opens the track selector from the controls and checks that
 * each subtitle and audio choice sends its message and that the list marks the receiver's answer.
 * Sent messages and loaded media are read from ConnectedCastSession's static lists, and tearDown
 * stops PlayJobs.
 */
package br.com.fennobex.looke.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.chromecast.controls.DefaultExpandedControlsActivity;
import br.com.fennobex.looke.chromecast.trackselector.TrackSelectorActivity;
import br.com.fennobex.univer.features.details.DetailActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.universal.univer.R;

/** Cast: with a connected cast session, watch hands the title to the receiver; its controls pick the tracks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class,
        PlayJobs.ConnectedCastSession.class, PlayJobs.DeviceSession.class, PlayJobs.ReceiverMediaClient.class,
        PlayJobs.CastImagesNotFetched.class})
public class CastJobsTest {

    @Before
    public void setUp() throws Exception {
        // The subscription is approved before login, so watching is not held back by a pending
        // payment.
        PlayJobs.start().approveSubscription("carla@example.com");
        PlayJobs.logIn("carla@example.com", "carla123");
    }

    @After
    public void tearDown() {
        PlayJobs.stop();
    }

    @Test
    public void watchWithACastSessionLoadsTheTitleOnTheReceiverAndTheControlsPickItsTracks() throws Exception {
        DetailActivity detail = PlayJobs.openTitle(2001);
        // The session connects once the detail screen is open, so the tap on watch finds a live
        // session.
        PlayJobs.ConnectedCastSession.connect();
        detail.findViewById(R.id.buttonWatchNow).performClick();

        // The receiver gets the licence URL and the title, and the expanded controls open.
        Intent[] next = new Intent[1];
        // The first started intent is latched, because getNextStartedActivity removes it from the
        // queue and a later poll would miss it.
        PlayJobs.waitFor(() -> next[0] != null || (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(DefaultExpandedControlsActivity.class.getName(), next[0].getComponent().getClassName());
        // The first message sent must carry the licence proxy path. It doubles as the assertion
        // message, so a failure prints it.
        assertTrue(PlayJobs.ConnectedCastSession.sMessages.get(0), PlayJobs.ConnectedCastSession.sMessages.get(0).contains("/widevine/api/LicenseProxy"));
        MediaInfo media = PlayJobs.ConnectedCastSession.sLoaded.get(0);
        assertTrue(media.getContentId().endsWith("/media/2001/manifest.mpd"));
        assertEquals(2001, media.getCustomData().getInt("mediaId"));
        // One media track, the title's subtitle, whose content id the subtitle message must carry
        // later.
        assertEquals(1, media.getMediaTracks().size());

        // In the expanded controls the subtitle button opens the track selector; the user picks the title's subtitle.
        DefaultExpandedControlsActivity controls = PlayJobs.open(DefaultExpandedControlsActivity.class, next[0]);
        controls.getButtonImageViewAt(0).performClick();
        TrackSelectorActivity tracks = PlayJobs.follow(controls, TrackSelectorActivity.class);
        // The pager's child 0 is the subtitle list and child 1 the audio list.
        RecyclerView subtitles = (RecyclerView) ((ViewGroup) tracks.findViewById(R.id.vp_selectors)).getChildAt(0);
        // The rows are filled in later, so the test waits for the "pt" row to exist.
        PlayJobs.waitFor(() -> row(subtitles, "pt") != null);
        assertEquals(2, subtitles.getChildCount()); // and "no subtitle"
        row(subtitles, "pt").performClick();
        String vtt = media.getMediaTracks().get(0).getContentId();
        // The message is matched exactly, so its keys must come in the order type, value.
        assertTrue(PlayJobs.ConnectedCastSession.sMessages.contains("{\"type\":\"WebVTT\",\"value\":\"" + vtt + "\"}"));
        // The receiver answers with the caption it now shows, and the list marks it.
        PlayJobs.waitFor(() -> ((RadioButton) row(subtitles, "pt").findViewById(R.id.rb_1)).isChecked());

        // "No subtitle" turns the captions off; in the audio tab the receiver's languages are listed.
        row(subtitles, tracks.getString(R.string.no_subtitle)).performClick();
        assertTrue(PlayJobs.ConnectedCastSession.sMessages.contains("{\"type\":\"captionsOff\"}"));
        ((TabLayout) tracks.findViewById(R.id.tb_sliding)).getTabAt(1).select();
        // Selecting tab 1 brings up the audio list in pager child 1.
        RecyclerView audio = (RecyclerView) ((ViewGroup) tracks.findViewById(R.id.vp_selectors)).getChildAt(1);
        PlayJobs.waitFor(() -> row(audio, "English") != null);
        row(audio, "English").performClick();
        // The row shows "English" but the message carries the language code "eng", with its keys
        // in the order langName, type.
        assertTrue(PlayJobs.ConnectedCastSession.sMessages.contains("{\"langName\":\"eng\",\"type\":\"setAudio\"}"));
        PlayJobs.waitFor(() -> ((RadioButton) row(audio, "English").findViewById(R.id.rb_1)).isChecked());
    }

    // Finds an attached row by its text1 label and returns null when no attached row matches, so
    // callers poll through waitFor.
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.text1)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
