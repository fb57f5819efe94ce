package br.com.fennobex.framework.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.framework.video.business.VideoFramework;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;

import backend.LocalBackend;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's managers against the local backend, through the base-URL setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalBackendTest {

    @Test
    public void loginSearchAndASubscriptionThatWaitsForBillingApproval() throws Exception {
        LocalBackend backend = LoopbackServer.get().freshBackend();
        VideoFramework.init(RuntimeEnvironment.getApplication());

        User ana = new LoginManager().performLogin("ana@example.com", "ana12345").getUser();
        assertEquals(1001, ana.getUserId());
        assertFalse(ana.isSubscriber());

        CatalogRequest search = new Search();
        search.criteria = new Criteria();
        search.criteria.name = "farol";
        CatalogResponse found = new CatalogManager().fetchRequestSync(search);
        assertEquals(1, found.totalRecords);
        assertEquals(2001, found.medias.get(0).getId());

        assertEquals("denied Pagamento não aprovado.", subscribe(ana.getUserId()));
        backend.approveBilling();
        assertEquals("approved", subscribe(ana.getUserId()));
        assertTrue(new LoginManager().performLogin("ana@example.com", "ana12345").getUser().isSubscriber());
    }

    /** Gson writes no anonymous class, so the request is a named one. */
    private static class Search extends CatalogRequest {
    }

    private static String subscribe(int userId) throws Exception {
        SubscribeRequest card = new SubscribeRequest();
        card.userId = userId;
        card.subPlanId = 1;
        card.cardNumber = "4111111111111111";
        card.cardExpirationDate = "12/2035";
        card.cardSecurityCode = "123";
        card.cardHolderName = "ANA SOUZA";
        final AtomicReference<String> outcome = new AtomicReference<>();
        new SubscribeManager().subscribe(card, new SubscribeManager.Callbacks() {
            @Override
            public void onSubscriptionApproved(SubscribeResponse response) {
                outcome.set("approved");
            }

            @Override
            public void onSubscriptionPending(SubscribeResponse response) {
                outcome.set("pending");
            }

            @Override
            public void onSubscriptionDenied(int errorId) {
                outcome.set("denied " + errorId);
            }

            @Override
            public void onSubscriptionDenied(Throwable throwable) {
                outcome.set("denied " + throwable.getMessage());
            }
        }, RuntimeEnvironment.getApplication());
        LoopbackServer.idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }
}
