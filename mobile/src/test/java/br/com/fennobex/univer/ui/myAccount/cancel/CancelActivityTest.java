/*
 * Checks the cancel flow from the subscription hub. The cancel button starts CancelActivity and a
 * first continue reveals the password step. Continuing with an empty password shows the
 * inform_pass snackbar. The right password shows the success feedback and marks the cached
 * subscription as cancelled. UniverScreens.endProcess runs once before the class and after every
 * test.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.await;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.click;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.next;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.snackbar;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.startLoggedIn;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.universal.univer.R;

/** Cancelling a bank slip: a user with a pending bank slip cancels it from the hub, through the three steps. */
@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {

    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void theSubscriptionIsCancelledOnlyWithTheRightPassword() throws Exception {
        LoopbackServer.get().freshBackend();
        SubscribeManagerActivity hub = startLoggedIn("carla@example.com", "carla123", SubscribeManagerActivity.class);
        click(await(hub, R.id.cancel_btn));
        CancelActivity cancel = next(hub, CancelActivity.class);

        click(await(cancel, R.id.continue_cancel));
        EditText password = await(cancel, R.id.pass_edt);
        // The password field is still empty here, so this continue must stop at the snackbar
        // instead of cancelling.
        click(cancel.findViewById(R.id.continue_cancel));
        assertEquals(cancel.getString(R.string.inform_pass), snackbar(cancel));

        password.setText("carla123");
        click(cancel.findViewById(R.id.continue_cancel));
        TextView feedback = await(cancel, R.id.feedback_cancel);
        assertEquals(cancel.getString(R.string.success_canceled), await(() -> feedback.length() > 0 ? feedback.getText().toString() : null));
        // The status is read through a new UserLocalCache built on the activity, from the cached
        // user's first subscription entry, so the cancellation must have reached local storage and
        // not just the screen.
        assertEquals(SubscriptionInfo.Status.CancelledByUser, new UserLocalCache(cancel).getCachedUser().getSubscriptionInfo().get(0).getStatus());

        // back_home must start the hub again; next() fails the test if no SubscribeManagerActivity
        // start appears within its wait.
        click(cancel.findViewById(R.id.back_home));
        next(cancel, SubscribeManagerActivity.class);
    }
}
