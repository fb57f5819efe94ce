/*
 * Holds the shared user steps for the Robolectric UI tests. await polls a supplier while advancing
 * the main looper and sleeping briefly, so background HTTP answers can land. next pulls the
 * expected activity's intent from the started-activity queue and builds that activity. click
 * clicks and drains the looper. The login and sign-up flows chain these steps.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.landPage.LandingPageActivity;
import br.com.fennobex.univer.ui.SplashScreenActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;

import com.google.android.material.snackbar.Snackbar;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.universal.univer.R;

/** What the sign-up and subscription tests do as a user: wait for the app, follow the screens it starts, click. */
public final class NewSignUpUserFluxSteps {

    private NewSignUpUserFluxSteps() {
    }

    /** Waits (main looper and loopback HTTP) until the view shows, and returns it. */
    public static <T> T await(Supplier<T> view) throws InterruptedException {
        // Gives up after 10 s of wall-clock time. Each retry advances the simulated clock 100 ms
        // but sleeps only 5 ms of real time, so one wait can cover far more simulated time than
        // real time.
        long deadline = System.currentTimeMillis() + 10000;
        T v;
        while (!shows(v = view.get()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // After the deadline only null fails: a non-null View that is still not shown is returned
        // as it is.
        assertNotNull(v);
        return v;
    }

    private static boolean shows(Object v) {
        // A View counts only when isShown, that is, when it and all its ancestors are visible and
        // attached; any other non-null value, such as an Intent or a String, counts at once.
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
            // Each getNextStartedActivity call removes an intent from the queue, so intents for
            // other classes are dropped; an empty queue yields null and the outer await retries.
            while (i != null && !i.getComponent().getClassName().equals(expected.getName())) {
                i = shadowOf(from).getNextStartedActivity();
            }
            return i;
        });
        // setup() creates, starts and resumes the activity with the found intent, so that intent's
        // extras reach the screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A user who logged in before opens the app: it routes from the splash to the given screen. */
    public static <A extends Activity> A startLoggedIn(String email, String password, Class<A> expected) throws Exception {
        UserManager.getInstance().performLogin(email, password);
        // The splash is built only after UserManager reports the login, so it routes as it would
        // for a logged-in user.
        await(() -> UserManager.getInstance().isLoggedIn() ? email : null);
        return next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), expected);
    }

    /** From the app's start a new user signs up for the first plan and pays by card (billing approves): the hub. */
    public static SubscribeManagerActivity signUpPayingByCard(String email) throws Exception {
        LandingPageActivity landing = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), LandingPageActivity.class);
        click(await(landing, R.id.start_btn));
        SignUpActivity signUp = next(landing, SignUpActivity.class);
        RecyclerView plans = await(signUp, R.id.plans_recycle);
        click(await(() -> plans.getChildCount() > 0 ? plans.getChildAt(0) : null).findViewById(R.id.signup_btn));
        ((EditText) await(signUp, R.id.first_name_edt)).setText("Elisa");
        ((EditText) signUp.findViewById(R.id.last_name_edt)).setText("Rocha");
        ((EditText) signUp.findViewById(R.id.email_edt)).setText(email);
        ((EditText) signUp.findViewById(R.id.new_pass)).setText("elisa123");
        ((EditText) signUp.findViewById(R.id.confirm_pass)).setText("elisa123");
        click(signUp.findViewById(R.id.create_account_btn));
        click(await(signUp, R.id.credit_view));
        ((EditText) await(signUp, R.id.name_edt)).setText("ELISA ROCHA");
        ((EditText) signUp.findViewById(R.id.credit_number_edt)).setText("4111111111111111");
        ((EditText) signUp.findViewById(R.id.expiration_date_edt)).setText("12/2031");
        ((EditText) signUp.findViewById(R.id.security_code_edt)).setText("737");
        click(signUp.findViewById(R.id.finish_signature_btn));
        return next(signUp, SubscribeManagerActivity.class);
    }

    /** Clicks a view, or the button inside a loading button. */
    public static void click(View view) throws InterruptedException {
        // A ViewGroup with no click listener of its own passes the click to its first child. A
        // listener-less group with no children, and any other view, is clicked directly.
        if (view instanceof ViewGroup && !view.hasOnClickListeners() && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        view.performClick();
        // idle() runs every looper task that is due now without moving the clock, so delayed work
        // still needs await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar now showing in the activity, or null. */
    public static String snackbar(Activity activity) {
        // Searches only this activity's window for the Material snackbar text view and gives null
        // when no snackbar shows.
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
