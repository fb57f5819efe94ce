/*
 * Persists one username and password pair in a private SharedPreferences file, reads each back
 * with an empty-string default, and reports through hasCredentials whether both keys are present.
 */
package br.com.fennobex.framework.video.login;

import android.content.Context;
import android.content.SharedPreferences;

class CredentialCache {
	private static final String CACHE_CREDENTIAL = "cached_credentials";
	private static final String USER_NAME = "user_name";
	private static final String PASSWORD = "password";

	private SharedPreferences mPreferences;

	CredentialCache(Context context) {
		mPreferences = context.getSharedPreferences(CACHE_CREDENTIAL, Context.MODE_PRIVATE);
	}

	void saveCredentials(Credentials credentials) {
		SharedPreferences.Editor editor = mPreferences.edit();

		editor.putString(USER_NAME, credentials.getUsername());
		editor.putString(PASSWORD, credentials.getPassword());
		// apply updates memory at once and writes to disk in the background; putting a null value
		// removes that key, so hasCredentials then returns false.
		editor.apply();
	}

	void clearCredentials() {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.clear();
		editor.apply();
	}

	public String getUsername() {
		return mPreferences.getString(USER_NAME, "");
	}

	public String getPassword() {
		return mPreferences.getString(PASSWORD, "");
	}

	boolean hasCredentials() {
		return mPreferences.contains(USER_NAME) && mPreferences.contains(PASSWORD);
	}
}
