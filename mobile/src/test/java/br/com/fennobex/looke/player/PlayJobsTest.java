package br.com.fennobex.looke.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.univer.features.details.DetailActivity;

import backend.LocalBackend;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.universal.univer.R;

/** Play: the title's watch button, the backend's checks, then the app's VOD player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
public class PlayJobsTest {

    private LocalBackend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = PlayJobs.start();
    }

    @After
    public void tearDown() {
        PlayJobs.stop();
    }

    @Test
    public void watchIsRefusedUntilTheSubscriptionIsPaidThenTheTitlePlays() throws Exception {
        PlayJobs.logIn("carla@example.com", "carla123");
        DetailActivity detail = PlayJobs.openTitle(2001);

        detail.findViewById(R.id.buttonWatchNow).performClick();
        PlayJobs.waitFor(() -> PlayJobs.message().equals("Sua assinatura aguarda a confirmação do pagamento."));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        assertTrue(mBackend.approveSubscription("carla@example.com"));
        // The device joined the user's domain on that try. A domain check that crosses a join still
        // under way (as the login's) answers "not in the domain", so the app joins the device again.
        LoopbackServer.get().reply("/IsInDomain", 200, "{\"IsInDomainResult\":{\"Result\":0,\"Message\":\"\"}}");
        detail.findViewById(R.id.buttonWatchNow).performClick();
        PlayerVodActivity player = PlayJobs.follow(detail, PlayerVodActivity.class);
        Player exo = ((PlayerView) player.findViewById(com.fennobex.player_module.R.id.player_module_view)).getPlayer();
        PlayJobs.waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        assertTrue(exo.getPlayWhenReady());
        // A device already in the domain is no device over the limit.
        assertFalse(PlayJobs.message().equals(detail.getString(R.string.domain_exceeded)));

        // The heartbeat keeps a playback session on the backend, which it counts for the user.
        PlayJobs.waitFor(() -> PlayJobs.post(mBackend, "GetConcurrent", "{\"UserId\":1003}").contains("\"Count\":1"));

        // That session fills the plan's one screen: a second watch is refused with the app's message.
        detail.findViewById(R.id.buttonWatchNow).performClick();
        PlayJobs.waitFor(() -> PlayJobs.message().equals(detail.getString(R.string.simultaneity_error, 1)));
    }

    @Test
    public void aTitleTheCatalogueLacksShowsItsMessageAndTryAgain() throws Exception {
        DetailActivity detail = PlayJobs.open(DetailActivity.class,
                DetailActivity.Companion.startWithMediaId(RuntimeEnvironment.getApplication(), 999999));
        TextView message = detail.findViewById(R.id.errorTextView);
        PlayJobs.waitFor(() -> message.getText().toString().equals(detail.getString(R.string.media_not_found)));
        assertEquals(View.GONE, detail.findViewById(R.id.loadingIndicator).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tryAgainButton).getVisibility());
    }
}
