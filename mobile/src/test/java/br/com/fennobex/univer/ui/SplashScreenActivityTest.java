/*
 * Boots the app under Robolectric, checks that the runtime application is UniverApplication,
 * builds the splash screen and reads which activity it started once the main looper has run. The
 * @After hook calls UniverScreens.endProcess after every test, even when an assertion fails.
 */
package br.com.fennobex.univer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.univer.UniverApplication;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.landPage.LandingPageActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the manifest names it: UniverApplication with its Dagger component, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void endProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void aNewUserIsRoutedToTheLandingPage() throws Exception {
        LoopbackServer.get().freshBackend();
        UniverScreens.newProcess();
        assertTrue(RuntimeEnvironment.getApplication() instanceof UniverApplication);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper's simulated clock by 1500 ms, so work the splash posted with a
        // delay of up to that length runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
    }
}
