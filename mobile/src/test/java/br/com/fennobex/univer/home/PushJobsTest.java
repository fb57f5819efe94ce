package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.notification.LookeFirebaseInstanceIdService;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.notification.UniverMobileMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M17 push notifications and M9 legacy details opened from one. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Test
    public void aPushOpensTheTitleItNamesAndANewTokenIsRegistered() throws Exception {
        HomeSteps.subscriberAtHome();
        UniverMobileMessagingService service = Robolectric.buildService(UniverMobileMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Novo filme");
        push.putString("gcm.n.body", "O Farol");
        push.putString("DestinationView", "details");
        push.putString("DestinationValue", "2001");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NewDetailsActivity.class.getName(), open.getComponent().getClassName());
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class, open).setup().get();
        HomeSteps.idle(1500);
        assertTrue(LoopbackServer.get().request("/GetRatingsAndComments").contains("2001"));

        service.onNewToken("push-token-1");
        Intent started = shadowOf(service).getNextStartedService();
        assertEquals(LookeFirebaseInstanceIdService.class.getName(), started.getComponent().getClassName());
    }
}
