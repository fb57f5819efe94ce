/*
 * Checks the subscription hub for two backend users. carla has a pending bank slip, so the hub
 * shows TicketInfoFragment, and its print button opens a PDF. bruno's subscription is cancelled,
 * so the hub shows OopsInfoFragment. my_account_btn opens the menu; view1 starts the account
 * screen and view2 logs out. UniverScreens.endProcess runs before the class and after every test.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe;

import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.await;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.click;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.next;
import static br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.landPage.LandingPageActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.NewSignUpUserFluxSteps;
import br.com.fennobex.univer.ui.myAccount.MyFullAccountActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.universal.univer.R;

/** Subscription hub: a logged-in user with no active subscription opens the app and lands on the subscription hub. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeManagerActivityTest {

    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @After
    public void tearDown() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void aPendingBankSlipShowsTheTicketAndTheMenuOpensMyAccount() throws Exception {
        LoopbackServer.get().freshBackend();
        SubscribeManagerActivity hub = startLoggedIn("carla@example.com", "carla123", SubscribeManagerActivity.class);
        // The hub chooses its fragment after the subscription data arrives, so the check retries
        // until TicketInfoFragment is attached.
        await(() -> shown(hub) instanceof TicketInfoFragment ? hub : null);

        // Registers an activity in the shadow package manager that accepts ACTION_VIEW for http
        // URLs of type application/pdf, so an intent to view the slip resolves to an activity.
        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.View");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataScheme("http");
        pdfs.addDataType("application/pdf");
        shadowOf(hub.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(hub.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        click(hub.findViewById(R.id.print_boleto));
        // Read without waiting, because click already idled the looper. The intent must carry
        // ACTION_VIEW and a data URL ending in .pdf.
        Intent pdf = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith(".pdf"));

        click(hub.findViewById(R.id.my_account_btn));
        click(hub.findViewById(R.id.view1));
        assertEquals(MyFullAccountActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledUserSeesOopsAndExitLogsOut() throws Exception {
        LoopbackServer.get().freshBackend();
        SubscribeManagerActivity hub = startLoggedIn("bruno@example.com", "bruno123", SubscribeManagerActivity.class);
        await(() -> shown(hub) instanceof OopsInfoFragment ? hub : null);

        click(hub.findViewById(R.id.my_account_btn));
        click(hub.findViewById(R.id.view2));
        // The logout is checked right after the click; then the hub must start the landing page.
        assertFalse(UserManager.getInstance().isLoggedIn());
        next(hub, LandingPageActivity.class);
    }

    private static Fragment shown(SubscribeManagerActivity hub) {
        // Returns the fragment now in the hub's fragment_frame, or null when none is attached;
        // tests poll it through await.
        return hub.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }
}
