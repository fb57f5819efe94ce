/*
 * A started service that asks Firebase Messaging for the current token, passes it to
 * DeviceTokenUtils, and stops once the request completes, whatever the result.
 */
package br.com.fennobex.looke.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import br.com.fennobex.looke.helpers.DeviceTokenUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Registers the device's current push token with the backend each time it is started, then
 * stops.
 */
public class LookeFirebaseInstanceIdService extends Service {

	@Inject
	DeviceTokenUtils mDeviceTokenUtils;

	@Override
	public void onCreate() {
		// Injecting first means mDeviceTokenUtils is set before any onStartCommand.
		AndroidInjection.inject(this);
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onTokenRefresh(startId);
		// If the process is killed, the service is not recreated; the next start asks for the
		// token again.
		return START_NOT_STICKY;
	}

	/**
	 * A token Firebase cannot give now is left out; DeviceTokenUtils re-sends the stored one at the
	 * next login.
	 */
	private void onTokenRefresh(int startId) {
		FirebaseMessaging.getInstance().getToken()
				.addOnSuccessListener(token -> mDeviceTokenUtils.updateDeviceToken(this, token))
				.addOnCompleteListener(task -> stopSelf(startId));
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service accepts starts only, not binding.
		return null;
	}
}
