/*
 * Reads and clears the email and password that older app versions stored in the private
 * preferences file named by FILE. All three methods share one static SharedPreferences and are
 * synchronized on the class. init sets that instance only once, and load and clear both go through
 * it.
 */
package ud;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file in which older versions of the app kept the user's login. init must run
 * before load and clear.
 */
public final class LegacyCredentialStore {
    private static final String FILE = "ud";
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    /**
     * Shared by every caller; stays null until the first init.
     */
    private static SharedPreferences preferences;

    private LegacyCredentialStore() {
    }

    public static synchronized void init(Context context) {
        if (preferences == null) {
            // The application context is used, so the preferences keep no activity alive; later
            // init calls leave the first instance in place.
            preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        }
    }

    /**
     * The stored login, or null when there is none or it lacks the email or the password.
     */
    public static synchronized LegacyCredentials load() {
        String email = preferences.getString(EMAIL, null);
        String password = preferences.getString(PASSWORD, null);
        // A half-stored login, such as an email without a password, counts as none.
        if (email == null || password == null) {
            return null;
        }
        return new LegacyCredentials(email, password);
    }

    public static synchronized void clear() {
        // commit writes synchronously, so both keys are gone from disk before clear returns.
        preferences.edit().remove(EMAIL).remove(PASSWORD).commit();
    }
}
