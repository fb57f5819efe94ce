/*
 * Checks how SubscribeManager and GetSubscriptionInfoPaymentManager turn loopback server replies
 * into callbacks. subscribe() and dueDate() each set a canned reply, start the request and idle
 * the main looper until a callback writes a string outcome, then return that string. This lets the
 * tests compare plain strings such as "approved A1". The subscribe outcome depends on Result and
 * CardCheck together, and transport or parse failures arrive through the int overload of
 * onSubscriptionDenied.
 */
package br.com.fennobex.framework.video.subscription;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.LoopbackServer;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeManagerTest {

    private LoopbackServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = LoopbackServer.get();
    }

    @Test
    public void resultCardCheckAndFuncodeDecideTheOutcome() throws Exception {
        // Result 0 with CardCheck 0 and FuncodeDeclinedReason 0 is approved, and the order id is
        // passed through.
        assertEquals("approved A1", subscribe(200,
                "{\"SubscribeResult\":{\"Result\":0,\"CardCheck\":0,\"FuncodeDeclinedReason\":0,\"OrderId\":\"A1\"}}"));
        // The body sent must carry SubPlanId 12, taken from the request field set in subscribe().
        assertEquals(12, new JSONObject(mServer.request("/Subscribe")).getInt("SubPlanId"));

        // Result 3 with CardCheck 5 ends as pending.
        assertEquals("pending B2", subscribe(200, "{\"SubscribeResult\":{\"Result\":3,\"CardCheck\":5,\"OrderId\":\"B2\"}}"));
        // Result 0 with CardCheck 2 is still denied. The server's Message reaches the Throwable
        // overload as the exception message.
        assertEquals("denied Cartão recusado", subscribe(200,
                "{\"SubscribeResult\":{\"Result\":0,\"CardCheck\":2,\"Message\":\"Cartão recusado\"}}"));
    }

    @Test
    public void httpErrorsAndUnparsableRepliesAreDeniedWithAStringResource() throws Exception {
        // A 404 becomes the server_response_error id, and a non-JSON body sent with 200 becomes
        // the json_parse_error id. Both arrive through the int overload.
        assertEquals("denied " + R.string.server_response_error, subscribe(404, "Not Found"));
        assertEquals("denied " + R.string.json_parse_error, subscribe(200, "Service Unavailable"));
    }

    @Test
    public void paymentInfoReadsTheDueDateWithOrWithoutTheZoneOffset() throws Exception {
        // The server's dates are milliseconds, with the zone offset after them or not.
        assertEquals("1700000000000", dueDate("/Date(1700000000000)/"));
        // -1000-0300 still reads as -1000: the trailing offset does not change the instant.
        assertEquals("-1000", dueDate("/Date(-1000-0300)/"));
    }

    /** The payment info with the given due date: the date read, in milliseconds, or the error. */
    private String dueDate(String date) throws Exception {
        // The payment result is nested under SubscriptionInfoPaymentResult, next to a top-level
        // Result 0.
        mServer.reply("/SubscriptionInfoPayment", 200, "{\"Result\":0,\"Message\":\"\",\"SubscriptionInfoPaymentResult\":"
                + "{\"ID\":5,\"PaymentMethodName\":\"Boleto\",\"DueDate\":\"" + date + "\",\"StatusString\":\"Pago\"}}");
        UserIdRequest request = new UserIdRequest();
        request.setUserId(7);
        final AtomicReference<String> outcome = new AtomicReference<>();

        new GetSubscriptionInfoPaymentManager().fetch(request, new GetSubscriptionInfoPaymentManager.Callbacks() {
            @Override
            public void onGetSubInfoPaymentError(int requestCode) {
                // No assertion expects an "error" outcome, so a failed fetch shows its code in the
                // assertion message.
                outcome.set("error " + requestCode);
            }

            @Override
            public void onGetSubInfoPaymentResponse(SubscriptionInfoPaymentResponse response) {
                // The due date is reported as epoch milliseconds from getTime(), the form the
                // assertions compare.
                outcome.set(String.valueOf(response.getSubscriptionInfoPaymentResult().getDueDate().getTime()));
            }
        });
        // The outcome stays null if neither callback fired within the wait.
        LoopbackServer.idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }

    private String subscribe(int status, String reply) throws Exception {
        mServer.reply("/Subscribe", status, reply);
        SubscribeRequest request = new SubscribeRequest();
        // userId and subPlanId are public fields set directly.
        request.userId = 7;
        request.subPlanId = 12;
        final AtomicReference<String> outcome = new AtomicReference<>();

        new SubscribeManager().subscribe(request, new SubscribeManager.Callbacks() {
            @Override
            public void onSubscriptionApproved(SubscribeResponse response) {
                outcome.set("approved " + response.orderId);
            }

            @Override
            public void onSubscriptionPending(SubscribeResponse response) {
                outcome.set("pending " + response.orderId);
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
        // Returns whichever of the four callbacks wrote first, or null on timeout.
        LoopbackServer.idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }
}
