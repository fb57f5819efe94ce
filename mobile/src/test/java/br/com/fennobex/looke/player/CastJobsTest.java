package br.com.fennobex.looke.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import br.com.fennobex.looke.chromecast.controls.DefaultExpandedControlsActivity;
import br.com.fennobex.univer.features.details.DetailActivity;

import com.google.android.gms.cast.MediaInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.universal.univer.R;

/** Cast (M11): with a connected cast session, watch hands the title to the receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class,
        PlayJobs.ConnectedCastSession.class, PlayJobs.DeviceSession.class, PlayJobs.ReceiverMediaClient.class})
public class CastJobsTest {

    @Before
    public void setUp() throws Exception {
        PlayJobs.start().approveSubscription("carla@example.com");
        PlayJobs.logIn("carla@example.com", "carla123");
    }

    @After
    public void tearDown() {
        PlayJobs.stop();
    }

    @Test
    public void watchWithACastSessionLoadsTheTitleOnTheReceiverWithItsLicence() throws Exception {
        DetailActivity detail = PlayJobs.openTitle(2001);
        PlayJobs.ConnectedCastSession.connect();
        detail.findViewById(R.id.buttonWatchNow).performClick();

        // The expanded controls open (the served framework's activity needs the real cast options to be built).
        Intent[] next = new Intent[1];
        PlayJobs.waitFor(() -> next[0] != null || (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(DefaultExpandedControlsActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(PlayJobs.ConnectedCastSession.sMessages.get(0), PlayJobs.ConnectedCastSession.sMessages.get(0).contains("/widevine/api/LicenseProxy"));
        MediaInfo media = PlayJobs.ConnectedCastSession.sLoaded.get(0);
        assertTrue(media.getContentId().endsWith("/media/2001/widevine.mpd"));
        assertEquals(2001, media.getCustomData().getInt("mediaId"));
        assertEquals(1, media.getMediaTracks().size());
    }
}
