/*
 * A runnable walkthrough that prints the app's screens instead of asserting. It gives the app a
 * fresh backend and a new process, builds the splash screen and follows each activity that starts.
 * endProcess runs after it so that Koin and the user do not carry into another test in the same
 * JVM.
 */
package br.com.fennobex.univer;

import android.app.Activity;
import android.widget.TextView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.univer.ui.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.universal.univer.R;

/**
 * Starts the mobile app as Android would: the local backend on loopback (univer.baseUrl points at
 * it), the manifest's UniverApplication, the launcher, then each screen it routes to, printing
 * what each screen shows. With -Dlauncher.user and -Dlauncher.password it then taps "Entrar" on
 * the landing page and logs in through the form. Run by name (README); it tests nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileLauncher {

    @After
    public void endProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void start() throws Exception {
        LoopbackServer.get().freshBackend();
        UniverScreens.newProcess();
        // show returns the last screen reached, and that is where the enter button is looked for.
        Activity screen = show(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        String user = System.getProperty("launcher.user");
        // Without the property, or when the route ends on a screen without the button, the run
        // ends after the first route.
        if (user != null && screen != null && screen.findViewById(R.id.toolbar_enter) != null) {
            screen.findViewById(R.id.toolbar_enter).performClick();
            Activity login = show(UniverScreens.next(screen));
            ((TextView) login.findViewById(R.id.email_edt)).setText(user);
            ((TextView) login.findViewById(R.id.pass_edt)).setText(System.getProperty("launcher.password", ""));
            login.findViewById(R.id.enter_btn).performClick();
            // Services the login started run only when driven here. show then prints the login
            // screen and anything it goes on to start.
            UniverScreens.runStartedServices();
            show(login);
        }
    }

    /** Prints the screen, then follows the screens it starts by itself; returns the last one. */
    private static Activity show(Activity screen) throws Exception {
        Activity last = screen;
        // Each round settles for 2 s, prints the screen marked "(closed)" if it is finishing, then
        // waits up to 10 s for an activity it starts. A null from next ends the walk.
        while (screen != null) {
            UniverScreens.settle();
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
            for (String text : UniverScreens.texts(screen)) {
                System.out.println("   " + text);
            }
            last = screen;
            screen = UniverScreens.next(screen);
        }
        return last;
    }
}
