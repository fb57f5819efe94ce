package br.com.fennobex.univer.ui.newSignUpUserFlux;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.SplashScreenActivity;

import com.google.android.material.snackbar.Snackbar;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

/** What the sign-up and subscription tests do as a user: wait for the app, follow the screens it starts, click. */
public final class NewSignUpUserFluxSteps {

    private NewSignUpUserFluxSteps() {
    }

    /** Waits (main looper and loopback HTTP) until the view shows, and returns it. */
    public static <T> T await(Supplier<T> view) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        T v;
        while (!shows(v = view.get()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertNotNull(v);
        return v;
    }

    private static boolean shows(Object v) {
        return v != null && (!(v instanceof View) || ((View) v).isShown());
    }

    public static <T extends View> T await(Activity activity, int id) throws InterruptedException {
        return await(() -> activity.<T>findViewById(id));
    }

    /** Builds the activity the given one started last; null-safe waiting is up to the caller. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from, Class<A> expected) throws InterruptedException {
        Intent intent = await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && !i.getComponent().getClassName().equals(expected.getName())) {
                i = shadowOf(from).getNextStartedActivity();
            }
            return i;
        });
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A user who logged in before opens the app: it routes from the splash to the given screen. */
    public static <A extends Activity> A startLoggedIn(String email, String password, Class<A> expected) throws Exception {
        UserManager.getInstance().performLogin(email, password);
        await(() -> UserManager.getInstance().isLoggedIn() ? email : null);
        return next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), expected);
    }

    /** Clicks a view, or the button inside a loading button. */
    public static void click(View view) throws InterruptedException {
        if (view instanceof ViewGroup && !view.hasOnClickListeners() && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar now showing in the activity, or null. */
    public static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
