/*
 * Tests push handling in UniverMobileMessagingService against the loopback backend. A nested
 * shadow replaces Firebase Messaging on the device so that it returns one fixed token. One test
 * delivers a notification message and follows its content intent to the details screen, then
 * checks that a new token is registered for the logged-in user. The other hands over the token
 * while nobody is logged in and checks that it is sent with user id 0 and registered for the user
 * only after the login. The process is reset before the class and after each test.
 */
package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.notification.UniverMobileMessagingService;
import br.com.fennobex.univer.ui.SplashScreenActivity;

import backend.LocalBackend;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.universal.univer.R;

/** Push notifications and the legacy details opened from one. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Clears state from earlier test classes before the first test here.
     */
    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    /**
     * Ending the process after each test drops the stored login and the started services.
     */
    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    /** Firebase's part on the device: it answers the token it has just handed to onNewToken. */
    @Implements(FirebaseMessaging.class)
    public static class FirebaseOfTheDevice {
        /**
         * onNewToken receives this same value, so the token the service hands on and the one
         * getToken returns always agree.
         */
        static final String TOKEN = "push-token-1";

        /**
         * Shadow.newInstanceOf builds the instance without running its constructor, so no Firebase
         * app setup is needed.
         */
        @Implementation
        protected static FirebaseMessaging getInstance() {
            return Shadow.newInstanceOf(FirebaseMessaging.class);
        }

        /**
         * Answers with an already completed task, so any listener gets the token at once.
         */
        @Implementation
        protected Task<String> getToken() {
            return Tasks.forResult(TOKEN);
        }
    }

    @Test
    @Config(shadows = FirebaseOfTheDevice.class)
    public void aPushOpensTheTitleItNamesAndANewTokenIsRegistered() throws Exception {
        // The user is logged in as a subscriber first, so the later token can be tied to that
        // account.
        HomeSteps.subscriberAtHome();
        UniverMobileMessagingService service = Robolectric.buildService(UniverMobileMessagingService.class).create().get();
        Bundle push = new Bundle();
        // The gcm.n. keys give the message a notification title and body. DestinationView and
        // DestinationValue carry the screen and the title that the content intent below must lead
        // to.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Novo filme");
        push.putString("gcm.n.body", "O Farol");
        push.putString("DestinationView", "details");
        push.putString("DestinationValue", "2001");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0, and its pending intent's saved intent is the
        // one a tap would start.
        Notification shown = shadowOf(manager).getNotification(0);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NewDetailsActivity.class.getName(), open.getComponent().getClassName());
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class, open).setup().get();
        HomeSteps.idle(1500);
        // Title 2001 appears in the ratings request, which shows that the push's DestinationValue
        // reached the details screen.
        assertTrue(LoopbackServer.get().request("/GetRatingsAndComments").contains("2001"));

        service.onNewToken(FirebaseOfTheDevice.TOKEN);
        // runStartedServices runs the services that the token callback started, and exactly one,
        // LookeFirebaseInstanceIdService, must have been started.
        assertEquals(List.of("LookeFirebaseInstanceIdService"), UniverScreens.runStartedServices());
        assertTrue(UniverScreens.waitFor(() -> HomeSteps.backend.pushTokens("carla@example.com").containsValue(FirebaseOfTheDevice.TOKEN)));
    }

    @Test
    @Config(shadows = FirebaseOfTheDevice.class)
    public void aTokenRefusedBeforeTheLoginIsRegisteredAtTheLogin() throws Exception {
        LoopbackServer server = LoopbackServer.get();
        LocalBackend backend = server.freshBackend();
        // With a fresh backend and nobody logged in, the splash leads to the landing page, which
        // is kept for its enter button.
        Activity landing = UniverScreens.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        Robolectric.buildService(UniverMobileMessagingService.class).create().get().onNewToken(FirebaseOfTheDevice.TOKEN);
        UniverScreens.runStartedServices();
        // String.valueOf turns a missing request into "null" so the poll keeps going until the
        // /AddPushDevice request, sent with user id 0, arrives.
        assertTrue(UniverScreens.waitFor(() -> String.valueOf(server.request("/AddPushDevice")).contains("\"userId\":0")));
        // Settling lets any reply or retry finish before checking that the backend kept no token
        // for the user.
        UniverScreens.settle();
        assertTrue(backend.pushTokens("carla@example.com").isEmpty());

        landing.findViewById(R.id.toolbar_enter).performClick();
        Activity login = UniverScreens.next(landing);
        ((TextView) login.findViewById(R.id.email_edt)).setText("carla@example.com");
        ((TextView) login.findViewById(R.id.pass_edt)).setText("carla123");
        // Logging in must register the token that was refused earlier, without a new onNewToken
        // call.
        login.findViewById(R.id.enter_btn).performClick();
        assertTrue(UniverScreens.waitFor(() -> backend.pushTokens("carla@example.com").containsValue(FirebaseOfTheDevice.TOKEN)));
    }
}
