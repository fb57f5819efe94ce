/*
 * Checks the card checkout for a logged-in user who is not subscribed, reached from outside the
 * sign-up flow. The test logs in through the sign-up steps, puts a one-item cart into DataHolder
 * and builds NewPaymentActivity directly. It pays with billing refused, then pays again after the
 * backend approves. Success is seen as the checkout starting the splash, which in turn starts the
 * home. The process is reset before the class and after the test.
 */
package br.com.fennobex.univer.newPayment;

import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.await;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.click;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.next;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.startLoggedIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.LocalBackend;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.SplashScreenActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.universal.univer.R;

/** Payment outside sign-up: a user whose subscription was cancelled subscribes again at the checkout, paying by card. */
@RunWith(RobolectricTestRunner.class)
public class NewPaymentActivityTest {

    /**
     * Clears state from earlier test classes before the checkout test.
     */
    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    /**
     * Ending the process afterwards drops the login and the DataHolder cart that this test put in
     * place.
     */
    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void aCardSubscriptionIsRefusedUntilBillingApprovesThenTheAppGoesHome() throws Exception {
        LocalBackend backend = LoopbackServer.get().freshBackend();
        // Logs the user in through the shared sign-up steps, which must land on
        // SubscribeManagerActivity before the checkout is built.
        startLoggedIn("bruno@example.com", "bruno123", SubscribeManagerActivity.class);
        // The cart and intent that SubscriptionsPresenter.proceedToPaymentScreen hands to the checkout.
        ShoppingCartModel cart = new ShoppingCartModel();
        ShoppingCartModel.Item item = new ShoppingCartModel.Item();
        item.setId(8);
        item.setSubId(11);
        item.setDescription("Trimestral");
        item.setPurchaseType("Subscription");
        item.setPrice(80.9);
        cart.addItem(item);
        // The cart must be in DataHolder under SHOPPING_CART before the activity is built, because
        // the intent carries only the SHOPPING_CART_MODEL extra and not the cart.
        DataHolder.getInstance().put("SHOPPING_CART", cart);
        NewPaymentActivity payment = Robolectric.buildActivity(NewPaymentActivity.class,
                new Intent().putExtra("SHOPPING_CART_MODEL", 1)).setup().get();

        ((EditText) await(payment, R.id.editTextCardHolder)).setText("BRUNO COSTA");
        ((EditText) payment.findViewById(R.id.editTextCardNumber)).setText("4111111111111111");
        ((EditText) payment.findViewById(R.id.editTextCardExpiration)).setText("11/29");
        ((EditText) payment.findViewById(R.id.editTextCardCVV)).setText("321");
        click(payment.findViewById(R.id.buttonCreditCardPurchase));
        // The refusal is awaited as the latest dialog, because the payment reply arrives
        // asynchronously.
        Dialog refused = await(ShadowDialog::getLatestDialog);
        assertEquals("Pagamento não aprovado.", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // Dismissing the refusal keeps it from covering the form before the second purchase click.
        refused.dismiss();

        // Approving billing on the same backend lets the unchanged form succeed on the second
        // click.
        backend.approveBilling();
        click(payment.findViewById(R.id.buttonCreditCardPurchase));
        // A successful payment starts the splash, and the splash, now seeing a subscriber, starts
        // the home.
        next(next(payment, SplashScreenActivity.class), HomeActivity.class);
    }
}
