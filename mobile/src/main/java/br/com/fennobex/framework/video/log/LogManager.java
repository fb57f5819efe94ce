/*
 * Sends a message both to the Android debug log and to the server's Log endpoint, adding device
 * model, manufacturer, user id and the caller's source position taken from the stack trace.
 */
package br.com.fennobex.framework.video.log;

import android.os.Build;
import android.util.Log;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.framework.video.business.Business;

public class LogManager {
	private final static String URL = "/Log";

	private LogRequest createRequestObject(String message, int userId) {
		LogRequest log = new LogRequest();
		log.setDeviceMode(Build.MODEL);
		log.setDeviceManufacturer(Build.MANUFACTURER);

		// Non-positive ids are skipped, which leaves the field at 0, so an id of -1 goes out as
		// UserId 0.
		if (userId > 0) {
			log.setUserId(userId);
		}

		StringBuilder logMessage = new StringBuilder();

		// Index 4 is a fixed depth, so going through the two-argument log adds a frame and shifts
		// the reported position.
		if (Thread.currentThread().getStackTrace().length >= 5) {
			logMessage.append(Thread.currentThread().getStackTrace()[4].getFileName());
			logMessage.append(":");
			logMessage.append(Thread.currentThread().getStackTrace()[4].getLineNumber());
			logMessage.append(" - ");
		}

		logMessage.append(message);
		log.setLogMessage(logMessage.toString());

		return log;
	}

	public void log(String message, int userId) {
		log("LogManager", message, userId);
	}

	public void log(String TAG, String message, int userId) {
		Log.d(TAG, message + " User ID: " + userId);

		LogRequest request = createRequestObject(message, userId);
		new RequestManager().performRequest(Business.BASE_URL + URL, request.getJson(), null);
	}
}
