/*
 * Exercises the sign-up and payment screens against a fresh backend in each test. A new user comes
 * from the splash through the landing page, and a cancelled user comes from the hub's subscribe
 * button. They pay by card, bank slip or gift code. Mid-flow, the backend state changes through
 * approveBilling or addGiftCode, so each screen shows its failure message first and its success
 * afterwards. UniverScreens.endProcess runs before the class and after every test.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.await;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.click;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.next;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.snackbar;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.landPage.LandingPageActivity;
import br.com.fennobex.univer.ui.SplashScreenActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SuccessInfoFragment;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.TicketInfoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.universal.univer.R;

/** Sign-up: from the app's start a new user signs up, chooses a plan and pays. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void aNewUserSignsUpChoosesAPlanAndPaysByCardOnceBillingApproves() throws Exception {
        LocalBackend backend = LoopbackServer.get().freshBackend();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        LandingPageActivity landing = next(splash, LandingPageActivity.class);
        click(await(landing, R.id.start_btn));
        SignUpActivity signUp = next(landing, SignUpActivity.class);

        RecyclerView plans = await(signUp, R.id.plans_recycle);
        // The plan list fills asynchronously, so the first child is awaited before its signup
        // button is clicked.
        await(() -> plans.getChildCount() > 0 ? plans.getChildAt(0) : null);
        click(plans.getChildAt(0).findViewById(R.id.signup_btn));

        // Creating an account with every field empty must show fillup_full_form. The snackbar is
        // read without waiting because click has already idled the looper.
        click(await(signUp, R.id.create_account_btn));
        assertEquals(signUp.getString(R.string.fillup_full_form), snackbar(signUp));
        ((EditText) signUp.findViewById(R.id.first_name_edt)).setText("Davi");
        ((EditText) signUp.findViewById(R.id.last_name_edt)).setText("Souza");
        ((EditText) signUp.findViewById(R.id.email_edt)).setText("davi@example.com");
        ((EditText) signUp.findViewById(R.id.new_pass)).setText("davi1234");
        ((EditText) signUp.findViewById(R.id.confirm_pass)).setText("davi1234");
        click(signUp.findViewById(R.id.create_account_btn));

        click(await(signUp, R.id.credit_view));
        // By the time the payment choice is shown, account creation has logged the user in.
        assertTrue(UserManager.getInstance().isLoggedIn());
        EditText number = await(signUp, R.id.credit_number_edt);
        ((EditText) signUp.findViewById(R.id.name_edt)).setText("DAVI SOUZA");
        // A truncated card number with all other fields filled must get the same incomplete-form
        // snackbar as the empty account form.
        number.setText("4111 11");
        ((EditText) signUp.findViewById(R.id.expiration_date_edt)).setText("12/2031");
        ((EditText) signUp.findViewById(R.id.security_code_edt)).setText("737");
        click(signUp.findViewById(R.id.finish_signature_btn));
        assertEquals(signUp.getString(R.string.fillup_full_form), snackbar(signUp));

        number.setText("4111111111111111");
        click(signUp.findViewById(R.id.finish_signature_btn));
        // Before approveBilling the backend refuses the card. The wait repeats until a snackbar
        // text starting with Pag shows, and then the full refusal text is asserted.
        assertEquals("Pagamento não aprovado.", await(() -> snackbar(signUp).startsWith("Pag") ? snackbar(signUp) : null));

        backend.approveBilling();
        // The form is submitted again unchanged, so only the backend change decides the outcome.
        click(signUp.findViewById(R.id.finish_signature_btn));
        SubscribeManagerActivity hub = next(signUp, SubscribeManagerActivity.class);
        // Success means the hub's fragment_frame holds SuccessInfoFragment.
        await(() -> hub.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof SuccessInfoFragment ? hub : null);
    }

    @Test
    public void aCancelledUserPaysByBankSlipAndTheHubShowsThePendingTicket() throws Exception {
        LoopbackServer.get().freshBackend();
        // bruno's subscription is cancelled (see SubscribeManagerActivityTest), so the hub offers
        // subscribe_btn to start a new sign-up.
        SubscribeManagerActivity oops = startLoggedIn("bruno@example.com", "bruno123", SubscribeManagerActivity.class);
        click(await(oops, R.id.subscribe_btn));
        SignUpActivity signUp = next(oops, SignUpActivity.class);
        RecyclerView plans = await(signUp, R.id.plans_recycle);
        click(await(() -> plans.getChildCount() > 0 ? plans.getChildAt(0) : null).findViewById(R.id.signup_btn));

        click(await(signUp, R.id.boleto_view));
        ((EditText) await(signUp, R.id.first_name_edt)).setText("Bruno");
        ((EditText) signUp.findViewById(R.id.last_name_edt)).setText("Lima");
        ((EditText) signUp.findViewById(R.id.cpf_edt)).setText("111.444.777-35");
        EditText cep = signUp.findViewById(R.id.cep_edt);
        cep.setText("20040002");
        // The search action looks the CEP up on the server; the street field is awaited until the
        // lookup fills it, and its text must match the backend's address.
        cep.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        EditText street = signUp.findViewById(R.id.street_edt);
        assertEquals("Rua da Assembleia", await(() -> street.length() > 0 ? street.getText().toString() : null));
        ((EditText) signUp.findViewById(R.id.number_edt)).setText("10");
        click(signUp.findViewById(R.id.finish_boleto_btn));

        SubscribeManagerActivity hub = next(signUp, SubscribeManagerActivity.class);
        // After a bank slip subscription, the hub must show TicketInfoFragment.
        await(() -> hub.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof TicketInfoFragment ? hub : null);
    }

    @Test
    public void aCancelledUserRedeemsAGiftCodeOnceItExists() throws Exception {
        LocalBackend backend = LoopbackServer.get().freshBackend();
        SubscribeManagerActivity oops = startLoggedIn("bruno@example.com", "bruno123", SubscribeManagerActivity.class);
        click(await(oops, R.id.subscribe_btn));
        SignUpActivity signUp = next(oops, SignUpActivity.class);
        RecyclerView plans = await(signUp, R.id.plans_recycle);
        click(await(() -> plans.getChildCount() > 0 ? plans.getChildAt(0) : null).findViewById(R.id.signup_btn));

        click(await(signUp, R.id.gift_view));
        EditText code = await(signUp, R.id.code_edt);
        code.setText("PRESENTE-1");
        click(signUp.findViewById(R.id.rescue_btn));
        // Before addGiftCode the code is unknown, so rescue must show Código inválido.; each retry
        // compares the whole snackbar text.
        assertEquals("Código inválido.", await(() -> "Código inválido.".equals(snackbar(signUp)) ? snackbar(signUp) : null));

        // Once the code is added, the same rescue click must open a dialog instead of the error.
        backend.addGiftCode("PRESENTE-1", 1);
        click(signUp.findViewById(R.id.rescue_btn));
        // getLatestAlertDialog gives null until a dialog has shown, so the wait retries. Clicking
        // the positive button must put FeedbackGiftFragment in the sign-up screen's frame.
        AlertDialog dialog = await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof FeedbackGiftFragment ? signUp : null);
    }
}
