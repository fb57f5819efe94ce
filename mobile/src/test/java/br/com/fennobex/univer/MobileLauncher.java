package br.com.fennobex.univer;

import android.app.Activity;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.univer.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the mobile app as Android would: the local backend on loopback (univer.baseUrl points at
 * it), the manifest's UniverApplication, the launcher, then each screen it routes to; prints what
 * each screen shows. Run by name (see README); it is no test of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileLauncher {

    @Test
    public void start() throws Exception {
        LoopbackServer.get().freshBackend();
        UniverScreens.newProcess();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        while (screen != null) {
            UniverScreens.settle();
            System.out.println("== " + screen.getClass().getSimpleName());
            for (String text : UniverScreens.texts(screen)) {
                System.out.println("   " + text);
            }
            screen = UniverScreens.next(screen);
        }
    }
}
