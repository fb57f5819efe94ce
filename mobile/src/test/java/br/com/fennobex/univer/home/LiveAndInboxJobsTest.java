/*
 * Covers the live events list and its player, donations and the notifications inbox, each test
 * starting from HomeSteps.subscriberAtHome. Screens are built either with HomeSteps.follow or
 * UniverScreens.next from the intents earlier screens started, or built directly with Robolectric
 * when the route itself is not under test. Results are read from what the loopback server
 * recorded, toasts, dialogs and adapter counts. Only the tests that reach a player install the
 * Play Services and Cast shadows. The process is reset before the class and after each test.
 */
package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.donation.DonationActivity;
import br.com.fennobex.looke.notifications.NotificationsActivity;
import br.com.fennobex.looke.player.LivePlayerActivity;
import br.com.fennobex.looke.player.PlayJobs;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.ui.HomeActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.universal.univer.R;

/** Live events and donations, and the notifications inbox, from the subscriber's home. */
@RunWith(RobolectricTestRunner.class)
public class LiveAndInboxJobsTest {

    /**
     * Clears any process state left by earlier test classes before the first test here.
     */
    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    /**
     * Ending the process after each test keeps one test's backend changes, such as the approved
     * billing, from reaching the next.
     */
    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    @Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
    public void theLiveEventOnNowPlaysItsStream() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        home.findViewById(R.id.liveEventsButton).performClick();
        LiveEventActivity live = HomeSteps.follow(home, LiveEventActivity.class);
        RecyclerView events = live.findViewById(R.id.recyclerViewLiveEvents);
        // Waits for the live events reply, since the list is empty until it arrives.
        HomeSteps.idle(1500);
        assertTrue(events.getAdapter().getItemCount() > 1);

        events.getChildAt(0).findViewById(R.id.btnWatch).performClick();
        HomeSteps.idle(1500);
        // The app sends a /GetConcurrent request after the watch click, and the player intent is
        // followed only after that.
        assertTrue(LoopbackServer.get().request("/GetConcurrent") != null);
        LivePlayerActivity player = HomeSteps.follow(live, LivePlayerActivity.class);
        // The view id comes from the player module's own R, because the player layout belongs to
        // that module.
        Player exo = ((PlayerView) player.findViewById(com.fennobex.player_module.R.id.player_module_view)).getPlayer();
        // STATE_READY means the stream was prepared, and getPlayWhenReady being true means
        // playback starts without any further tap.
        assertTrue(UniverScreens.waitFor(() -> exo.getPlaybackState() == Player.STATE_READY));
        assertTrue(exo.getPlayWhenReady());

        // The player's controls hold the donation button, which opens the donation.
        player.findViewById(R.id.donationButton).performClick();
        // UniverScreens.next builds whatever the player started, and the cast checks that it is
        // the donation screen.
        DonationActivity donation = (DonationActivity) UniverScreens.next(player);
        assertTrue(donation.findViewById(R.id.bt_do_donation).isShown());
    }

    @Test
    @Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
    public void aCountryLeavesItsEventToPutInTheCalendar() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        home.findViewById(R.id.liveEventsButton).performClick();
        LiveEventActivity live = HomeSteps.follow(home, LiveEventActivity.class);
        RecyclerView events = live.findViewById(R.id.recyclerViewLiveEvents);
        HomeSteps.idle(1500);
        // All three events are listed before a country is picked, so the drop to one below comes
        // from the filter.
        assertEquals(3, events.getAdapter().getItemCount());
        // The country spinner is read as the toolbar's first child.
        Spinner countries = (Spinner) ((Toolbar) live.findViewById(R.id.main_toolbar)).getChildAt(0);
        assertEquals("Argentina", countries.getItemAtPosition(2).toString());
        countries.setSelection(2);
        assertTrue(UniverScreens.waitFor(() -> events.getAdapter().getItemCount() == 1));
        // Lets the filtered row bind before its calendar button is taken from it.
        HomeSteps.idle(300);

        // No calendar app on the device: the app says so.
        View schedule = events.getChildAt(0).findViewById(R.id.btnCalendar);
        schedule.performClick();
        // Until an activity is registered for the insert intent, nothing can take it, and the app
        // shows its calendar_not_found toast.
        assertEquals(live.getString(R.string.calendar_not_found), ShadowToast.getTextOfLatestToast());

        // Registers a calendar editor that accepts ACTION_INSERT on content URIs, so the same
        // button's second click resolves and starts it.
        ComponentName calendar = new ComponentName("com.android.calendar", "com.android.calendar.EditEventActivity");
        IntentFilter insert = new IntentFilter(Intent.ACTION_INSERT);
        insert.addCategory(Intent.CATEGORY_DEFAULT);
        insert.addDataScheme("content");
        shadowOf(live.getPackageManager()).addActivityIfNotPresent(calendar);
        shadowOf(live.getPackageManager()).addIntentFilterForActivity(calendar, insert);
        schedule.performClick();
        Intent entry = shadowOf(live).getNextStartedActivity();
        // The begin and end extras must be 90 minutes apart, that is 90 × 60000 = 5,400,000 ms.
        assertEquals(CalendarContract.Events.CONTENT_URI, entry.getData());
        assertEquals("Tango en Buenos Aires", entry.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(90 * 60000L, entry.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                - entry.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void aDonationIsRefusedUntilBillingApproves() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        // The donation screen is built from an intent in the home's context, so it is reached here
        // without going through the live player.
        DonationActivity donation = Robolectric.buildActivity(DonationActivity.class,
                new Intent(home, DonationActivity.class)).setup().get();
        HomeSteps.idle(300);
        // Picks the rb_30 amount, and the short idle lets that choice apply before the fields are
        // filled.
        donation.findViewById(R.id.rb_30).performClick();
        HomeSteps.idle(100);
        ((TextView) donation.findViewById(R.id.et_name)).setText("Carla Dias");
        ((TextView) donation.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((TextView) donation.findViewById(R.id.et_expiration)).setText("12/2030");
        ((TextView) donation.findViewById(R.id.et_credit_card_cvv)).setText("123");

        // With billing not yet approved the first attempt must end in a toast, and the same filled
        // form succeeds once the backend approves.
        donate(donation);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        HomeSteps.backend.approveBilling();
        donate(donation);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Success is shown in a dialog whose message must be the donation_success string.
        assertEquals(donation.getString(R.string.donation_success), message.getText().toString());
    }

    /** Sends the form and confirms the amount. */
    private static void donate(DonationActivity donation) throws InterruptedException {
        // Sending opens a confirmation dialog, and its positive button sends the donation. The
        // latest dialog must therefore be an AlertDialog, and the idle lets the backend reply
        // arrive.
        donation.findViewById(R.id.bt_do_donation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeSteps.idle(1000);
    }

    @Test
    public void aNotificationOpensItsTitleEvenAfterTheInboxIsMadeAnewAndTheMenuCountsTheUnseen() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        HomeSteps.idle(500);
        TextView badge = home.findViewById(R.id.notificationsBadge);
        // The badge counts the three unseen notifications once the home's replies have arrived.
        assertEquals("3", badge.getText().toString());

        home.findViewById(R.id.notificationsButton).performClick();
        // The controller is kept so the same inbox can be recreated later, as a rotation would.
        ActivityController<NotificationsActivity> opened = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        HomeSteps.idle(1000);
        assertEquals(3, ((RecyclerView) opened.get().findViewById(R.id.notificationsView)).getAdapter().getItemCount());
        // Turned sideways, the inbox is made anew from its saved state and lists them again (its
        // new window is laid out on the next frame, so frames run meanwhile).
        ShadowChoreographer.setPaused(false);
        NotificationsActivity inbox = opened.recreate().get();
        // Frames are paused again at once, so later idles advance frames only with the clock.
        ShadowChoreographer.setPaused(true);
        RecyclerView list = inbox.findViewById(R.id.notificationsView);
        HomeSteps.idle(1000);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        HomeSteps.idle(500);
        // Opening a notification sends /ViewedNotification before the details screen is started.
        assertTrue(LoopbackServer.get().request("/ViewedNotification") != null);
        HomeSteps.follow(inbox, NewDetailsActivity.class);
    }
}
