/*
 * Drives the account screen end to end. Each test resets the backend and reaches
 * MyFullAccountActivity through the hub menu, the home screen or a plan change. It then waits for
 * texts the screen fills in from server data. Every next() call builds a new activity from its
 * intent, so each return to the account screen is a new instance.
 */
package br.com.fennobex.univer.ui.myAccount;

import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.await;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.click;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.next;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import backend.LocalBackend;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;

import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.universal.univer.R;

/** My account: a new user sees her plan; a user with a pending bank slip changes the payment to a card; the plan changes; the CEP field. */
@RunWith(RobolectricTestRunner.class)
public class MyFullAccountActivityTest {

    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void theAccountShowsThePlanAndPaymentAndChangesThePaymentToACard() throws Exception {
        LocalBackend backend = LoopbackServer.get().freshBackend();
        SubscribeManagerActivity hub = startLoggedIn("carla@example.com", "carla123", SubscribeManagerActivity.class);
        // my_account_btn opens the hub's menu and view1 is the entry that starts the account
        // screen.
        click(await(hub, R.id.my_account_btn));
        click(hub.findViewById(R.id.view1));
        MyFullAccountActivity account = next(hub, MyFullAccountActivity.class);
        TextView plan = await(account, R.id.plan_name_txt);
        TextView method = await(account, R.id.pay_method_name_txt);
        // Both texts are filled asynchronously, so the wait repeats until plan and payment method
        // are both non-empty; the returned view is not used.
        await(() -> plan.length() > 0 && method.length() > 0 ? plan : null);
        assertEquals("Boleto", method.getText().toString());

        // The same card payment is made twice from the first account instance. Before
        // approveBilling the status reads Aguardando pagamento and after it Pago, so the second
        // assertion depends on the backend change in between.
        assertEquals("Aguardando pagamento", payByCard(account).getText().toString());
        backend.approveBilling();
        assertEquals("Pago", payByCard(account).getText().toString());
    }

    @Test
    public void aNewUserWhoPaidByCardAndSkippedTheCompletionFormSeesThePlan() throws Exception {
        // Billing is approved first so the card payment inside signUpPayingByCard succeeds and the
        // flow reaches the hub.
        LoopbackServer.get().freshBackend().approveBilling();
        SubscribeManagerActivity hub = NewSignUpUserFluxSteps.signUpPayingByCard("elisa@example.com");
        assertEquals("BR", ((CountryCodePicker) await(hub, R.id.country_edt)).getSelectedCountryNameCode());
        click(await(hub, R.id.jump_step_txt));
        HomeActivity home = next(hub, HomeActivity.class);
        // The home screen's loginButton is looked up again on every retry of the wait, so it is
        // found once the home screen shows it.
        click(await(() -> home.findViewById(R.id.loginButton)));
        MyFullAccountActivity account = next(home, MyFullAccountActivity.class);
        TextView plan = await(account, R.id.plan_name_txt);
        // Básico is expected because signUpPayingByCard always takes the first plan in the list.
        assertEquals("Básico", await(() -> plan.length() > 0 ? plan.getText().toString() : null));
    }

    @Test
    public void changingThePlanGoesBackToTheAccountWithTheNewPlan() throws Exception {
        LoopbackServer.get().freshBackend();
        SubscribeManagerActivity hub = startLoggedIn("carla@example.com", "carla123", SubscribeManagerActivity.class);
        click(await(hub, R.id.my_account_btn));
        click(hub.findViewById(R.id.view1));
        MyFullAccountActivity account = next(hub, MyFullAccountActivity.class);
        click(await(account, R.id.change_plan));
        SignUpActivity signUp = next(account, SignUpActivity.class);
        RecyclerView plans = await(signUp, R.id.plans_recycle);
        // year_btn switches the list to yearly plans before the first plan's signup_btn is
        // clicked.
        click(await(signUp, R.id.year_btn));
        click(await(() -> plans.getChildCount() > 0 ? plans.getChildAt(0) : null).findViewById(R.id.signup_btn));
        MyFullAccountActivity again = next(signUp, MyFullAccountActivity.class);
        TextView period = await(again, R.id.period_name_txt);
        // Anual (boleto) combines the yearly switch above with the bank slip payment kept from the
        // account, since this plan change never picks a payment method.
        assertEquals("Anual (boleto)", await(() -> period.length() > 0 ? period.getText().toString() : null));
    }

    @Test
    public void theCepFieldLeavesTheScreenUsableOnDoneAndAfterLookingUpACepTheServerDoesNotKnow() throws Exception {
        LoopbackServer.get().freshBackend();
        SubscribeManagerActivity hub = startLoggedIn("carla@example.com", "carla123", SubscribeManagerActivity.class);
        click(await(hub, R.id.my_account_btn));
        click(hub.findViewById(R.id.view1));
        MyFullAccountActivity account = next(hub, MyFullAccountActivity.class);
        View screen = await(account, R.id.parent_container);
        // The container must be enabled before the check after Done, so that the check starts from
        // a usable screen.
        await(() -> screen.isEnabled() ? screen : null);
        click(account.findViewById(R.id.edit_signup));
        EditText cep = await(account, R.id.cep_edt);
        cep.setText("99999999");

        // Done only closes the keyboard.
        cep.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(screen.isEnabled());
        // The search waits for the server, which knows no such CEP; then the screen is usable again.
        cep.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The screen is already disabled when onEditorAction returns, before the looper runs; the
        // next wait passes once the lookup answer enables it again.
        assertFalse(screen.isEnabled());
        await(() -> screen.isEnabled() ? screen : null);
    }

    /** Change payment, pay by card; the account screen comes back: its payment status. */
    private static TextView payByCard(MyFullAccountActivity account) throws Exception {
        // Starts a new SignUpActivity from the given account screen, chooses card payment, fills
        // the card and finishes. It then waits for the account screen started afterwards until its
        // status text is non-empty and returns that TextView.
        click(account.findViewById(R.id.change_pay));
        SignUpActivity signUp = next(account, SignUpActivity.class);
        click(await(signUp, R.id.credit_view));
        ((EditText) await(signUp, R.id.name_edt)).setText("CARLA LIMA");
        ((EditText) signUp.findViewById(R.id.credit_number_edt)).setText("5555555555554444");
        ((EditText) signUp.findViewById(R.id.expiration_date_edt)).setText("03/30");
        ((EditText) signUp.findViewById(R.id.security_code_edt)).setText("123");
        click(signUp.findViewById(R.id.finish_signature_btn));
        MyFullAccountActivity again = next(signUp, MyFullAccountActivity.class);
        TextView status = await(again, R.id.status_name_txt);
        return await(() -> status.length() > 0 ? status : null);
    }
}
