/*
 * Shared setup and waits for the home tests. subscriberAtHome swaps in a fresh loopback backend,
 * makes the test user a logged-in subscriber and runs the splash until it starts the home. follow
 * turns the last started intent into a built activity. idle pumps the main looper against
 * wall-clock time so that replies from the loopback server can be posted to it. The static backend
 * field keeps that fresh backend so tests can change it halfway through, and every
 * subscriberAtHome call replaces it.
 */
package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.SplashScreenActivity;

import backend.LocalBackend;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/** Steps the home jobs share: a subscriber from the app's start, and following started screens. */
final class HomeSteps {

    /**
     * Null until the first subscriberAtHome call, so tests read it only after starting home.
     */
    static LocalBackend backend;

    /** Carla pays her bank slip (the backend's test call), logs in and the launcher routes her home. */
    static HomeActivity subscriberAtHome() throws Exception {
        backend = LoopbackServer.get().freshBackend();
        // Frames run only as the clock moves, so the live list's endless pulse does not spin idle().
        ShadowChoreographer.setPaused(true);
        // The subscription is approved before the login so that the login already reports a
        // subscriber.
        assertTrue(backend.approveSubscription("carla@example.com"));
        UserManager.getInstance().performLogin("carla@example.com", "carla123");
        // Waits until the user manager sees the subscription, so the splash below routes to the
        // home and not to the subscription hub.
        LoopbackServer.idleUntil(() -> UserManager.getInstance().isSubscriber());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Polls at most 100 times, each pass advancing the looper 100 ms and sleeping 10 ms, so
        // about 10 s of looper time in all. If no activity has started by then, the follow below
        // fails its check.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return follow(splash, HomeActivity.class);
    }

    /** Builds the screen the activity started last, which must be of the class given. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity removes the intent it returns, so repeated follows from the same
        // activity step through its started screens in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // The short idle lets the new screen's first loopback requests be answered before the
        // caller inspects it.
        idle(300);
        return activity;
    }

    /** Lets the loopback replies arrive for a while. */
    static void idle(int millis) throws InterruptedException {
        // The loop always runs at least once, even for zero millis. It ends on wall-clock time, so
        // the looper time it advances, 20 ms per pass, depends on how long each pass takes.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }
}
