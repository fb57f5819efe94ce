package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.notifications.NotificationsActivity;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.universal.univer.R;

/** M15 live events and M16 the notifications inbox, from the subscriber's home. */
@RunWith(RobolectricTestRunner.class)
public class LiveAndInboxJobsTest {

    @After
    public void endApp() {
        HomeSteps.endApp();
    }

    @Test
    @Config(shadows = {HomeSteps.PlayServicesPresent.class, HomeSteps.CastContextOfTheDevice.class, HomeSteps.SessionManagerOfTheDevice.class})
    public void theLiveEventOnNowPlaysItsStream() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        home.findViewById(R.id.liveEventsButton).performClick();
        LiveEventActivity live = HomeSteps.follow(home, LiveEventActivity.class);
        RecyclerView events = live.findViewById(R.id.recyclerViewLiveEvents);
        HomeSteps.idle(1500);
        assertTrue(events.getAdapter().getItemCount() > 1);

        events.getChildAt(0).findViewById(R.id.btnWatch).performClick();
        HomeSteps.idle(1500);
        assertTrue(LoopbackServer.get().request("/GetConcurrent") != null);
        Intent player = shadowOf(live).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void aNotificationOpensItsTitleAndTheMenuCountsTheUnseen() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        HomeSteps.idle(500);
        TextView badge = home.findViewById(R.id.notificationsBadge);
        assertEquals("3", badge.getText().toString());

        home.findViewById(R.id.notificationsButton).performClick();
        NotificationsActivity inbox = HomeSteps.follow(home, NotificationsActivity.class);
        RecyclerView list = inbox.findViewById(R.id.notificationsView);
        HomeSteps.idle(1000);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        HomeSteps.idle(500);
        assertTrue(LoopbackServer.get().request("/ViewedNotification") != null);
        HomeSteps.follow(inbox, NewDetailsActivity.class);
    }
}
