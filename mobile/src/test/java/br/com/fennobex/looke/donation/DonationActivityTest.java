/*
 * Logs a user in against a fresh local backend, opens DonationActivity, types "10,50" into the
 * other-value field and presses its button. It then expects the donation label to read
 * label_your_donation filled with formatCurrency(10.5), which means the comma was taken as the
 * decimal separator. endProcess runs after the test.
 */
package br.com.fennobex.looke.donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.UniverScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The donation screen that the live player's notification opens. */
@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {

    @After
    public void endProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void anAmountTypedWithADecimalCommaBecomesTheDonation() throws Exception {
        // get resets the shared server's scripted replies. freshBackend stops any earlier backend
        // and starts one with fresh data, so unscripted paths such as the login reach it.
        LoopbackServer.get().freshBackend();
        UniverScreens.newProcess();
        UserManager.getInstance().performLogin("carla@example.com", "carla123");
        // assertTrue stops the test here if waitFor reports false, so a login that never completes
        // is not mistaken for a wrong label.
        assertTrue(UniverScreens.waitFor(() -> UserManager.getInstance().isLoggedIn()));

        DonationActivity donation = Robolectric.buildActivity(DonationActivity.class).setup().get();
        UniverScreens.settle();
        ((TextView) donation.findViewById(R.id.et_other_value)).setText("10,50");
        donation.findViewById(R.id.bt_other_value).performClick();

        // The expected text uses the same resource and formatter as the screen, so the test checks
        // the parsed value 10.5 and not a fixed string.
        assertEquals(donation.getString(R.string.label_your_donation, CurrencyUtils.formatCurrency(10.5)),
                ((TextView) donation.findViewById(R.id.tv_donation_value)).getText().toString());
    }
}
