/*
 * Turns each incoming push message into a system notification whose tap opens a screen chosen by
 * the subclass. The title and body come from the message's notification part, while the
 * DestinationView and DestinationValue data entries are handed to getIntent to build the tap
 * target. The badge number is the unread count kept in preferences. A new token starts the
 * instance-id service.
 */
package br.com.fennobex.looke.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.utils.PreferencesUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public abstract class LookeFirebaseMessagingService extends FirebaseMessagingService {
	private final String TAG = LookeFirebaseInstanceIdService.class.getSimpleName();

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);

		Log.d(TAG, "onMessageReceived: " + remoteMessage.getNotification().getBody());

		String title = remoteMessage.getNotification().getTitle();
		String message = remoteMessage.getNotification().getBody();
		String destinationView = remoteMessage.getData().get("DestinationView");
		String requiredAppVersion = remoteMessage.getData().get("RequiredAppVersion");
		String destinationValueStr = remoteMessage.getData().get("DestinationValue");

		int destinationValue = -1;
		// Only an all-digit value is parsed. Anything else, including a missing or empty entry,
		// leaves -1: "12" gives 12, while "-3" or "12a" gives -1.
		if (!TextUtils.isEmpty(destinationValueStr) && destinationValueStr.matches("^[0-9]*$")) {
			destinationValue = Integer.parseInt(destinationValueStr);
		}

		PendingIntent contentPending = PendingIntent.getActivity(this, 0, getIntent(destinationView, destinationValue), PendingIntent.FLAG_ONE_SHOT);

		try {
			int numberMessage = PreferencesUtils.getNotificationNotViewed(this);
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_notification)
					.setColor(ContextCompat.getColor(this, R.color.notificationColor))
					.setContentTitle(title)
					.setContentText(message)
					.setAutoCancel(true)
					.setNumber(numberMessage)
					.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
					.setContentIntent(contentPending);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				// The id is always 0, so each new message replaces the notification shown before
				// instead of adding another.
				notificationManager.notify(0, notificationBuilder.build());
			}
		} catch (Exception e) {
			// A failure while reading the count or while building or posting the notification is
			// only printed, and that message then shows no notification.
			e.printStackTrace();
		}
	}

	/**
	 * A new token is registered by the instance-id service, which reads it and sends it on.
	 */
	@Override
	public void onNewToken(String token) {
		startService(new Intent(this, LookeFirebaseInstanceIdService.class));
	}

	public abstract Intent getIntent(String destinationView, int destinationValue);
}
